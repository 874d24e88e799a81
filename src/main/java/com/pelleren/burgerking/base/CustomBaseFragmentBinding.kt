/*
 * Fragment base that inflates a data binding layout and runs subclass hooks in order. extra runs
 * before inflation, and initView, setupView and onBind run once the host activity is created. The
 * host activity and a progress dialog are captured in onCreateView. finishWithResult ends the host
 * with RESULT_OK.
 */
package com.pelleren.burgerking.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.pelleren.burgerking.pref.setLanguageFromProfile
import com.pelleren.burgerking.ui.dialog.AppProgressDialog
import com.pelleren.sdk.utils.listener.ConnectivityListener

abstract class CustomBaseFragmentBinding<B : ViewDataBinding> : BaseFragmentBinding(), ConnectivityListener, LifecycleOwner {

    lateinit var binding: B
    lateinit var mActivity: Activity
    lateinit var progress: AppProgressDialog
        protected set

    abstract fun layoutId(): Int

    abstract fun initView()

    abstract fun setupView()

    abstract fun onBind()

    abstract fun extra()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment instance is kept across configuration changes, so its fields survive while
        // onCreateView runs again and rebinds a new view.
        retainInstance = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // If the fragment has no activity here, mActivity and progress stay uninitialized, and
        // onViewCreated throws when it reads mActivity.
        activity?.let {
            this.mActivity = it
            progress = AppProgressDialog(it)
        }
        extra()
        binding = DataBindingUtil.inflate(
            inflater,
            layoutId(),
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setLanguageFromProfile(mActivity)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The hooks run after the view exists and the activity has created, so binding and
        // mActivity are usable in them.
        initView()
        setupView()
        onBind()
    }

    /**
     * Only a non-null string is put under the "data" key. A call with no arguments resolves to the
     * overload below instead of using this default.
     */
    fun finishWithResult(data: String? = null) {
        val returnIntent = Intent()

        data?.let {
            returnIntent.putExtra("data", it)
        }

        activity?.setResult(Activity.RESULT_OK, returnIntent)
        activity?.finish()
    }

    fun finishWithResult() {
        val returnIntent = Intent()
        activity?.setResult(Activity.RESULT_OK, returnIntent)
        activity?.finish()
    }
}

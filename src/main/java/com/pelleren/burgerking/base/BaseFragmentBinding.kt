/*
 * A base fragment that sends its own lifecycle events through a separate registry, and tracks
 * connectivity with a broadcast receiver that is registered in onResume and dropped in onPause. It
 * also offers helpers for Facebook and Google sign-in, for picking images, and for fragment
 * transactions. Each sign-in or picker call stores its callbacks and starts an external flow. The
 * result comes back through onActivityResult, which picks the stored callback by request code.
 * Starting a second flow of the same kind before the first returns replaces the stored callbacks,
 * so only the latest caller hears back.
 */
package com.pelleren.burgerking.base

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

import com.pelleren.sdk.utils.ConstantUtils
import com.pelleren.sdk.utils.hideKeyboard
import com.pelleren.sdk.utils.listener.ConnectivityListener
import com.pelleren.sdk.utils.listener.NetworkReceiver
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.tbruyelle.rxpermissions2.RxPermissions

import org.json.JSONObject

open class BaseFragmentBinding : Fragment(), ConnectivityListener, LifecycleOwner {
    /**
     * Non-null only between onResume and onPause, so the receiver is registered at most once at a
     * time.
     */
    private var mReceiver: NetworkReceiver? = null
    private val mRegistry: LifecycleRegistry = LifecycleRegistry(this)
    override val lifecycle: LifecycleRegistry get() = mRegistry

    /**
     * Each event from the Fragment's own lifecycle is copied into mRegistry, so observers of the
     * overridden lifecycle see the same state changes.
     */
    init {
        super.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            mRegistry.handleLifecycleEvent(event)
        })
    }
    /**
     * Lazy because requireActivity throws before the fragment is attached, so the first access
     * must come after attachment.
     */
    val rxPermissions by lazy { RxPermissions(requireActivity()) }
    /**
     * Set by facebookLogin and cleared in the login success path, so onActivityResult forwards
     * results to Facebook only while a Facebook login is pending.
     */
    protected var callbackManager: CallbackManager? = null
    private var successLoginGoogle: ((GoogleSignInAccount) -> Unit)? = null
    private var failureLoginGoogle: ((Exception) -> Unit)? = null
    private val path = ArrayList<String>()
    private var callbackSuccess: ((path: ArrayList<String>) -> Unit)? = null
    private var callbackFailure: (() -> Unit)? = null

    fun finish() {
        this.activity?.finish()
    }

    /**
     * Acts on the host activity and does nothing when the fragment is detached.
     */
    fun setResult(resultCode: Int, data: Intent? = null) {
        this.activity?.setResult(resultCode, data)
    }

    fun setResultFinish(resultCode: Int, data: Intent? = null) {
        setResult(resultCode, data)
        finish()
    }

    /**
     * Called when the network connectivity changes; subclasses may override.
     */
    open fun receiverInternetStatus(connect: Boolean) = Unit

    fun facebookLogin(
        success: ((JSONObject) -> Unit)? = null,
        failure: ((Exception) -> Unit)? = null
    ) {
        // A fresh manager is made for each login, so results from an earlier attempt are not
        // delivered to this callback.
        callbackManager = CallbackManager.Factory.create()
        // Logging out first means the login dialog runs again rather than reusing a session.
        LoginManager.getInstance().logOut()
        LoginManager.getInstance().logInWithReadPermissions(
            this,
            listOf("user_birthday", "email")
        )
        LoginManager.getInstance().registerCallback(callbackManager, object :
            FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                // The Graph request runs only while a manager is pending, so a duplicate success
                // after it is cleared is ignored.
                callbackManager?.let {
                    val request = GraphRequest.newMeRequest(loginResult.accessToken)
                    { obj, response ->
                        if (response == null || response.error != null) return@newMeRequest
                        if (obj != null)
                            success?.invoke(obj)

                    }
                    val parameters = Bundle()
                    parameters.putString(
                        "fields",
                        "id,name,first_name,last_name,email,gender"
                    )
                    request.parameters = parameters
                    request.executeAsync()
                    // Cleared right after the async request is sent, without waiting for its
                    // response, which ends forwarding in onActivityResult.
                    callbackManager = null
                }
            }

            // Cancelling calls neither success nor failure.
            override fun onCancel() {
            }

            override fun onError(exception: FacebookException) {
                failure?.invoke(exception)
            }
        })


    }

    fun googleLogin(
        success: ((GoogleSignInAccount) -> Unit)? = null,
        failure: ((Exception) -> Unit)? = null
    ) {
        // Stored for onActivityResult, which is the only place they are invoked.
        successLoginGoogle = success
        failureLoginGoogle = failure
        val googleSignInOptions =
            GoogleSignInOptions.Builder(
                GoogleSignInOptions.DEFAULT_SIGN_IN
            )
                .requestEmail()
                .requestIdToken("YOUR_GOOGLE_SERVER_CLIENT_ID").build()
        val googleSignInClient = GoogleSignIn.getClient(requireContext(), googleSignInOptions)
        with(googleSignInClient) {
            // The sign-in intent is launched only after sign-out completes, so any cached account
            // is cleared before the chooser starts.
            signOut().addOnCompleteListener(requireActivity()) {
                val signInIntent: Intent = signInIntent
                startActivityForResult(
                    signInIntent,
                    ConstantUtils.GOOGLE_SIGN_IN
                )
            }
        }
    }

    /**
     * Internet connection status.
     */
    private fun initConnectivity() {
        // The null check keeps a second onResume from registering a second receiver.
        if (mReceiver == null) {
            mReceiver = NetworkReceiver(this)
            activity?.registerReceiver(mReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs on the nullable activity, so the keyboard is hidden whenever the view is destroyed,
        // even while detached.
        activity.hideKeyboard()
    }

    override fun onResume() {
        super.onResume()
        initConnectivity()
    }

    override fun onPause() {
        super.onPause()
        // unregisterReceiver throws if the receiver is not registered, so the error is caught and
        // logged, and the field is still reset so the next onResume registers again.
        mReceiver?.let {
            try {
                activity?.unregisterReceiver(it)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            mReceiver = null
        }
    }

    /**
     * ConnectivityListener callback, passed on to the overridable receiverInternetStatus hook.
     */
    override fun onChanged(status: Boolean) {
        receiverInternetStatus(status)
    }

    protected fun popBackStack() {
        childFragmentManager.popBackStack()
    }

    protected fun popBackStack(tag: String) {
        // Pops the entry with this name and every entry above it on the child stack.
        childFragmentManager.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    protected fun popAllBackStack() {
        // A null name with INCLUSIVE empties the whole child back stack.
        childFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    /**
     * Detaching and attaching in one transaction tears down the fragment's view and builds it
     * again. If no fragment has this tag, nothing is committed.
     */
    protected fun reAttachFragment(TAG: String) {
        val fragment = getFragment(TAG)
        val fragmentManager = childFragmentManager
        val transaction = fragmentManager.beginTransaction()
        if (fragment != null) {
            transaction.detach(fragment)
            transaction.attach(fragment)
            transaction.commit()
        }
    }

    protected fun getFragment(TAG: String): Fragment? {
        val manager = childFragmentManager
        return manager.findFragmentByTag(TAG)
    }

    /**
     * Works on the parent fragmentManager through safe calls, so it does nothing when the fragment
     * is detached.
     */
    protected fun addFragment(
        layoutId: Int,
        fragment: Fragment,
        backStack: Boolean = false
    ) {
        val transaction = fragmentManager?.beginTransaction()
        // The tag is the class simple name, so two instances of one class get the same tag and
        // getFragment finds only one of them.
        val tag = fragment.javaClass.simpleName
        transaction?.add(layoutId, fragment, tag)
        if (backStack) {
            transaction?.addToBackStack(tag)
        }
        transaction?.commit()
    }

    /**
     * Hides the current fragment instead of removing it, so its view and state survive until it is
     * shown again.
     */
    protected fun addFragment(
        layoutId: Int,
        currentFragment: Fragment,
        fragment: Fragment,
        backStack: Boolean = false
    ) {
        val transaction = fragmentManager?.beginTransaction()
        val tag = fragment.javaClass.simpleName
        transaction?.hide(currentFragment)
        transaction?.add(layoutId, fragment, tag)
        if (backStack)
            transaction?.addToBackStack(tag)
        transaction?.commit()
    }

    /**
     * The same transaction as the hiding addFragment, except it goes on the back stack by default,
     * so back undoes both the hide and the add.
     */
    protected fun addFragmentHide(
        layoutId: Int,
        currentFragment: Fragment,
        fragment: Fragment,
        backStack: Boolean = true
    ) {
        val transaction = fragmentManager?.beginTransaction()
        val tag = fragment.javaClass.simpleName
        transaction?.hide(currentFragment)
        transaction?.add(layoutId, fragment, tag)
        if (backStack)
            transaction?.addToBackStack(tag)
        transaction?.commit()
    }

    /**
     * Uses childFragmentManager, so the container must be inside this fragment's own view.
     */
    protected fun addChildFragment(
        layoutId: Int,
        fragment: Fragment,
        backStack: Boolean = false
    ) {
        val transaction = childFragmentManager.beginTransaction()
        val tag = fragment.javaClass.simpleName
        transaction.add(layoutId, fragment, tag)
        if (backStack) {
            transaction.addToBackStack(tag)
        }
        transaction.commit()
    }

    protected fun addChildFragment(
        layoutId: Int,
        currentFragment: Fragment,
        fragment: Fragment,
        backStack: Boolean = false
    ) {
        val transaction = childFragmentManager.beginTransaction()
        val tag = fragment.javaClass.simpleName
        transaction.hide(currentFragment)
        transaction.add(layoutId, fragment, tag)
        if (backStack) {
            transaction.addToBackStack(tag)
        }
        transaction.commit()
    }

    protected fun replaceFragment(
        layoutId: Int,
        fragment: Fragment,
        backStack: Boolean = false
    ) {
        // A replace removes every fragment in the container and adds this one. With backStack,
        // popping restores the removed ones.
        val tag = fragment.javaClass.simpleName
        val transaction = childFragmentManager.beginTransaction()
            .replace(layoutId, fragment, tag)
        if (backStack) transaction.addToBackStack(tag)
        transaction.commit()
    }

    protected fun replaceFragment(
        layoutId: Int,
        fragment: Fragment,
        enter: Int,
        exit: Int,
        popEnter: Int,
        popExit: Int,
        backStack: Boolean = false,
    ) {
        val tag = fragment.javaClass.simpleName
        // Unlike the other replace, this uses the parent manager with a non-null assertion, so it
        // must only be called while the fragment is attached.
        val fragmentTransaction = fragmentManager!!.beginTransaction()
        fragmentTransaction.setCustomAnimations(enter, exit, popEnter, popExit)
        fragmentTransaction.replace(layoutId, fragment, tag)
        if (backStack) {
            fragmentTransaction.addToBackStack(tag)
        }
        // commit throws once the host state is saved. In that case commitAllowingStateLoss is used
        // instead, which may be lost on restore.
        try {
            if (fragmentManager!!.isStateSaved) fragmentTransaction.commitAllowingStateLoss()
            else fragmentTransaction.commit()
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                fragmentTransaction.commitAllowingStateLoss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * Compression is set only when maxSizeMB differs from 1. The default 1 skips compress, while 3
     * calls compress(3). The result arrives in onActivityResult under ImagePicker.REQUEST_CODE.
     */
    fun openGallery(
        withCrop: Boolean = false,
        maxSizeMB: Int = 1,
        isCrop: Boolean = true,
        aspectRatioCropX: Float = 1f,
        aspectRatioCropY: Float = 1f,
        maxWidth: Int = 500,
        maxHeight: Int = 500,
        success: ((path: ArrayList<String>) -> Unit)? = null,
        failure: (() -> Unit)? = null
    ) {
        callbackSuccess = success
        callbackFailure = failure
        var imagePicker = ImagePicker.with(this)
        if (isCrop) imagePicker =
            imagePicker.crop(aspectRatioCropX, aspectRatioCropY)
        imagePicker = imagePicker.maxResultSize(maxWidth, maxHeight)
        if (maxSizeMB != 1) imagePicker = imagePicker.compress(maxSizeMB)
        imagePicker.galleryOnly()
            .start()
    }

    /**
     * Like openGallery but camera only and never compressed. It shares the same stored callbacks.
     */
    fun openCamera(
        isCrop: Boolean = true,
        aspectRatioCropX: Float = 1f,
        aspectRatioCropY: Float = 1f,
        maxWidth: Int = 500,
        maxHeight: Int = 500,
        success: ((path: ArrayList<String>) -> Unit)? = null,
        failure: (() -> Unit)? = null
    ) {
        callbackSuccess = success
        callbackFailure = failure

        var imagePicker = ImagePicker.with(this)
        if (isCrop) {
            imagePicker =
                imagePicker.crop(aspectRatioCropX, aspectRatioCropY)
        }
        imagePicker = imagePicker.maxResultSize(maxWidth, maxHeight)
        imagePicker.cameraOnly().start()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded before the request-code checks, so Facebook handles its own request codes
        // whenever a login is pending.
        callbackManager?.onActivityResult(requestCode, resultCode, data)
        if (requestCode == ConstantUtils.GOOGLE_SIGN_IN) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // getResult throws ApiException when sign-in fails or is cancelled. That exception
                // goes to the failure callback, and a null account calls neither callback.
                val account: GoogleSignInAccount? = task.getResult(ApiException::class.java)
                if (account != null)
                    successLoginGoogle?.invoke(account)
            } catch (e: ApiException) {
                failureLoginGoogle?.invoke(e)
            }
        }else if(requestCode == ImagePicker.REQUEST_CODE) {
            when(resultCode) {
                Activity.RESULT_OK -> {
                    // Both non-null assertions throw if the picker returns OK without a URI or a
                    // URI without a path. On success the callback gets a one-element list.
                    val fileUri = data?.data!!
                    callbackSuccess?.invoke(arrayListOf(fileUri.path!!))
                }
                // Picker errors and any other result code, such as cancel, are both reported
                // through the same failure callback.
                ImagePicker.RESULT_ERROR -> {
                    path.clear()
                    callbackFailure?.invoke()
                }
                else -> {
                    path.clear()
                    callbackFailure?.invoke()
                }
            }

        }
    }
}

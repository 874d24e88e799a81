/*
 * Base activity that screens extend for shared plumbing. While the activity is resumed it
 * registers a network receiver and forwards each status change to receiverInternetStatus. It also
 * wraps toolbar setup and fragment transactions, which tag fragments by their simple class name.
 * The image picker, Google and Facebook flows store their callbacks in fields before starting.
 * onActivityResult then dispatches the result by request code, so each flow must be started from
 * this activity for its callbacks to fire.
 */
package com.pelleren.burgerking.base

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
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

open class BaseActivityBinding : AppCompatActivity(), ConnectivityListener, LifecycleOwner {

    /**
     * Defaults to this; the JvmName makes the getter compile as mActivity(), so the explicit
     * getMActivity() below does not clash with it on the JVM. googleLogin uses it as context and
     * listener owner.
     */
    @get:JvmName("mActivity")
    var mActivity: BaseActivityBinding = this
        protected set

    fun getMActivity(): BaseActivityBinding = mActivity
    private var mReceiver: NetworkReceiver? = null
    private lateinit var mRegistryHolder: LifecycleRegistry
    /**
     * The registry is created on first read and kept in the lateinit holder, so every read of
     * lifecycle returns the same registry bound to this activity.
     */
    private val mRegistry: LifecycleRegistry
        get() {
            if (!::mRegistryHolder.isInitialized) mRegistryHolder = LifecycleRegistry(this)
            return mRegistryHolder
        }

    override val lifecycle: LifecycleRegistry
        get() = mRegistry

    /* Initial Connectivity */
    private fun initConnectivity() {
        // The null check prevents a second registration; onPause unregisters and resets the field,
        // so the receiver is live only between onResume and onPause.
        if (mReceiver == null) {
            mReceiver = NetworkReceiver(this)
            // The receiver gets this activity as its ConnectivityListener, so status changes
            // arrive at onChanged.
            registerReceiver(mReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        }
    }

    override fun onResume() {
        super.onResume()
        initConnectivity()
    }

    override fun onPause() {
        super.onPause()
        // Does nothing when no receiver is registered, e.g. if onPause runs without a matching
        // onResume.
        mReceiver?.let {
            unregisterReceiver(it)
            mReceiver = null
        }
    }

    /** Initial Toolbar */
    protected var toolbar: Toolbar? = null
    /**
     * The callback runs only after setSupportActionBar, so supportActionBar is non-null inside it,
     * which makes it a suitable place to call setToolbarShowHome.
     */
    protected fun initToolbar(toolbar: Toolbar, callback: (() -> Unit)? = null) {
        this.toolbar = toolbar
        this.toolbar?.let {
            setSupportActionBar(it)
            callback?.invoke()
        }

    }

    /**
     * Has effect only after initToolbar; before that supportActionBar is null and both calls are
     * skipped.
     */
    protected fun setToolbarShowHome() {
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * The home (up) arrow acts as back, and the result of super is still returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    protected fun setDisplayShowTitleEnabled(enabled: Boolean = true) {
        supportActionBar?.setDisplayShowTitleEnabled(enabled)
    }

    /**
     * With the default false this hides the title, and passing true shows it. It is the same call
     * as setDisplayShowTitleEnabled with the opposite default.
     */
    protected fun setDisplayShowTitleDisabled(enabled: Boolean = false) {
        supportActionBar?.setDisplayShowTitleEnabled(enabled)
    }

    /** Keyboard Event */
    override fun onDestroy() {
        super.onDestroy()
        hideKeyboard(this)
    }

    /** Fragment */
    protected val fragmentManager: FragmentManager = supportFragmentManager

    /**
     * Pop Back Stack
     */
    protected fun popBackStack() {
        supportFragmentManager.popBackStack()
    }

    /**
     * Pops entries down to and including the latest one named tag. The add and replace helpers
     * name entries by simple class name, so tag is e.g. "ProfileFragment".
     */
    protected fun popBackStack(tag: String) {
        supportFragmentManager.apply {
            popBackStack(
                tag, //Tag Name For Finding Fragment
                FragmentManager.POP_BACK_STACK_INCLUSIVE //Also pops the tagged entry
            )
        }
    }

    /**
     * A null name with the inclusive flag pops every entry on the back stack.
     */
    protected fun popAllBackStack() {
        supportFragmentManager.apply {
            popBackStack(
                null, //No tag: whole back stack
                FragmentManager.POP_BACK_STACK_INCLUSIVE //All Pop
            )
        }
    }

    protected fun reAttachFragment(tag: String) {
        val fragment = getFragment(tag)
        supportFragmentManager.beginTransaction().apply {
            fragment?.let {
                // Detaching and re-attaching in two transactions recreates the fragment's view; if
                // the tag is not found nothing is committed.
                detach(it).commitNow()
                // A second transaction is needed because commitNow has already consumed the first
                // one.
                supportFragmentManager.beginTransaction().attach(it).commitNow()
            }
        }
    }

    protected fun getFragment(tag: String): Fragment? {
        return supportFragmentManager.findFragmentByTag(tag)
    }

    /**
     * The tag and back-stack name are both the simple class name, so
     * getFragment("ProfileFragment") finds it. Two instances of one class share that tag. commit
     * is asynchronous, so a lookup made right after may return null until the transaction runs.
     */
    protected fun addFragment(layoutId: Int, fragment: Fragment, addToBackStack: Boolean = false) {
        val transaction = supportFragmentManager.beginTransaction()
        val name = fragment.javaClass.simpleName
        transaction.add(layoutId, fragment, name)

        if (addToBackStack) {
            transaction.addToBackStack(name)
        }

        transaction.commit()
    }

    /**
     * Replaces whatever the container holds, using the same class-name tag and back-stack naming
     * as addFragment.
     */
    protected fun replaceFragment(
        layoutResId: Int,
        fragment: Fragment,
        addToBackStack: Boolean = false
    ) {
        val tag: String = fragment.javaClass.simpleName
        supportFragmentManager.beginTransaction().apply {

            replace(layoutResId, fragment, tag)

            if (addToBackStack) {
                addToBackStack(tag)
            }

            commit()
        }
    }

    /**
     * Same as replaceFragment except commitAllowingStateLoss, which does not throw after state is
     * saved. The change may be lost if the activity is later restored from that state.
     */
    protected fun replaceFragmentStateLoss(
        layoutResId: Int,
        fragment: Fragment,
        addToBackStack: Boolean = false
    ) {
        val tag: String = fragment.javaClass.simpleName
        supportFragmentManager.beginTransaction().apply {

            replace(layoutResId, fragment, tag)

            if (addToBackStack) {
                addToBackStack(tag)
            }

            commitAllowingStateLoss()
        }
    }

    /**
     * NetworkReceiver callback; subclasses react by overriding receiverInternetStatus, which does
     * nothing by default.
     */
    override fun onChanged(status: Boolean) {
        receiverInternetStatus(status)
    }

    var rxPermissions: RxPermissions? = null
    private val path = ArrayList<String>()
    private var callbackFailure: (() -> Unit)? = null
    private var callbackSuccess: ((arg: ArrayList<String>) -> Unit)? = null

    open fun receiverInternetStatus(connect: Boolean) {}

    /**
     * The callbacks go into shared fields, so a later openGallery or openCamera call replaces a
     * pending one. compress runs only when maxSize is not 1, so the default means no compression,
     * while maxSize = 1024 passes 1024. The result comes back under ImagePicker.REQUEST_CODE.
     */
    fun openGallery(
        multiSelect: Boolean = false,
        maxSize: Int = 1,
        isCrop: Boolean = true,
        aspectRatioY: Float = 1f,
        aspectRatioX: Float = 1f,
        maxWidth: Int = 500,
        maxHeight: Int = 500,
        callbackSuccess: ((arg: ArrayList<String>) -> Unit)? = null,
        callbackFailure: (() -> Unit)? = null
    ) {
        this.callbackSuccess = callbackSuccess
        this.callbackFailure = callbackFailure
        ImagePicker.with(this)
            .apply {
                if (isCrop)
                    crop(aspectRatioX, aspectRatioY)
                maxResultSize(maxWidth, maxHeight)
                if (maxSize != 1)
                    compress(maxSize)
                galleryOnly()
            }.start()
    }

    /**
     * Same flow as openGallery but for the camera only, and without compression.
     */
    fun openCamera(
        isCrop: Boolean = true,
        aspectRatioY: Float = 1f,
        aspectRatioX: Float = 1f,
        maxWidth: Int = 500,
        maxHeight: Int = 500,
        callbackSuccess: ((arg: ArrayList<String>) -> Unit)? = null,
        callbackFailure: (() -> Unit)? = null
    ) {
        this.callbackSuccess = callbackSuccess
        this.callbackFailure = callbackFailure
        ImagePicker.with(this)
            .apply {
                if (isCrop)
                    crop(aspectRatioX, aspectRatioY)
                maxResultSize(maxWidth, maxHeight)
                cameraOnly()
            }.start()
    }


    /** Google */
    private var successLoginGoogle: ((account: GoogleSignInAccount) -> Unit)? = null
    private var failureLoginGoogle: ((error: Exception) -> Unit)? = null
    /**
     * Stores the callbacks, then signs out of any cached account before launching the sign-in
     * intent, so the user chooses an account each time. The intent is started only once signOut
     * completes, and its result arrives under GOOGLE_SIGN_IN.
     */
    fun googleLogin(
        success: ((account: GoogleSignInAccount) -> Unit)? = null,
        failure: ((error: Exception) -> Unit)? = null
    ) {
        successLoginGoogle = success
        failureLoginGoogle = failure
        val gso: GoogleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken("YOUR_GOOGLE_SERVER_CLIENT_ID.apps.googleusercontent.com")
                .build()
            GoogleSignIn.getClient(mActivity, gso).apply {
            signOut().addOnCompleteListener(mActivity) {
                startActivityForResult(signInIntent, ConstantUtils.GOOGLE_SIGN_IN)
            }
        }
    }
    /** Facebook */
    private var callbackManager: CallbackManager? = null
    /**
     * Creates a new CallbackManager on each call, and onActivityResult forwards results to it. On
     * login success it fetches the user's profile with a Graph "me" request, then clears the
     * manager so later results are no longer forwarded.
     */
    fun facebookLogin(success: ((jsonObject: JSONObject) -> Unit)? = null,
                      failure: ((error: Exception) -> Unit)? = null
    ) {
        callbackManager = CallbackManager.Factory.create()
        LoginManager.getInstance().logInWithReadPermissions(this, listOf("email"))
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                if (callbackManager != null) {
                    val request: GraphRequest = GraphRequest.newMeRequest(
                        result.accessToken,
                        GraphRequest.GraphJSONObjectCallback { `object`, response ->
                            if (response != null && response.error == null && `object` != null) {
                                success?.invoke(`object`)
                            } else {
                                // failure receives the Graph error's exception, or a new
                                // FacebookException when the response or object is missing.
                                failure?.invoke(response?.error?.exception ?: FacebookException("Profile request returned no data"))
                            }
                        })
                    val parameters = Bundle()
                    parameters.putString("fields", "id,name,first_name,last_name,email,gender")
                    request.parameters = parameters
                    request.executeAsync()
                }
                // Cleared after the profile request is queued; its callback holds success and
                // failure directly, so it does not need the manager.
                callbackManager = null
            }

            // Cancelling the Facebook login invokes neither callback.
            override fun onCancel() {}
            override fun onError(exception: FacebookException) {
                failure?.invoke(exception)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result goes to the Facebook manager first, whatever its request code; the branches
        // below then dispatch Google and image picker results.
        callbackManager?.onActivityResult(requestCode, resultCode, data)
        if (requestCode == ConstantUtils.GOOGLE_SIGN_IN) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                val account = task.getResult(ApiException::class.java)
                // A null account invokes neither callback; only an ApiException reaches failure.
                account?.let {
                    successLoginGoogle?.invoke(it)
                }
            } catch (e: ApiException) {
                failureLoginGoogle?.invoke(e)
            }

        } else if (requestCode == ImagePicker.REQUEST_CODE) {
            // RESULT_OK yields a one-element list with the picked file's URI path. An error or a
            // cancel both clear path and call the failure callback.
            when (resultCode) {
                Activity.RESULT_OK -> {
                    val fileUri = data?.data!!
                    callbackSuccess?.invoke(arrayListOf(fileUri.path!!))
                }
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

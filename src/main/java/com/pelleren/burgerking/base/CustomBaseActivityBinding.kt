/*
 * Activity base that prepares language, a progress dialog, a data binding content view and
 * RxPermissions, then hands control to subclass hooks in a fixed order. The order is extra, then
 * inflation, then createLayout, initView, setupView and bind, so binding is usable from
 * createLayout on. State saving is forwarded to the savedInstanceState hook. Status bar helpers
 * draw content under a transparent bar, with either dark icons or the default icons. blinkPoint
 * shows a level-up dialog and posts a LevelUpEvent.
 */
package com.pelleren.burgerking.base

import android.annotation.TargetApi
import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE
import android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
import android.view.WindowManager
import android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
import android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.pelleren.burgerking.R
import com.pelleren.burgerking.model.LevelUpEvent
import com.pelleren.burgerking.pref.setLanguageFromProfile
import com.pelleren.burgerking.ui.dialog.AppAlertDialog
import com.pelleren.burgerking.ui.dialog.AppProgressDialog
import com.pelleren.sdk.utils.AppSubscription
import com.pelleren.sdk.utils.listener.ConnectivityListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.microsoft.appcenter.crashes.Crashes
import com.tbruyelle.rxpermissions2.RxPermissions

abstract class CustomBaseActivityBinding<B : ViewDataBinding> : BaseActivityBinding(),
    ConnectivityListener, LifecycleOwner {

    @get:JvmName("binding")
    lateinit var binding: B
    @get:JvmName("progress")
    lateinit var progress: AppProgressDialog
        protected set

    fun getBinding(): B = binding

    fun getProgress(): AppProgressDialog = progress

    abstract fun layoutId(): Int

    abstract fun initView()

    abstract fun setupView()

    abstract fun bind()

    abstract fun extra()

    abstract fun createLayout(state: Bundle?)

    abstract fun savedInstanceState(state: Bundle)

    abstract fun restoreInstanceState(state: Bundle)

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        savedInstanceState(outState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This is called before super.onCreate and before inflation, so whatever it sets on the
        // activity is in place when the views are created. onResume calls it again each time the
        // activity comes back.
        setLanguageFromProfile(this)
        super.onCreate(savedInstanceState)

        progress = AppProgressDialog(getMActivity())

        // extra runs before the content view is set, so it must not touch binding, which throws
        // UninitializedPropertyAccessException until the next line assigns it.
        extra()

        binding = DataBindingUtil.setContentView(this, layoutId())

        rxPermissions = RxPermissions(this)

        createLayout(savedInstanceState)
        initView()
        setupView()
        bind()
    }

    override fun onResume() {
        super.onResume()
        setLanguageFromProfile(this)
    }

    fun setStatusBarApp(
        statusBar: Boolean = true,
        isDarkStatus: Boolean?
    ) {
        if (statusBar) {
            // isDarkStatus is read only when statusBar is true, and then a null value throws. A
            // true value selects dark icons; a false value selects the default icons.
            if (isDarkStatus!!)
                this.useStatusFlagDark()
            else
                this.useStatusColorFlag()
        }
    }

    fun Activity?.useStatusFlagDark() {
        if (this != null) {
            // The light-status-bar flag makes the system draw dark icons. The layout stable and
            // fullscreen flags let content extend under the transparent bar. A null receiver does
            // nothing.
            window.decorView.systemUiVisibility = SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                    SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

            // Set color reflecting expected status bar color and alpha
            setTranslucentStatusFlag(false)
            window.statusBarColor = Color.TRANSPARENT
        }
    }

    fun Activity?.useStatusColorFlag() {
        if (this != null) {
            // These are the same flags as useStatusFlagDark minus the light-status-bar flag, so
            // the icons keep their default style.
            window.decorView.systemUiVisibility =
                SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            // Set color reflecting expected status bar color and alpha
            setTranslucentStatusFlag(false)
            window.statusBarColor = Color.TRANSPARENT
        }
    }

    fun Activity.setTranslucentStatusFlag(on: Boolean) {
        val window = window
        val winParams = window.attributes
        val bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        if (on) {
            winParams.flags = winParams.flags or bits
        } else {
            // Masking with the inverted bit clears only FLAG_TRANSLUCENT_STATUS and leaves the
            // other flags intact. Reassigning window.attributes applies the change.
            winParams.flags = winParams.flags and bits.inv()
        }
        window.attributes = winParams
    }

    @TargetApi(21)
    fun Activity.setStatusBarColor(color: Int) {
        val window = window
        // Translucency is cleared and system bar background drawing is enabled so that
        // statusBarColor takes effect. The color argument is a color resource id, not a color
        // value.
        window.clearFlags(FLAG_TRANSLUCENT_STATUS)
        window.addFlags(FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this, color)
    }

    fun blinkPoint(message: String = "") {
        // Single quotes are stripped before the value is formatted into the level-up text.
        val pointFixed = message.replace("'", "")
        try {
            AppAlertDialog(getMActivity())
                .onBind(
                    content = getString(R.string.user_level_level_up_content_2, pointFixed),
                    negative = getString(R.string.action_close)
                )
                .show()
            // The event is posted only if the dialog was built and shown without error. Any
            // exception skips the event and is reported to App Center and Firebase Crashlytics
            // instead of crashing.
            AppSubscription.getInstance().updateMonitorView(LevelUpEvent())
        } catch (e: Exception) {
            Crashes.trackError(e)
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}

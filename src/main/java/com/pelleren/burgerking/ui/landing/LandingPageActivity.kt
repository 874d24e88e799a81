/*
 * Hosts the landing fragment and, on every resume, sends session and device details to the resume
 * API. ResumePresenterImpl calls back into responseResumeLogin or responseResumeSkipLogin. Both
 * first check for a server-forced dialog and then for an update notice, keeping at most one
 * version dialog open through a shared field. A successful branch or delivery selection and the
 * back button both open the main screen and close this one.
 */
package com.pelleren.burgerking.ui.landing

import com.pelleren.burgerking.ConstantApp
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.CustomBaseActivityBinding
import com.pelleren.burgerking.databinding.ActivityRouteContainerNoToolbarBinding
import com.pelleren.burgerking.ui.dialog.AppServerAlertDialog
import com.pelleren.burgerking.ui.dialog.AppVersionDialog
import com.pelleren.burgerking.utils.fragmentLandingPage
import com.pelleren.burgerking.utils.handler_error.toErrorModel
import com.pelleren.burgerking.utils.handler_error.validateAndShowLogout
import com.pelleren.burgerking.utils.intentMain
import com.pelleren.sdk.action.model.error.ErrorModel
import com.pelleren.sdk.action.model.login.LoginModel
import com.pelleren.sdk.action.pref.tokenFCM
import com.pelleren.sdk.action.presenter.resume.ResumePresenter
import com.pelleren.sdk.action.presenter.resume.ResumePresenterImpl
import com.pelleren.sdk.action.presenter.resume.ResumeView
import com.pelleren.sdk.service.model.BzbsResponse
import com.pelleren.sdk.utils.getAndroidId
import com.pelleren.sdk.utils.getMacAddress
import com.facebook.AccessToken

class LandingPageActivity : CustomBaseActivityBinding<ActivityRouteContainerNoToolbarBinding>(), ResumeView {

    override fun restoreInstanceState(state: Bundle) {

    }

    override fun createLayout(state: Bundle?) {
        // Adds the fragment only on first creation; after recreation the fragment manager restores
        // the existing one, so adding again would stack a duplicate.
        if (state == null)
            addFragment(R.id.container, fragmentLandingPage())
    }

    override fun savedInstanceState(state: Bundle) {

    }

    override fun bind() {

    }

    override fun extra() {

    }

    override fun layoutId(): Int {
        return R.layout.activity_route_container_no_toolbar
    }

    override fun setupView() {

    }

    override fun initView() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and other request codes are ignored, leaving the user on the landing
        // page.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                ConstantApp.REQUEST_SELECT_BRANCH_ADDRESS, ConstantApp.REQUEST_DELIVERY -> {
                    intentMain()
                    finish()
                }
            }
        }

    }

    override fun onBackPressed() {
        intentMain()
        finish()
        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground. The Facebook token is null when no Facebook
        // session exists, and the MAC address and Android ID are read from the activity.
        this.resumePresenter.callApiResume(null, null, AccessToken.getCurrentAccessToken()?.token, tokenFCM, "android_app", getMacAddress(getMActivity()), getAndroidId(getMActivity()))
    }

    /**
     * Created on first access in onResume, with this activity given for both constructor
     * arguments.
     */
    private val resumePresenter: ResumePresenter by lazy {
        ResumePresenterImpl(this, this)
    }

    /**
     * Tracks the version dialog currently shown, so a later response dismisses it before opening a
     * new one.
     */
    private var appVersionDialog: AppVersionDialog? = null


    override fun responseResumeLogin(success: Boolean, response: BzbsResponse?, result: LoginModel?, forceUpdate: Boolean, newVersion: Boolean) {
        super.responseResumeLogin(success, response, result, forceUpdate, newVersion)
        ErrorModel.isForceDialog(response) { has, code, status, _ ->
            if (has) {
                // When validateAndShowLogout returns false, a generic alert titled with the app
                // name shows the server code and status instead.
                if (!toErrorModel(response).validateAndShowLogout(this)) {
                    AppServerAlertDialog(this).onBind(getString(R.string.app_name), code, status).show()
                }
            } else {
                // Either flag triggers the dialog, but only if the response carries version data;
                // otherwise nothing is shown.
                if (forceUpdate || newVersion) {
                    val version = result?.version
                    if (version != null) {
                        appVersionDialog?.dismiss()
                        appVersionDialog = AppVersionDialog(getMActivity()).onBind(version)
                        appVersionDialog?.show()
                    }
                }
            }
        }
    }

    override fun responseResumeSkipLogin(success: Boolean, response: BzbsResponse?, result: LoginModel.VersionBean?, forceUpdate: Boolean, newVersion: Boolean) {
        super.responseResumeSkipLogin(success, response, result, forceUpdate, newVersion)
        ErrorModel.isForceDialog(response) { has, code, status, _ ->
            if (has) {
                if (!toErrorModel(response).validateAndShowLogout(this)) {
                    AppServerAlertDialog(this).onBind(getString(R.string.app_name), code, status).show()
                }
            } else {
                if (forceUpdate || newVersion) {
                    // Here the result is already the version data, so it is passed to onBind
                    // directly.
                    if (result != null) {
                        appVersionDialog?.dismiss()
                        appVersionDialog = AppVersionDialog(getMActivity()).onBind(result)
                        appVersionDialog?.show()
                    }
                }
            }
        }
    }

}

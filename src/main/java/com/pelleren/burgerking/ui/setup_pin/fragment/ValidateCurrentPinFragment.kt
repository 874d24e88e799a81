/*
 * Verifies the user's current PIN with a login call before they may pick a new one. Digits collect
 * in obscuredTextPinView. On completion they are sent as the password to
 * LoginPresenter.callApiUsername, along with device identifiers, the FCM token and the stored
 * profile's user name. The presenter reports back through responseLogin. On success this screen is
 * replaced by the setup-PIN fragment, which carries viewType and the entered PIN as the old PIN.
 * On failure the input is cleared and an alert is shown. The progress dialog opened before the
 * call is dismissed only in responseLogin.
 */
package com.pelleren.burgerking.ui.setup_pin.fragment

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.CustomBaseFragmentBinding
import com.pelleren.burgerking.databinding.FragmentPinSetupBinding
import com.pelleren.burgerking.model.ChangePinModel
import com.pelleren.burgerking.ui.dialog.AppAlertDialog
import com.pelleren.burgerking.ui.setup_pin.constants.ViewType
import com.pelleren.burgerking.utils.RouteUtils
import com.pelleren.burgerking.utils.fragmentSetupPin
import com.pelleren.burgerking.utils.intentForgotPassword
import com.pelleren.burgerking.utils.handler_error.toErrorModel
import com.pelleren.burgerking.utils.widget.PinBioType
import com.pelleren.sdk.action.model.login.LoginModel
import com.pelleren.sdk.action.pref.getProfile
import com.pelleren.sdk.action.pref.getTokenFCM
import com.pelleren.sdk.action.presenter.login.LoginPresenter
import com.pelleren.sdk.action.presenter.login.LoginPresenterImpl
import com.pelleren.sdk.action.presenter.login.LoginView
import com.pelleren.sdk.service.http.HttpParams
import com.pelleren.sdk.service.model.BzbsResponse
import com.pelleren.sdk.service.service.login.LoginType
import com.pelleren.sdk.utils.getAndroidId
import com.pelleren.sdk.utils.getCarrier
import com.pelleren.sdk.utils.getMacAddress
import com.pelleren.sdk.utils.show
import com.pelleren.sdk.utils.value

class ValidateCurrentPinFragment: CustomBaseFragmentBinding<FragmentPinSetupBinding>(), LoginView {

    /**
     * Created lazily, so the presenter is only built on the first login attempt, with this
     * fragment as its LoginView callback target.
     */
    private val loginPresenter: LoginPresenter by lazy { LoginPresenterImpl(mActivity, this) }

    /**
     * Read from the "isFromMenu" argument, defaulting to false, and forwarded unchanged to the
     * forgot-password flow.
     */
    private var isFromMenu = false
    private var viewType: String? = ViewType.AUTH_SETUP_PIN
    private var isBacked = false

    override fun extra() {
        arguments?.let { bundle ->
            viewType = bundle.getString(RouteUtils.keyViewType)
            arguments?.let {
                isFromMenu = it.getBoolean("isFromMenu", false)
            }
        }
    }

    override fun layoutId(): Int = R.layout.fragment_pin_setup

    override fun onBind() = Unit

    override fun setupView() {
        binding.apply {
            tvTitle.text = getString(R.string.register_title_current_pin)
            tvTitle2.text = getString(R.string.login_enter_your_mobile_pin)

            pinView.bioType = PinBioType.NONE
            pinView.onNumberClick = {
                obscuredTextPinView.add(it)
            }
            pinView.onBackspaceClick = {
                obscuredTextPinView.remove()
            }

            obscuredTextPinView.onComplete = {
                userNamePasswordLogin(it)
            }

            btnBack.show()

            // This screen's copy of the shared layout shows the forgot-PIN link that
            // SetupPinFragment hides.
            tvForgetPass.show()
            tvForgetPass.setOnClickListener {
                forgotPassword()
            }

            btnBack.setOnClickListener {
                requireActivity().onBackPressed()
            }
        }
    }

    private fun forgotPassword() {
        // The forgot-password screen is launched first, then finish() is called.
        requireActivity().intentForgotPassword(isFromMenu)
        finish()
    }

    private fun userNamePasswordLogin(password: String) {
        progress.show()
        loginPresenter.callApiUsername(
            "android_burgerking",
            "YOUR_APP_ID",
            mActivity.getAndroidId(),
            mActivity.getMacAddress(),
            getTokenFCM(),
            getProfile()?.membershipUserName.value(),
            password,
            HttpParams().apply { addPart("carrier", mActivity.getCarrier().value()) },
            true
        )
    }

    private fun addBackPressListener() {
        if(!isBacked){
            isBacked = true
            // Uses the same one-shot back-press pattern as SetupPinFragment. isBacked prevents
            // stacking callbacks, and the callback disables itself before forwarding the back
            // press.
            requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    isBacked = false
                    isEnabled = false
                    activity?.onBackPressed()
                }
            })
        }
    }

    override fun responseLogin(success: Boolean, response: BzbsResponse?, result: LoginModel?, loginType: LoginType?) {
        // The progress dialog is dismissed before branching, so it closes on success and on
        // failure alike.
        progress.dismiss()
        if (success) {
            // If the call succeeds but result is null, nothing else happens: the entered PIN stays
            // in the widget and no navigation occurs.
            result?.let {
                addBackPressListener()
                replaceFragment(
                    R.id.container,
                    fragmentSetupPin(Bundle().apply {
                        putString(RouteUtils.keyViewType, viewType)
                        // The PIN just verified is placed in the model's first field, which
                        // SetupPinFragment reads back as oldPin under the same keyConfirmPinModel
                        // key.
                        putParcelable(RouteUtils.keyConfirmPinModel, ChangePinModel(binding.obscuredTextPinView.value, "", ""))
                    }),
                    R.anim.enter_from_right,
                    R.anim.exit_to_left,
                    R.anim.enter_from_left,
                    R.anim.exit_to_right,
                    true
                )
            }
        } else {
            // The entry is cleared so the user types the whole PIN again after a rejected attempt.
            binding.obscuredTextPinView.clear()
            val message = response.toErrorModel()
            AppAlertDialog(mActivity).onBind(
                content = when {
                    // An error with code 409 and id 1417 shows the locked-account string. Every
                    // other error shows the server message as returned.
                    message.code == 409 && message.id == 1417 -> getString(R.string.login_alert_locked_account)
                    else -> message.message.value()
                }
            ).show()
        }
    }

    override fun initView() = Unit
}

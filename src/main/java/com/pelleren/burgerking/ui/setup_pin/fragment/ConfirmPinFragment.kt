/*
 * Runs the confirmation step of PIN entry, where the user re-enters a PIN that must match the one
 * passed in the arguments. On a match, setup mode offers biometric login through a dialog and a
 * BiometricPrompt. Change mode instead sends the old and new PIN to the change-password presenter,
 * whose reply arrives in responseChangePassword. Each successful path ends by setting RESULT_OK
 * with the PIN values on the host activity and finishing it. The callbacks installed in onBind
 * read oldPin, newPin and viewType as extra() filled them.
 */
package com.pelleren.burgerking.ui.setup_pin.fragment

import android.app.Activity
import android.content.Intent
import android.util.Base64
import android.view.View
import android.widget.Toast
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.CustomBaseFragmentBinding
import com.pelleren.burgerking.databinding.FragmentPinSetupBinding
import com.pelleren.burgerking.model.ChangePinModel
import com.pelleren.burgerking.pref.saveBiometricLoginEnable
import com.pelleren.burgerking.pref.saveBiometricLoginKey
import com.pelleren.burgerking.ui.dialog.AppAlertDialog
import com.pelleren.burgerking.ui.dialog.AppConfirmSetupBiometricAlertDialog
import com.pelleren.burgerking.ui.setup_pin.constants.ViewType
import com.pelleren.burgerking.utils.RouteUtils
import com.pelleren.burgerking.utils.widget.PinBioType
import com.pelleren.sdk.action.model.SuccessModel
import com.pelleren.sdk.action.presenter.profile.change_pwd.ChangePasswordPresenter
import com.pelleren.sdk.action.presenter.profile.change_pwd.ChangePasswordPresenterImpl
import com.pelleren.sdk.action.presenter.profile.change_pwd.ChangePasswordView
import com.pelleren.sdk.service.model.BzbsResponse
import com.pelleren.sdk.utils.hide
import java.util.concurrent.Executor
import kotlin.text.Charsets

class ConfirmPinFragment : CustomBaseFragmentBinding<FragmentPinSetupBinding>(), ChangePasswordView {

    /**
     * Lazy, so it is built on first use, with this fragment acting as the view that receives
     * responseChangePassword.
     */
    private val changePasswordPresenter: ChangePasswordPresenter by lazy { ChangePasswordPresenterImpl(mActivity, this) }
    private var oldPin: String = ""
    var newPin: String = ""
    /**
     * When arguments exist without the key this becomes null, which is not the change mode, so the
     * setup path runs and the back button is hidden.
     */
    private var viewType: String? = ViewType.AUTH_SETUP_PIN

    private lateinit var executor: Executor
    lateinit var biometricPrompt: BiometricPrompt
    lateinit var promptInfo: BiometricPrompt.PromptInfo

    override fun layoutId(): Int = R.layout.fragment_pin_setup

    override fun setupView() {

    }

    override fun initView() {

    }

    override fun extra() {
        arguments?.let {
            viewType = arguments?.getString(RouteUtils.keyViewType)
            // A missing model or missing fields leave both PINs as empty strings.
            val confirmPinModel = arguments?.getParcelable<ChangePinModel>(RouteUtils.keyConfirmPinModel)
            oldPin = confirmPinModel?.oldPin ?: ""
            newPin = confirmPinModel?.newPin ?: ""
        }
    }

    override fun onBind() {
        binding.tvTitle.text = getString(R.string.register_title_confirm_pin)

        executor = ContextCompat.getMainExecutor(requireContext())
        // Callbacks run on the main executor, so they can show toasts and read views directly.
        biometricPrompt = BiometricPrompt(this, executor,
            object : BiometricPrompt.AuthenticationCallback() {
                // Errors include the user cancelling or pressing the negative button; the PIN
                // result is still returned, only without biometric login being saved.
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    super.onAuthenticationError(errorCode, errString)
                    Toast.makeText(
                        requireContext(),
                        "Authentication error: $errString", Toast.LENGTH_SHORT
                    )
                        .show()
                    finishWithResult(newPin, binding.obscuredTextPinView.value)
                }

                override fun onAuthenticationSucceeded(
                    result: BiometricPrompt.AuthenticationResult
                ) {
                    super.onAuthenticationSucceeded(result)

                    // The PIN's UTF-8 bytes are Base64 encoded and stored as the biometric login
                    // key after the flag is enabled. For example, PIN 1234 becomes MTIzNA==
                    // followed by a newline under DEFAULT flags.
                    val b64 =
                        Base64.encodeToString(newPin.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
                    saveBiometricLoginEnable(true)
                    saveBiometricLoginKey(b64)
                    finishWithResult(newPin, binding.obscuredTextPinView.value)
                }

                // A rejected attempt only shows a toast; the prompt stays open for another try, so
                // no result is set here.
                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()
                    Toast.makeText(
                        requireContext(), "Authentication failed", Toast.LENGTH_SHORT
                    )
                        .show()
                }
            })

        promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.alert_biometric_prompt_title))
            .setSubtitle(getString(R.string.alert_biometric_prompt_subtitle))
            .setNegativeButtonText(getString(R.string.action_cancel))
            .build()

        binding.pinView.bioType = PinBioType.NONE

        binding.pinView.onNumberClick = { number ->
            binding.obscuredTextPinView.add(number)
        }

        binding.pinView.onBackspaceClick = {
            binding.obscuredTextPinView.remove()
        }

        // Fires once the full PIN is entered. A mismatch shows an alert and clears the field so
        // entry starts over.
        binding.obscuredTextPinView.onComplete = { value ->
            if (newPin != value) {
                AppAlertDialog(requireContext()).onBind(
                    getString(R.string.alert_no_result_title),
                    getString(R.string.register_mismatch_pin),
                    getString(R.string.action_ok)
                ).show()
                binding.obscuredTextPinView.clear()
            } else {
                // Change mode submits to the server and waits for responseChangePassword. Setup
                // mode asks whether to enable biometric login: declining finishes at once and
                // accepting opens the prompt.
                if (viewType == ViewType.AUTH_CHANGE_PIN) {
                    progress.show()
                    changePasswordPresenter.callApiChangePassword(null, null, oldPin, newPin)
                } else {
                    AppConfirmSetupBiometricAlertDialog(mActivity).onBind(callbackNegative = {
                        finishWithResult(newPin, binding.obscuredTextPinView.value)
                    }) {
                        biometricPrompt.authenticate(promptInfo)
                    }.show()
                }
            }
        }

        // The back button is shown only in change mode.
        binding.btnBack.visibility = if(viewType == ViewType.AUTH_CHANGE_PIN) View.VISIBLE else View.GONE
        binding.btnBack.setOnClickListener {
            requireActivity().onBackPressed()
        }
        binding.tvForgetPass.hide()
    }

    /**
     * Builds the result for the setup flow with pin and confirmPin extras, which are equal here
     * because onComplete already compared them.
     */
    fun finishWithResult(pin: String, confirmPin: String) {
        val intent = Intent().apply {
            putExtra("pin", pin)
            putExtra("confirmPin", confirmPin)
        }
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }

    /**
     * Builds the result for the change flow, adding oldPin to the same pin and confirmPin extras.
     */
    private fun finishWithResult(oldPin: String, pin: String, confirmPin: String) {
        val intent = Intent().apply {
            putExtra("oldPin", oldPin)
            putExtra("pin", pin)
            putExtra("confirmPin", confirmPin)
        }
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }

    override fun responseChangePassword(
        success: Boolean,
        response: BzbsResponse?,
        result: SuccessModel?
    ) {
        // Dismisses the spinner shown before the call first, whatever the outcome.
        progress.dismiss()
        if (success) {
            // Both callbacks passed to the dialog finish with the change result.
            AppAlertDialog(mActivity).onBind(
                getString(R.string.change_password_change_password),
                getString(R.string.change_password_success),
                null,
                null,
                {
                    finishWithResult(oldPin, newPin, binding.obscuredTextPinView.value)
                },
                {
                    finishWithResult(oldPin, newPin, binding.obscuredTextPinView.value)
                }
            ).show()
        } else {
            // On failure the screen stays open and no result is set.
            AppAlertDialog(mActivity).onBind(
                getString(R.string.change_password_change_password),
                getString(R.string.change_password_fail)
            ).show()
        }
    }

}

/*
 * Collects a new PIN on a keypad and passes it to the confirm screen. Keypad taps add digits to
 * obscuredTextPinView and backspace taps remove them. When the widget reports the PIN is complete,
 * a back-press callback is registered and this fragment is replaced by the confirm fragment. That
 * fragment gets a ChangePinModel holding the old PIN from the arguments plus the entered value.
 * viewType is read in extra() and is passed on with it. It also sets the title and whether the
 * back button shows.
 */
package com.pelleren.burgerking.ui.setup_pin.fragment

import android.view.View
import androidx.activity.OnBackPressedCallback
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.CustomBaseFragmentBinding
import com.pelleren.burgerking.databinding.FragmentPinSetupBinding
import com.pelleren.burgerking.model.ChangePinModel
import com.pelleren.burgerking.ui.setup_pin.constants.ViewType
import com.pelleren.burgerking.utils.RouteUtils
import com.pelleren.burgerking.utils.fragmentPinConfirm
import com.pelleren.burgerking.utils.widget.PinBioType
import com.pelleren.sdk.utils.hide

class SetupPinFragment: CustomBaseFragmentBinding<FragmentPinSetupBinding>() {

    private var viewType: String? = ViewType.AUTH_SETUP_PIN
    /**
     * True while a back-press callback from addBackPressListener is registered, so repeated
     * completions do not stack several callbacks.
     */
    private var isBacked = false
    private var oldPin = ""

    override fun extra() {
        arguments?.let { bundle ->
            viewType = bundle.getString(RouteUtils.keyViewType)
            // With no ChangePinModel argument, oldPin stays empty, and that empty value is what
            // goes to the confirm screen.
            oldPin = bundle.getParcelable<ChangePinModel>(RouteUtils.keyConfirmPinModel)?.oldPin ?: ""
        }
    }

    override fun layoutId(): Int = R.layout.fragment_pin_setup

    override fun onBind() = Unit

    override fun setupView() {
        binding.apply {
            // Only AUTH_CHANGE_PIN gets the enter-PIN title. Any other viewType gets the setup
            // title, including null when the argument is missing.
            tvTitle.text = if(viewType == ViewType.AUTH_CHANGE_PIN) getString(R.string.register_title_pls_enter_pin)
            else getString(R.string.register_title_setup_pin)

            pinView.bioType = PinBioType.NONE
            pinView.onNumberClick = {
                obscuredTextPinView.add(it)
            }
            pinView.onBackspaceClick = {
                obscuredTextPinView.remove()
            }

            // The completed PIN is read back from the widget's value rather than taken from the
            // callback parameter.
            obscuredTextPinView.onComplete = {
                addBackPressListener()
                replaceFragment(
                    R.id.container,
                    fragmentPinConfirm(ChangePinModel(oldPin, binding.obscuredTextPinView.value, ""), viewType),
                    R.anim.enter_from_right,
                    R.anim.exit_to_left,
                    R.anim.enter_from_left,
                    R.anim.exit_to_right,
                    true
                )
            }

            tvForgetPass.hide()
            // The back button is shown only for the change-PIN flow and is removed from layout
            // otherwise.
            btnBack.visibility = if(viewType == ViewType.AUTH_CHANGE_PIN) View.VISIBLE
            else View.GONE

            btnBack.setOnClickListener {
                requireActivity().onBackPressed()
            }
        }
    }

    private fun addBackPressListener() {
        if(!isBacked){
            isBacked = true
            // The callback is tied to this fragment's lifecycle, so the dispatcher drops it when
            // the fragment is destroyed.
            requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    isBacked = false
                    // The callback disables itself before re-dispatching, so the activity's back
                    // press goes on to the next handler instead of landing here again. Resetting
                    // isBacked lets the next completion register a new callback.
                    isEnabled = false
                    activity?.onBackPressed()
                }
            })
        }
    }

    override fun initView() = Unit

}

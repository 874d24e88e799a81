/*
 * Shows a guest checkout dialog that collects a first name, a mobile number and an email, then
 * hands the three values to a caller-supplied callback once they pass validation. onBind wires
 * everything up and must run before the dialog is used: it builds the two consent texts, pre-fills
 * the fields from stored guest values and hooks up the buttons. It also listens on a shared event
 * stream so other screens can close the dialog. The register button is enabled and disabled only
 * through the terms checkbox, and validate() is the single path to the callback.
 */
package com.pelleren.burgerking.ui.dialog

import android.content.Context
import android.graphics.Typeface
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View

import com.binaryfork.spanny.Spanny
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseDialogBinding
import com.pelleren.burgerking.databinding.DialogContinueAsGuestBinding
import com.pelleren.burgerking.model.CloseContinueAsGuestDialog
import com.pelleren.burgerking.pref.guestEmail
import com.pelleren.burgerking.pref.guestFirstName
import com.pelleren.burgerking.pref.guestMobileNo
import com.pelleren.burgerking.utils.delEdittext
import com.pelleren.burgerking.utils.enOrTH
import com.pelleren.burgerking.utils.intentBrowser
import com.pelleren.burgerking.utils.intentTermAndConditions
import com.pelleren.sdk.utils.AppSubscription
import com.pelleren.sdk.utils.backgroundDrawable
import com.pelleren.sdk.utils.color
import com.pelleren.sdk.utils.emptyOrNull
import com.pelleren.sdk.utils.getScreenWidth
import com.pelleren.sdk.utils.hide
import com.pelleren.sdk.utils.isEmail
import com.pelleren.sdk.utils.isMobile
import com.pelleren.sdk.utils.isThai
import com.pelleren.sdk.utils.notEmptyOrNull
import com.pelleren.sdk.utils.show
import com.pelleren.sdk.utils.string
import com.pelleren.sdk.utils.subscribeThread
import com.pelleren.sdk.utils.value
import io.reactivex.disposables.Disposable

class AppContinueAsGuestDialog(mContext: Context) : BaseDialogBinding<DialogContinueAsGuestBinding>(mContext, R.layout.dialog_continue_as_guest, true, true) {

    /**
     * Receives mobile number, first name and email in that order, each trimmed to a non-null value
     * by value(). It is invoked only from validate() when every check passes, and the dialog is
     * not dismissed there, so closing it is left to the caller.
     */
    var callbackPositive: ((String, String, String) -> Unit)? = null

    /**
     * Kept in a field so a second onBind can dispose the old subscription before it makes a new
     * one, and so the dismiss listener can end it.
     */
    private var closeSubscription: Disposable? = null

    /**
     * Returns this so the call can be chained with show().
     */
    fun onBind(callbackPositive: ((mobileNo: String, firstname: String, emailAdd: String) -> Unit)? = null): AppContinueAsGuestDialog {

        setTermsConditions()
        setAffiliate()

        // Any other screen can close this dialog by posting CloseContinueAsGuestDialog on the
        // monitorView stream. The subscription ends when the dialog is dismissed or bound again.
        closeSubscription?.dispose()
        closeSubscription = subscribeThread(AppSubscription.instance.monitorView).subscribe {
            if (it is CloseContinueAsGuestDialog) {
                dismiss()
            }
        }
        dialog?.setOnDismissListener { closeSubscription?.dispose() }

        // Passing null keeps any callback already assigned, rather than clearing it.
        callbackPositive?.let { this.callbackPositive = it }

        binding.run {
            // If mContext is null this whole block is skipped, yet the window sizing below still
            // runs.
            mContext?.let {

                edtFirstName.delEdittext(delFirstName)
                edtEmail.delEdittext(delEmail)
                edtPhoneNo.delEdittext(delPhoneNo)

                // Fields start with the last saved guest values from preferences, so a returning
                // guest sees them filled in.
                edtFirstName.setText(guestFirstName)
                edtPhoneNo.setText(guestMobileNo)
                edtEmail.setText(guestEmail)

                btnNegative.setOnClickListener {
                    dismiss()
                }

                // The button starts disabled and grey. Only a change of the checkbox to checked
                // enables it, so a pre-filled form still needs the box ticked.
                btnRegister.isEnabled = false
                btnRegister.backgroundDrawable(R.drawable.round_6dp_grey300)
                btnRegister.setOnClickListener {
                    validate()
                }

                // Unticking shows the terms alert and greys the button again. Ticking swaps in the
                // primary selector background so the button looks active.
                checkboxTermsConditions.setOnCheckedChangeListener { _, isChecked ->
                    if (!isChecked) {
                        AppAlertDialog(it)
                            .onBind(
                                getString(R.string.register_term_condition_clickable),
                                getString(R.string.register_term_condition_alert),
                                null,
                                getString(R.string.action_close)
                            ).show()
                        btnRegister.isEnabled = false
                        btnRegister.backgroundDrawable(R.drawable.round_6dp_grey300)
                    } else {
                        btnRegister.isEnabled = true
                        btnRegister.backgroundDrawable(R.drawable.selector_btn_primary)
                    }
                }
            }
        }
        // The attributes are read, changed and written back, because the width only takes effect
        // once the window is given them again. A null window leaves the size unchanged.
        val attributes = dialog?.window?.attributes
        mContext?.let { attributes?.width = it.getScreenWidth() }
        dialog?.window?.attributes = attributes
        return this
    }

    /**
     * Runs every check without stopping at the first failure, so all error labels show at once.
     * moveOn records whether any check failed.
     */
    private fun validate() {
        binding.run {
            var moveOn = true
            mContext?.let {
                // Clears errors from an earlier attempt, so only the current failures stay
                // visible.
                tvErrorMobileNo.hide()
                tvErrorFirstName.hide()
                tvErrorEmail.hide()
                if (edtFirstName.string().emptyOrNull()) {
                    tvErrorFirstName.text = getString(R.string.register_alert_empty_firstname)
                    tvErrorFirstName.show()
                    moveOn = false
                }
                if (edtPhoneNo.string().emptyOrNull()) {
                    tvErrorMobileNo.text = getString(R.string.register_alert_empty_phone)
                    tvErrorMobileNo.show()
                    moveOn = false
                } else if (!edtPhoneNo.string().isMobile()) {
                    tvErrorMobileNo.text = getString(R.string.register_alert_empty_phone)
                    tvErrorMobileNo.show()
                    moveOn = false
                }
                if (edtEmail.string().emptyOrNull()) {
                    tvErrorEmail.text = getString(R.string.register_alert_empty_email)
                    tvErrorEmail.show()
                    moveOn = false
                }
                // Runs only for a non-empty email, so an empty field gets one message rather than
                // two. For example, name "A", phone blank and email "x" show the phone-empty and
                // email-format errors, and the callback is not invoked.
                if (edtEmail.string().notEmptyOrNull() && !edtEmail.string().isEmail()) {
                    tvErrorEmail.text = getString(R.string.register_alert_email_format)
                    tvErrorEmail.show()
                    moveOn = false
                }
                // Shows the same alert used when the box is unticked, and also blocks the
                // callback.
                if (!checkboxTermsConditions.isChecked) {
                    AppAlertDialog(it)
                        .onBind(
                            getString(R.string.register_term_condition_clickable),
                            getString(R.string.register_term_condition_alert),
                            null,
                            getString(R.string.action_close)
                        ).show()
                    moveOn = false
                }
            }

            if (moveOn) {
                callbackPositive?.invoke(
                    edtPhoneNo.string().value(),
                    edtFirstName.string().value(),
                    edtEmail.string().value()
                )
            }
        }
    }

    /**
     * Joins five localized pieces into one sentence. The second and fourth pieces become tappable
     * links that open terms and privacy, drawn bold and black.
     */
    private fun setTermsConditions() {
        mContext?.let {
            // enOrTH picks between the Thai and English variant of each piece for the given
            // context.
            val part1 = enOrTH(it, "ฉันได้อ่านและยอมรับ", "I have read and accept ")
            val part2 = enOrTH(it, "ข้อกำหนดการใช้งาน", "terms & conditions")
            val part3 = enOrTH(it, " และ ", " and ")
            val part4 = enOrTH(it, "นโยบายความเป็นส่วนตัว ", " privacy policy ")
            val part5 = enOrTH(it, "ของเบอร์เกอร์คิง", " of Burger King")

            val spannable = Spanny()
                .append(part1)
                .append(part2, object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        it.intentTermAndConditions()
                    }
                })
                .findAndSpan(part2) {
                    StyleSpan(Typeface.BOLD)
                }
                .findAndSpan(part2) {
                    ForegroundColorSpan(color(it, R.color.material_black))
                }
                .append(part3)
                .append(part4, object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        it.intentTermAndConditions("privacy")
                    }
                })
                .findAndSpan(part4) {
                    StyleSpan(Typeface.BOLD)
                }
                .findAndSpan(part4) {
                    ForegroundColorSpan(color(it, R.color.material_black))
                }
                .append(part5)

            // LinkMovementMethod lets taps reach the ClickableSpans. Without it the links render
            // but do not respond.
            binding.tvTermsConditions.movementMethod = LinkMovementMethod.getInstance()
            binding.tvTermsConditions.text = spannable
        }
    }

    /**
     * Builds the marketing consent sentence the same way as the terms text. The affiliate link
     * opens a browser page, and the privacy link reuses the in-app terms screen with the "privacy"
     * argument.
     */
    private fun setAffiliate() {
        mContext?.let {
            val part1 = enOrTH(it, "ฉันยินยอมรับข้อมูลข่าวสาร กิจกรรมส่งเสริมการขายต่างๆ จากเบอร์เกอร์คิงและ", "I agree to receive the information including other marketing activities from Burger King and ")
            val part2 = enOrTH(it, "บริษัทในเครือ", "affiliated companies")
            val part3 = enOrTH(it, " โดยเราจะเก็บข้อมูลของท่านไว้เป็นความลับ สามารถศึกษาเงื่อนไข/ข้อตกลง ", ". We will keep your data confidential. Learn more about ")
            val part4 = enOrTH(it, " นโยบายความเป็นส่วนตัว ", " privacy policy ")
            val part5 = enOrTH(it, "เพิ่มเติมได้ที่เว็บไซต์ของบริษัทฯ", " from company’s website.")

            val spannable = Spanny()
                .append(part1)
                .append(part2, object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // The address is chosen by isThai() on the dialog's context, so the page
                        // language follows the app locale.
                        intentBrowser(it, if (this@AppContinueAsGuestDialog.mContext.isThai()) "https://www.restaurant-group.example/th/privacy/companies" else "https://www.restaurant-group.example/en/privacy/companies")
                    }
                })
                .findAndSpan(part2) {
                    StyleSpan(Typeface.BOLD)
                }
                .findAndSpan(part2) {
                    ForegroundColorSpan(color(it, R.color.material_black))
                }
                .append(part3)
                .append(part4, object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        it.intentTermAndConditions("privacy")
                    }
                })
                .findAndSpan(part4) {
                    StyleSpan(Typeface.BOLD)
                }
                .findAndSpan(part4) {
                    ForegroundColorSpan(color(it, R.color.material_black))
                }
                .append(part5)

            // As with the terms text, the movement method is set so both links in the marketing
            // sentence can be tapped.
            binding.tvMarketing.movementMethod = LinkMovementMethod.getInstance()
            binding.tvMarketing.text = spannable
        }
    }

}

/*
 * Collects card number, holder name, expiry and CVV, and enables the add button only while every
 * field passes its check. The four is* flags are the shared state: each TextWatcher updates its
 * own flag and then calls validateBtn. Pressing the button shows progress and requests a key
 * through OmisePresenter. responseOmiseKey then builds a CardParam from the fields, tokenizes it
 * with the Omise Client, and passes the token id and the default checkbox to CreditCardPresenter.
 * responseCreditCardAdd finishes the screen on success or hands the error on.
 */
package com.pelleren.burgerking.ui.credit_card.fragment

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import co.omise.android.api.Client
import co.omise.android.api.RequestListener
import co.omise.android.models.CardParam
import co.omise.android.models.Token
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.CustomBaseFragmentBinding
import com.pelleren.burgerking.databinding.FragmentAddCreditCardBinding
import com.pelleren.burgerking.model.OmiseKeyModel
import com.pelleren.burgerking.presenter.credit_card.CreditCardPresenter
import com.pelleren.burgerking.presenter.credit_card.CreditCardPresenterImpl
import com.pelleren.burgerking.presenter.credit_card.CreditCardView
import com.pelleren.burgerking.presenter.omise.OmisePresenter
import com.pelleren.burgerking.presenter.omise.OmisePresenterImpl
import com.pelleren.burgerking.presenter.omise.OmiseView
import com.pelleren.burgerking.ui.dialog.AppAlertDialog
import com.pelleren.burgerking.utils.handler_error.toErrorModel
import com.pelleren.burgerking.utils.handler_error.validateAndShowLogout
import com.pelleren.sdk.service.model.BzbsResponse
import com.pelleren.sdk.utils.getToday
import com.pelleren.sdk.utils.notEmptyOrNull
import com.pelleren.sdk.utils.value

class AddCreditCardFragment : CustomBaseFragmentBinding<FragmentAddCreditCardBinding>(),
    CreditCardView, OmiseView {

    /**
     * This fragment is passed as the presenter's view, whose callbacks are responseCreditCardAdd
     * and responseOmiseKey.
     */
    private val presenterCreditCard: CreditCardPresenter by lazy {
        CreditCardPresenterImpl(
            mActivity,
            this
        )
    }

    private val presenterOmise: OmisePresenter by lazy {
        OmisePresenterImpl(
            mActivity,
            this
        )
    }

    /**
     * All flags start false, so the button stays disabled until every field has been edited into a
     * valid state.
     */
    private var isCardNo = false
    private var isCardName = false
    private var isCVV = false
    private var isExpire = false

    override fun layoutId() = R.layout.fragment_add_credit_card

    override fun onBind() {
    }

    override fun onResume() {
        super.onResume()
        // Re-applies the flags to the button on each resume; on first display all flags are false,
        // so the button starts disabled.
        validateBtn()
    }

    override fun initView() {}

    override fun extra() {}

    override fun setupView() {
        binding.apply {
            btnAddCard.setOnClickListener {
                // Progress stays up across the key request and tokenization. It is dismissed in
                // responseCreditCardAdd or when tokenization fails.
                progress.show()
                presenterOmise.callOmiseKey()
            }

            edtCardNo.setCreditCardFormat(true)
            edtCardNo.edt.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    s?.let {
                        // 19 characters is 16 digits in groups of four plus three spaces, e.g.
                        // "4242 4242 4242 4242". Any other length, shorter or longer, leaves the
                        // flag false.
                        isCardNo = it.value().notEmptyOrNull() && it.length == 19
                    } ?: run {
                        isCardNo = false
                    }
                    validateBtn()
                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            })

            edtCardHolderName.edt.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    s?.let {
                        // The name is only checked for being present, not for its content.
                        isCardName = it.value().notEmptyOrNull()
                    } ?: run {
                        isCardName = false
                    }
                    validateBtn()
                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            })

            edtCardExpire.edt.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    s?.let {
                        // Insert the "/" separator between month and year while typing
                        if (it.isNotEmpty() && it.length % 3 == 0) {
                            // Length 3 with a trailing digit, e.g. "122", gets a slash before the
                            // last digit, giving "12/2". Inserting into the Editable fires
                            // afterTextChanged again with the new text, and the rest of this pass
                            // sees the edited length of 4.
                            val c = it[it.length - 1]
                            if (c.isDigit()) {
                                if (TextUtils.split(
                                        it.toString(),
                                        "/"
                                    ).size <= 2
                                ) it.insert(it.length - 1, "/")
                            }
                        }

                        // Only a full MM/YY is judged. "08/27" gives month 8 and year 27. It is
                        // accepted if 27 is after the current two-digit year, or equal to it with
                        // month 8 at or after the current month, so a card stays valid through its
                        // expiry month.
                        if (it.length == 5) {
                            val parts = it.split("/")
                            val month = parts[0].toIntOrNull() ?: 0
                            // The fallbacks 0 and -1 are outside the accepted ranges, so an
                            // unparsable month or year rejects the date instead of throwing.
                            val year = parts.getOrNull(1)?.toIntOrNull() ?: -1
                            val thisYear = Integer.parseInt(getToday("yy"))

                            if (parts.size == 2 && month in 1..12 && (year > thisYear || (year == thisYear && month >= Integer.parseInt(getToday("MM"))))) {
                                edtCardExpire.setError(false)
                                isExpire = true
                            } else {
                                edtCardExpire.setError("\u0e01\u0e23\u0e38\u0e13\u0e32\u0e23\u0e30\u0e1a\u0e38\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e43\u0e2b\u0e49\u0e16\u0e39\u0e01\u0e15\u0e49\u0e2d\u0e07")
                                edtCardExpire.setError(true)
                                isExpire = false
                            }
                        } else {
                            // Partial input clears any shown error but keeps the flag false, so
                            // the button is disabled without a message while typing.
                            edtCardExpire.setError(false)
                            isExpire = false
                        }
                    }
                    validateBtn()
                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            })

            edtCardCvv.edt.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // If anything here throws, isCVV keeps its previous value, and validateBtn
                    // still runs.
                    try {
                        s?.let {
                            // Exactly three characters are accepted; a four-character code leaves
                            // the flag false.
                            isCVV = it.value()
                                .notEmptyOrNull() && it.value().length == 3
                        } ?: run {
                            isCVV = false
                        }
                    } catch (e: Exception) {
                    }

                    validateBtn()
                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            })

        }
    }

    private fun validateBtn() {
        // True only when all four flags are true. Each watcher and onResume call this after any
        // flag may have changed.
        binding.btnAddCard.isEnabled =
            isCardNo && isCardName && isExpire && isCVV
    }

    override fun responseCreditCardAdd(success: Boolean, response: BzbsResponse?) {
        // Progress is dismissed first, whichever way the add-card call ended.
        progress.dismiss()
        if (success) {
            finish()
        } else {
            val error = response.toErrorModel()
            error.validateAndShowLogout(requireContext())
        }
    }

    override fun responseOmiseKey(
        success: Boolean,
        response: BzbsResponse?,
        result: OmiseKeyModel?
    ) {
        if (success) {
            result?.let { omise ->
                val year = binding.edtCardExpire.getText().split("/")[1]
                val client = Client(omise.omiseKey.value())
                val name: String = binding.edtCardHolderName.getText()
                val number: String =
                    binding.edtCardNo.getText().filterNot { it.isWhitespace() }
                val expiration_month: Int =
                    Integer.parseInt(binding.edtCardExpire.getText().split("/")[0])
                // The two-digit year is widened by prefixing "20": "27" becomes 2027.
                val expiration_year: Int = Integer.parseInt("20${year}")
                val securityCode: String = binding.edtCardCvv.getText()
                val param =
                    CardParam(
                        name,
                        number,
                        expiration_month,
                        expiration_year,
                        securityCode
                    )
                val request = Token.CreateTokenRequestBuilder(param).build()
                // Only the token id, not the raw card fields, goes on to CreditCardPresenter,
                // together with the default-card checkbox; its result arrives in
                // responseCreditCardAdd.
                client.send(request, object : RequestListener<Token> {
                    override fun onRequestSucceed(model: Token) {
                        val token = model.id // If success will handle token id
                        presenterCreditCard.callAddCreditCard(token, binding.checkboxDefault.isChecked)
                    }

                    override fun onRequestFailed(throwable: Throwable) {  // If error will handle error exception
                        // A tokenization failure ends the flow here: progress is dismissed and the
                        // throwable's message is shown in an alert with an empty title.
                        progress.dismiss()
                        AppAlertDialog(mActivity).onBind("", throwable.message).show()
                    }
                })
            }
        } else {
            // When the key request fails, the response is turned into an error model and handled
            // the same way as an add-card failure.
            val error = response.toErrorModel()
            error.validateAndShowLogout(requireContext())
        }
    }
}

/*
 * Shows the user's saved credit cards in a list and lets them add a card, delete one or mark one
 * as default. Requests go through a lazily created presenter, which answers through the three
 * response methods. Each request shows the progress indicator first, and each response dismisses
 * it. The list reloads on every resume, on pull-to-refresh and after a successful delete. The list
 * response then picks either the filled-list layout or the empty add-card layout.
 */
package com.pelleren.burgerking.ui.credit_card.fragment

import android.view.View

import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.CustomBaseFragmentBinding
import com.pelleren.burgerking.databinding.FragmentCreditCardBinding
import com.pelleren.burgerking.model.CreditCard
import com.pelleren.burgerking.model.CreditCardResponseModel
import com.pelleren.burgerking.presenter.credit_card.CreditCardPresenter
import com.pelleren.burgerking.presenter.credit_card.CreditCardPresenterImpl
import com.pelleren.burgerking.presenter.credit_card.CreditCardView
import com.pelleren.burgerking.ui.credit_card.adapter.CreditCardAdapter
import com.pelleren.burgerking.ui.dialog.AppAlertDialog
import com.pelleren.burgerking.utils.appSetColor
import com.pelleren.burgerking.utils.intentCreditCard
import com.pelleren.burgerking.utils.handler_error.toErrorModel
import com.pelleren.burgerking.utils.handler_error.validateAndShowLogout
import com.pelleren.sdk.service.model.BzbsResponse
import com.pelleren.sdk.utils.hide
import com.pelleren.sdk.utils.show
import com.pelleren.sdk.utils.listener.OnItemAdapterClickListener

class CreditCardFragment : CustomBaseFragmentBinding<FragmentCreditCardBinding>(),
    CreditCardView {

    override fun layoutId(): Int = R.layout.fragment_credit_card

    override fun initView() {
    }

    /**
     * Created on first use with this fragment as the view, so the presenter's results arrive in
     * the response methods below.
     */
    internal val presenterCreditCard: CreditCardPresenter by lazy {
        CreditCardPresenterImpl(mActivity, this)
    }
    private val creditCardAdapter: CreditCardAdapter by lazy {
        CreditCardAdapter()
    }
    /**
     * Copy of the adapter's items, cleared and refilled whenever the list or default response
     * replaces them; nothing in this class reads it back.
     */
    private val creditCards = ArrayList<CreditCard>()

    override fun setupView() {
        binding.apply {
            binding.swipeRefresh.appSetColor()
            binding.swipeRefresh.setOnRefreshListener {
                callCreditCard()
            }
            binding.btnAddCard1.setOnClickListener {
                mActivity.intentCreditCard("add_card")
            }

            binding.btnAddCard2.setOnClickListener {
                // The second add button delegates to the first through performClick, so both run
                // the same action.
                btnAddCard1.performClick()
            }

            binding.recyclerView.adapter = creditCardAdapter
            creditCardAdapter.setOnItemAdapterClickListener(object : OnItemAdapterClickListener {
                override fun clickItem(view: View?, resId: Int, position: Int, item: Any?) {
                    // The safe cast gives null for any item that is not a CreditCard, and the let
                    // blocks below then skip, so such clicks do nothing.
                    val selectedCard = item as? CreditCard
                    when (resId) {
                        R.id.content_cb_set_default -> {
                            selectedCard?.let {
                                // The progress indicator is dismissed in
                                // responseCreditCardDefault.
                                progress.show()
                                presenterCreditCard.callDefaultCreditCard(it.id)
                            }
                        }
                        // The delete request is sent only from the positive button's callback; the
                        // negative button sends nothing from here.
                        R.id.content_delete_card -> {
                            // Ask for confirmation before deleting the card
                            selectedCard?.let { card ->
                                AppAlertDialog(mActivity).onBind(
                                    content = getString(R.string.credit_card_delete_alert),
                                    negative = getString(R.string.action_no),
                                    positive = getString(R.string.action_confirm),
                                    callbackPositive = {
                                        progress.show()
                                        presenterCreditCard.callDeleteCreditCard(card.id)
                                    }
                                ).show()
                            }
                        }
                    }
                }
            })
        }
    }

    override fun extra() {
        // No extra work needed for this screen.
    }

    override fun onBind() {
        // Interaction bindings already handled in setupView.
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, including the first display, so the list refreshes each time
        // the fragment comes back into view.
        callCreditCard()
    }

    private fun callCreditCard() {
        progress.show()
        presenterCreditCard.callCreditCardList()
    }

    private fun uiNoData() {
        // Pull-to-refresh is disabled in the empty state, so an empty list reloads only on resume
        // or after a delete.
        binding.swipeRefresh.isEnabled = false
        binding.content.show()
        binding.recyclerView.hide()
        binding.btnAddCard2.hide()
        binding.contentAddCard.show()
    }

    private fun uiHasData() {
        binding.swipeRefresh.isEnabled = true
        binding.content.show()
        binding.recyclerView.show()
        binding.btnAddCard2.show()
        binding.contentAddCard.hide()
    }

    override fun responseCreditCardList(
        isSuccess: Boolean,
        errorMessage: BzbsResponse?,
        data: CreditCardResponseModel?
    ) {
        progress.dismiss()
        // The refresh spinner stops whether or not the call succeeded.
        binding.swipeRefresh.isRefreshing = false

        if (isSuccess) {
            // On success with a null data, nothing below runs and the previous layout stays. The
            // elvis fallback covers only a null result.data.
            data?.let { result ->
                result.data?.let {
                    creditCardAdapter.items = it

                    creditCards.clear()
                    creditCards.addAll(it)

                    // For example, two cards give the list layout with the second add button, and
                    // an empty list gives the add-card layout.
                    if (it.isNotEmpty()) {
                        uiHasData()
                    } else {
                        uiNoData()
                    }
                } ?: uiNoData()
            }
        } else {
            // The fragment falls back to the empty layout only when validateAndShowLogout returns
            // false.
            if (!errorMessage.toErrorModel().validateAndShowLogout(requireContext())) {
                uiNoData()
            }
        }
    }

    override fun responseCreditCardDelete(
        isSuccess: Boolean,
        errorMessage: BzbsResponse?,
        data: CreditCardResponseModel?
    ) {
        progress.dismiss()

        if (isSuccess) {
            // The delete response's data is not used. The full list is requested again, which
            // shows the progress indicator just after it was dismissed.
            callCreditCard()
        } else {
            errorMessage.toErrorModel().validateAndShowLogout(requireContext())
        }
    }

    override fun responseCreditCardDefault(
        isSuccess: Boolean,
        errorMessage: BzbsResponse?,
        data: CreditCardResponseModel?
    ) {
        progress.dismiss()

        if (isSuccess) {
            // The returned list replaces the items directly, with no reload and no layout switch.
            // A null data leaves the list as it was.
            data?.data?.let {
                creditCards.clear()
                creditCards.addAll(it)
                creditCardAdapter.items = it
            }
        } else {
            errorMessage.toErrorModel().validateAndShowLogout(requireContext())
        }
    }
}

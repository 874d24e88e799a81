/*
 * Receives wallet card results for loading the card list, creating a card, and fetching a pay code
 * and its status. Every method has an empty default body, so an implementer overrides only the
 * callbacks it needs, and every parameter has a default, so a bare call reports failure with a
 * null response and result.
 */
package com.pelleren.sdk.action.presenter.wallet.card

import com.pelleren.sdk.action.model.wallet.card.CardItem
import com.pelleren.sdk.action.model.wallet.card.CardPaycodeModel
import com.pelleren.sdk.action.model.wallet.card.CreateCardModel
import com.pelleren.sdk.service.model.BzbsResponse

import java.util.ArrayList

interface WalletCardView {
    fun responseLoadCard(success: Boolean = false,
                         response: BzbsResponse? = null,
                         result:ArrayList<CardItem>? = null) {}
    fun responseCreateCard(success: Boolean = false,
                           response: BzbsResponse? = null,
                           result:CreateCardModel? = null) {}
    fun responseCardPayCode(success: Boolean = false,
                            response: BzbsResponse? = null,
                            result:CardPaycodeModel? = null) {}
    fun responseCardPayCodeStatus(success: Boolean = false,
                                  response: BzbsResponse? = null,
                                  result:CardPaycodeModel? = null) {}
}

/*
 * Turns one PurchaseModel into the labels, status, color and flag that a history row shows, then
 * passes them to the optional view. init works in fixed stages over shared locals. A branch on
 * purchase.type picks the type label, the first status and the message. Then come an expiry stage,
 * a delivery stage that can override status and parcel text, and a privilege stage that can
 * replace the message. Only after all of these are the view setters called, so reordering stages
 * changes what is shown.
 */
package com.pelleren.sdk.action.presenter.history.adapter

import android.content.Context
import com.pelleren.sdk.action.model.purchase.PurchaseModel
import com.pelleren.sdk.utils.DigitCurrency

class HistoryAdapterPresenterImpl(
    private val mContext: Context,
    private val view: HistoryAdapterView? = null
) : HistoryAdapterPresenter {

    /**
     * Numeric codes compared against purchase.type; BID, REGISTER, EVENT and MEDIA get no branch
     * of their own, so their type label stays null.
     */
    private var TYPE_DRAW: Int = 0
    private val TYPE_FREE: Int = 1
    private val TYPE_DEAL: Int = 2
    private val TYPE_BUY: Int = 3
    private val TYPE_BID: Int = 4
    private val TYPE_SURVEY: Int = 5
    private val TYPE_INSTALL: Int = 6
    private val TYPE_REGISTER: Int = 7
    private val TYPE_INTERFACE: Int = 8
    private val TYPE_EVENT: Int = 9
    private val TYPE_MEDIA: Int = 10

    override fun init(
        purchase: PurchaseModel,
        textMessageWinner: String,
        textMessageNotWinner: String,
        textMessageNotYetDraw: String,
        textMessageExpire: String,
        textMessageClickUseAtShop: String,
        textMessageShipping: String,
        textMessageShippingFalse: String,
        textMessageParcel: String,
        textInterfaceEarnPoint: Int,
        textInterfaceEarnPoints: Int,
        formatInterfaceEarnDate: String,
        langInterfaceDateIsThai: Boolean,
        colorStatusClick: Int,
        colorStatusNotClickAndDefault: Int,
        textTypeFree: String,
        textTypeDeal: String,
        textTypeBuy: String,
        textTypeAds: String,
        textTypeAdsInstall: String,
        textTypeUnknown: String,
        formatCurrencyPrice: DigitCurrency,
        redeemDateFormat: String,
        ignorePrivilegeMsg: Boolean
    ) {
        // Locals start null, so any stage that leaves them alone leaves that view field empty;
        // parcel starts at the not-shipped text and survives only for delivered, unshipped rows
        // other than draw non-winners and undrawn draws.
        var type: String? = null
        var message: String? = null
        var status: String? = null
        var parcel: String? = textMessageShippingFalse

        var colorStatus = colorStatusClick
        // Raised by draws, survey and install rows, every delivered row, and whenever a privilege
        // or ads message is chosen; it is passed to textMessage with the message.
        var flag = false

        // Winner or not-winner once a winner exists, otherwise not yet drawn.
        if (purchase.type == TYPE_DRAW) {
            status = if (purchase.isHasWinner) {
                if (purchase.isWinner)
                    textMessageWinner
                else
                    textMessageNotWinner
            } else {
                textMessageNotYetDraw
            }
            flag = true
        } else if (purchase.type == TYPE_FREE
            || purchase.type == TYPE_DEAL
            || purchase.type == TYPE_BUY
        ) {
            type = when (purchase.type) {
                TYPE_FREE -> {
                    textTypeFree
                }
                TYPE_DEAL -> {
                    textTypeDeal
                }
                TYPE_BUY -> {
                    textTypeBuy
                }
                else -> null
            }
        } else if (purchase.type == TYPE_SURVEY
            || purchase.type == TYPE_INSTALL
        ) {
            // Survey rows show the ads label and their ads message, while install rows show only
            // the install label.
            type = if (purchase.type == TYPE_SURVEY) textTypeAds else textTypeAdsInstall
            if (purchase.type == TYPE_SURVEY) {
                message = purchase.adsMessage
            }
            flag = true
        } else if (purchase.type == TYPE_INTERFACE) {
            // A message is built only when pointType is non-blank, interfaceDisplay is set,
            // pointType equals "get" ignoring case and a redeem date exists.
            if (purchase.pointType.notEmptyOrNull()
                && purchase.interfaceDisplay != null
            ) {
                val pointType = purchase.pointType
                val redeemDate = purchase.redeemDate
                if (pointType.equals("get", true)
                    && redeemDate != null
                ) {
                    // More than one point picks the plural string resource, so pointPerUnit 5 uses
                    // textInterfaceEarnPoints and 1 or less uses textInterfaceEarnPoint. The
                    // redeem date is multiplied by 1000 because getDate builds a Date from
                    // milliseconds, and it is formatted at GMT+0.
                    message = if (purchase.pointPerUnit > 1) {
                        mContext.getString(
                            textInterfaceEarnPoints,
                            purchase.pointPerUnit.toString(),
                            getDate(
                                timestamp = redeemDate * 1000,
                                gmtOffset = 0,
                                format = formatInterfaceEarnDate,
                                thai = langInterfaceDateIsThai
                            )
                        )
                    } else {
                        mContext.getString(
                            textInterfaceEarnPoint,
                            purchase.pointPerUnit.toString(),
                            getDate(
                                timestamp = redeemDate * 1000,
                                gmtOffset = 0,
                                format = formatInterfaceEarnDate,
                                thai = langInterfaceDateIsThai
                            )
                        )
                    }
                }
            }
        } else if (purchase.type != TYPE_BID
            && purchase.type != TYPE_REGISTER
            && purchase.type != TYPE_EVENT
            && purchase.type != TYPE_MEDIA
        ) {
            type = textTypeUnknown
        }

        // Redeemable kinds with no expireIn, or zero or more, get the click-to-use status, while a
        // negative value marks them expired with the not-click color. All other kinds take the
        // not-click color and keep any status set earlier.
        if (purchase.type == TYPE_FREE
            || purchase.type == TYPE_DEAL
            || purchase.type == TYPE_BUY
            || purchase.type == TYPE_INTERFACE
        ) {
            val expireIn = purchase.expireIn
            if (expireIn == null) {
                status = textMessageClickUseAtShop
            } else {
                if (expireIn < 0) {
                    status = textMessageExpire
                    colorStatus = colorStatusNotClickAndDefault
                } else {
                    status = textMessageClickUseAtShop
                }
            }
        } else {
            colorStatus = colorStatusNotClickAndDefault
        }

        if (purchase.isDelivered) {
            if (purchase.isShipped) {
                // A non-blank parcel number yields the shipping text, the parcel label and the
                // number, and clears the status; without one the parcel text is dropped.
                if (purchase.parcelNo.notEmptyOrNull()) {
                    parcel = if (purchase.parcelNo.emptyOrNull())
                        textMessageShipping
                    else
                        "$textMessageShipping $textMessageParcel${purchase.parcelNo}"
                    status = ""
                } else {
                    parcel = null
                }

                // Shipped draws always end with the winner status and keep the shipping text even
                // with no parcel number.
                if (purchase.type == TYPE_DRAW) {
                    parcel = if (!purchase.parcelNo.emptyOrNull())
                        "$textMessageShipping $textMessageParcel${purchase.parcelNo}"
                    else
                        textMessageShipping
                    status = textMessageWinner
                }
            } else {
                // Delivered but not shipped: draws re-derive their status and lose the parcel text
                // unless the user won, and other kinds clear the status.
                if (purchase.type == TYPE_DRAW) {
                    if (purchase.isHasWinner) {
                        if (purchase.isWinner) {
                            status = textMessageWinner
                        } else {
                            status = textMessageNotWinner
                            parcel = null
                        }
                    } else {
                        status = textMessageNotYetDraw
                        parcel = null
                    }
                } else {
                    status = ""
                }
            }
            flag = true
        } else {
            parcel = null
        }

        // Unless ignored, a non-blank privilege message replaces the message when its format is
        // absent or anything but "html" in any case. An html privilege message keeps the earlier
        // message and also blocks the ads fallback.
        if (!ignorePrivilegeMsg) {
            if (purchase.privilegeMessage.notEmptyOrNull()) {
                if (purchase.privilegeMessageFormat == null) {
                    message = purchase.privilegeMessage
                    flag = true
                } else if (purchase.privilegeMessageFormat!!.toLowerCase() != "html") {
                    message = purchase.privilegeMessage
                    flag = true
                }
            } else if (purchase.adsMessage.notEmptyOrNull()) {
                message = purchase.adsMessage
                flag = true
            }
        }

        // The parcel number is sent separately only for shipped rows with a non-blank number.
        view?.run {
//          name
            textName(purchase.name ?: "")
//          agency name
            textAgencyName(purchase.agencyName ?: "")
//          price perUnit
            textPricePerUnit(
                purchase.pricePerUnit.formatCurrency(formatCurrencyPrice),
                purchase = purchase
            )
//          price original
            textOriginalPrice(
                purchase.originalPrice.formatCurrency(formatCurrencyPrice),
                purchase = purchase
            )
//          redeem date
            if (purchase.redeemDate != null) {
                textRedeemDate(
                    getDate(
                        timestamp = purchase.redeemDate!! * 1000,
                        gmtOffset = 0,
                        format = redeemDateFormat,
                        thai = langInterfaceDateIsThai
                    )
                )
            } else {
                textRedeemDate(null)
            }
//          agency name
            textAgencyName((purchase.agencyName) ?: "")
//          parcel
            textParcel(
                parcel,
                if (purchase.isShipped && purchase.parcelNo.notEmptyOrNull())
                    purchase.parcelNo
                else
                    null
            )
//          type
            textType(type)
//          message
            textMessage(message, flag)
//          status
            textStatus(
                status,
                colorStatus
            )
//          other handler
            otherHandler(purchase)
        }
    }
}

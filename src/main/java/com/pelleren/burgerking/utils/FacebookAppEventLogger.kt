/*
 * Turns app purchase, registration, payment, cart, wishlist, checkout, search and view actions
 * into Facebook App Events. Each method packs its arguments into a Bundle under standard parameter
 * keys and passes it to the shared logger held on App. Every call reaches that logger through a
 * safe call, so while App.facebookLogger is null the event is silently dropped. Booleans are sent
 * as 1 or 0. Money goes either to logPurchase as a BigDecimal with a Currency, or to logEvent as
 * the value to sum with the currency as a plain string parameter.
 */
package com.pelleren.burgerking.utils

import android.os.Bundle

import com.pelleren.burgerking.App
import com.facebook.appevents.AppEventsConstants

import java.math.BigDecimal
import java.util.Currency

object FacebookAppEventLogger {
    fun logPurchaseEvent(campaignId: String, category: String, description: String, amount: Int, currency: String, price: Double, discountCode: String) {
        // BigDecimal.valueOf goes through the double's shortest string form, so 9.99 becomes
        // exactly 9.99 rather than the long binary expansion that new BigDecimal(9.99) would give.
        val decimal = BigDecimal.valueOf(price)
        // Needs an ISO 4217 code such as "USD"; an unknown code throws IllegalArgumentException
        // before anything is logged.
        val currencyCode = Currency.getInstance(currency)
        val details = Bundle()
        details.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, campaignId)
        details.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, category)
        details.putString(AppEventsConstants.EVENT_PARAM_DESCRIPTION, description)
        // amount is reported as the item count, not as money; the money comes from price.
        details.putInt(AppEventsConstants.EVENT_PARAM_NUM_ITEMS, amount)
        App.facebookLogger?.logPurchase(decimal, currencyCode, details)
    }

    fun logCompletedRegistrationEvent(registrationMethod: String) {
        val parameters = Bundle()
        parameters.putString(AppEventsConstants.EVENT_PARAM_REGISTRATION_METHOD, registrationMethod)
        App.facebookLogger?.logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION, parameters)
    }

    fun logAddedPaymentInfoEvent(success: Boolean) {
        val details = Bundle()
        // Success is sent as an int flag, 1 or 0, rather than as a boolean.
        details.putInt(AppEventsConstants.EVENT_PARAM_SUCCESS, if (success) 1 else 0)
        App.facebookLogger?.logEvent(AppEventsConstants.EVENT_NAME_ADDED_PAYMENT_INFO, details)
    }

    fun logAddedToCartEvent(campaignId: String, category: String, description: String, currency: String, price: Double) {
        val details = Bundle()
        details.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, category)
        details.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, campaignId)
        details.putString(AppEventsConstants.EVENT_PARAM_DESCRIPTION, description)
        details.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currency)
        // price becomes the event's value to sum, while the currency is passed as a string
        // parameter rather than a Currency, so it is not checked here.
        App.facebookLogger?.logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_CART, price, details)
    }

    fun logAddedToWishlistEvent(campaignId: String, category: String, description: String, currency: String, price: Double) {
        val details = Bundle()
        details.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, category)
        details.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, campaignId)
        details.putString(AppEventsConstants.EVENT_PARAM_DESCRIPTION, description)
        details.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currency)
        App.facebookLogger?.logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_WISHLIST, price, details)
    }

    fun logInitiatedCheckoutEvent(campaignId: String, category: String, description: String, numItems: Int, paymentInfoAvailable: Boolean, currency: String, totalPrice: Double) {
        val details = Bundle()
        details.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, campaignId)
        details.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, category)
        details.putString(AppEventsConstants.EVENT_PARAM_DESCRIPTION, description)
        details.putInt(AppEventsConstants.EVENT_PARAM_NUM_ITEMS, numItems)
        // Payment availability is encoded as 1 or 0, like the success flags in the other methods.
        details.putInt(AppEventsConstants.EVENT_PARAM_PAYMENT_INFO_AVAILABLE, if (paymentInfoAvailable) 1 else 0)
        details.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currency)
        App.facebookLogger?.logEvent(AppEventsConstants.EVENT_NAME_INITIATED_CHECKOUT, totalPrice, details)
    }

    fun logSearchedEvent(contentType: String, contentData: String, contentId: String, searchString: String, success: Boolean) {
        val details = Bundle()
        details.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, contentType)
        details.putString(AppEventsConstants.EVENT_PARAM_CONTENT, contentData)
        details.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, contentId)
        details.putString(AppEventsConstants.EVENT_PARAM_SEARCH_STRING, searchString)
        details.putInt(AppEventsConstants.EVENT_PARAM_SUCCESS, if (success) 1 else 0)
        // No value to sum is passed, so search events carry only their parameters.
        App.facebookLogger?.logEvent(AppEventsConstants.EVENT_NAME_SEARCHED, details)
    }

    fun logViewedContentEvent(campaignId: String, category: String, description: String, currency: String, price: Double) {
        val details = Bundle()
        details.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, category)
        details.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, campaignId)
        details.putString(AppEventsConstants.EVENT_PARAM_DESCRIPTION, description)
        details.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currency)
        // Same parameter layout as the cart and wishlist events, differing only in the event name.
        App.facebookLogger?.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, price, details)
    }
}

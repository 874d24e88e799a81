package com.pelleren.sdk.action.presenter.address

import android.content.Context

/** The shipping address presenter of a screen; the app makes no call through it yet. */
class AddressPresenterImpl(private val context: Context, private val view: AddressView? = null)

package com.pelleren.sdk.action.model.google

/** A Google Maps web service answer; the app only passes it on. */
class GoogleMapApiTextSearch

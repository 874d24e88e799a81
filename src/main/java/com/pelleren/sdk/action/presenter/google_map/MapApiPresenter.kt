package com.pelleren.sdk.action.presenter.google_map

/** Google Maps web service calls; location is "lat,lng", lang a language code. */
interface MapApiPresenter {
    fun callApiTextSearch(apiKey: String, textSearch: String, location: String? = null, radius: String? = null, lang: String)
    fun callApiNearby(apiKey: String, location: String, radius: String? = null, lang: String)
    fun callApiGeocode(apiKey: String, location: String, lang: String)
    fun callApiQueryAutoComplete(apiKey: String, input: String, lang: String)
    fun callApiPlaceDetail(apiKey: String, placeid: String, lang: String)
}

/*
 * Builds Google Maps web-service URLs for text search, nearby search, reverse geocoding, query
 * autocomplete and place details, and passes each to HttpRequest.Builder as a GET request. Each
 * call wraps a typed Response listener in responseGenericListener, together with the model class
 * that the reply is read into. Both the success and failure paths end in the matching MapApiView
 * callback. The success flag is true only when a parsed result is non-null. The view is optional;
 * when it is null, outcomes are dropped, and no state is kept between calls.
 */
package com.pelleren.sdk.action.presenter.google_map

import android.content.Context
import android.net.Uri
import com.pelleren.sdk.action.model.google.GoogleMapApiGeocode
import com.pelleren.sdk.action.model.google.GoogleMapApiNearby
import com.pelleren.sdk.action.model.google.GoogleMapApiPlaceDetail
import com.pelleren.sdk.action.model.google.GoogleMapApiQueryAutoComplete
import com.pelleren.sdk.action.model.google.GoogleMapApiTextSearch
import com.pelleren.sdk.action.presenter.responseGenericListener
import com.pelleren.sdk.service.http.HttpRequest
import com.pelleren.sdk.service.listener.Response
import com.pelleren.sdk.service.model.BzbsResponse

/**
 * The view defaults to null, so a presenter built with only a context reports no results to
 * anyone.
 */
class MapApiPresenterImpl(private val context: Context, private val view: MapApiView? = null) : MapApiPresenter {
    override fun callApiTextSearch(apiKey: String, textSearch: String, location: String?, radius: String?, lang: String) {
        // The query text goes through Uri.encode and radius is added only when non-null, e.g.
        // textSearch "thai food" with radius "500" gives "...&query=thai%20food&radius=500".
        var url: String = radius?.let { "https://maps.googleapis.com/maps/api/place/textsearch/json?key=$apiKey&query=${Uri.encode(textSearch)}&radius=$radius" }
            ?: "https://maps.googleapis.com/maps/api/place/textsearch/json?key=$apiKey&query=${Uri.encode(textSearch)}"
        // Location and language come after the optional radius, so with location "13.7,100.5" and
        // lang "en" the URL ends "&location=13.7,100.5&language=en".
        url += location?.let { "&location=$location" } ?: ""
        url += "&language=$lang"

        HttpRequest.Builder(context,
            url,
            responseGenericListener(object : Response<GoogleMapApiTextSearch>() {
                override fun onSuccessfully(response: BzbsResponse, result: GoogleMapApiTextSearch?) {
                    // A reply that parses to a null result is still reported as unsuccessful, but
                    // with the raw response attached.
                    view?.responseMapApiTextSearch(result != null, response, result)
                }

                override fun onFailure(response: BzbsResponse?) {
                    // The base handling runs first, then the view is told of failure with a null
                    // result and a response that may itself be null.
                    super.onFailure(response)
                    view?.responseMapApiTextSearch(false, response, null)
                }

            }, GoogleMapApiTextSearch::class.java)
        ).method(HttpRequest.HttpMethod.GET)
            .build()
    }

    override fun callApiNearby(apiKey: String, location: String, radius: String?, lang: String) {
        // The parentheses are needed because `+` binds tighter than `?:`; without them
        // "&language=" would be added only when radius is null.
        val url = (radius
            ?.let { "https://maps.googleapis.com/maps/api/place/nearbysearch/json?key=$apiKey&location=$location&radius=$radius" }
            ?: "https://maps.googleapis.com/maps/api/place/nearbysearch/json?key=$apiKey&location=$location") + "&language=$lang"

        HttpRequest.Builder(context,
            url,
            responseGenericListener(object : Response<GoogleMapApiNearby>() {
                override fun onSuccessfully(response: BzbsResponse, result: GoogleMapApiNearby?) {
                    view?.responseMapApiNearby(result != null, response, result)
                }

                override fun onFailure(response: BzbsResponse?) {
                    super.onFailure(response)
                    view?.responseMapApiNearby(false, response, null)
                }

            }, GoogleMapApiNearby::class.java)
        ).method(HttpRequest.HttpMethod.GET)
            .build()
    }

    override fun callApiGeocode(apiKey: String, location: String, lang: String) {
        // Location is placed into latlng as given, e.g. "13.7,100.5", with no encoding.
        val url = "https://maps.googleapis.com/maps/api/geocode/json?latlng=$location&key=$apiKey&language=$lang"

        HttpRequest.Builder(context,
            url,
            responseGenericListener(object : Response<GoogleMapApiGeocode>() {
                override fun onSuccessfully(response: BzbsResponse, result: GoogleMapApiGeocode?) {
                    view?.responseMapApiGeocode(result != null, response, result)
                }

                override fun onFailure(response: BzbsResponse?) {
                    super.onFailure(response)
                    view?.responseMapApiGeocode(false, response, null)
                }

            }, GoogleMapApiGeocode::class.java)
        ).method(HttpRequest.HttpMethod.GET)
            .build()
    }

    override fun callApiQueryAutoComplete(apiKey: String, input: String, lang: String) {
        // Only the input text is encoded; key and language are inserted as they are.
        val url = "https://maps.googleapis.com/maps/api/place/queryautocomplete/json?key=$apiKey&language=$lang&input=${Uri.encode(input)}"

        HttpRequest.Builder(context,
            url,
            responseGenericListener(object : Response<GoogleMapApiQueryAutoComplete>() {
                override fun onSuccessfully(response: BzbsResponse, result: GoogleMapApiQueryAutoComplete?) {
                    view?.responseMapApiQueryAutoComplete(result != null, response, result)
                }

                override fun onFailure(response: BzbsResponse?) {
                    super.onFailure(response)
                    view?.responseMapApiQueryAutoComplete(false, response, null)
                }

            }, GoogleMapApiQueryAutoComplete::class.java)
        ).method(HttpRequest.HttpMethod.GET)
            .build()
    }

    override fun callApiPlaceDetail(apiKey: String, placeid: String, lang: String) {
        // The place id is inserted as given, after key and language.
        var url = "https://maps.googleapis.com/maps/api/place/details/json?key=$apiKey&language=$lang&placeid=$placeid"

        HttpRequest.Builder(context,
            url,
            responseGenericListener(object : Response<GoogleMapApiPlaceDetail>() {
                override fun onSuccessfully(response: BzbsResponse, result: GoogleMapApiPlaceDetail?) {
                    view?.responseMapApiPlaceDetail(result != null, response, result)
                }

                override fun onFailure(response: BzbsResponse?) {
                    super.onFailure(response)
                    view?.responseMapApiPlaceDetail(false, response, null)
                }

            }, GoogleMapApiPlaceDetail::class.java)
        ).method(HttpRequest.HttpMethod.GET)
            .build()
    }


}

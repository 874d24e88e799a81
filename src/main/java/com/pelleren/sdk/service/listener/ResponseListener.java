package com.pelleren.sdk.service.listener;

import com.pelleren.sdk.service.model.BzbsResponse;

/**
 * Receives the raw answer of one request, on the main thread. Written in Java so that Kotlin
 * subclasses may declare the parameters as nullable or not.
 */
public class ResponseListener {

    /** A 2xx answer; result holds the body text. */
    public void onSuccessfully(BzbsResponse response) {
    }

    /** Any other status or an I/O error; result holds the body text, if any. */
    public void onFailure(BzbsResponse response) {
    }

    /** A stored answer for a request sent with cache(true), delivered before the network one. */
    public void cache(String response) {
    }
}

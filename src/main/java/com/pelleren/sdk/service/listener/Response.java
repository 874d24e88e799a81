package com.pelleren.sdk.service.listener;

import com.pelleren.sdk.service.model.BzbsResponse;

/**
 * Receives an answer parsed into T (see BaseService.responseGenericListener), on the main thread.
 * Written in Java so that Kotlin subclasses may declare the parameters as nullable or not.
 */
public class Response<T> {

    /** A 2xx answer and its parsed result, null when the body is not JSON; JSON that does not parse goes to onFailure. */
    public void onSuccessfully(BzbsResponse response, T result) {
    }

    public void onFailure(BzbsResponse response) {
    }

    /** The raw stored answer for a request sent with cache(true). */
    public void cache(String response) {
    }
}

// Stand-in for the unserved Google Places SDK. A place search is a server's work, which is not rebuilt: the client
// that createClient hands out knows no places (see PlacesClient).
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.Collections;

public final class Places {
    private static volatile boolean initialized;

    private Places() {}

    public static synchronized void initialize(Context context, String apiKey) {
        if (context == null) throw new NullPointerException("Context must not be null.");
        initialized = true;
    }

    /** As with the real SDK, initialize must have been called first. */
    public static synchronized PlacesClient createClient(Context context) {
        if (!initialized) throw new IllegalStateException("Places must be initialized first.");
        return new EmptyPlacesClient();
    }

    /** Answers every search with no predictions and every place lookup with "not found". */
    private static final class EmptyPlacesClient implements PlacesClient {
        @Override
        public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(
                FindAutocompletePredictionsRequest request) {
            return Tasks.forResult(FindAutocompletePredictionsResponse.newInstance(Collections.emptyList()));
        }

        @Override
        public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
            return Tasks.forException(new ApiException(
                    new Status(CommonStatusCodes.ERROR, "NOT_FOUND: no place with id " + request.getPlaceId())));
        }
    }
}

// Stand-in for the unserved Google Places SDK. The client that createClient hands out asks the Places web service
// (maps.googleapis.com place/queryautocomplete and place/details) over HTTP on a background thread; the app's backend
// setting (system property pelleren.backend, through HttpRequest.backendUrl) sends it to the stand-in server.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelleren.sdk.service.http.HttpRequest;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class Places {
    private static volatile String key;

    private Places() {}

    public static synchronized void initialize(Context context, String apiKey) {
        if (context == null) throw new NullPointerException("Context must not be null.");
        key = apiKey;
    }

    /** As with the real SDK, initialize must have been called first. */
    public static synchronized PlacesClient createClient(Context context) {
        if (key == null) throw new IllegalStateException("Places must be initialized first.");
        return new WebPlacesClient(key);
    }

    private static final class WebPlacesClient implements PlacesClient {
        private static final Executor BACKGROUND = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "Places");
            t.setDaemon(true);
            return t;
        });
        private static final String API = "https://maps.googleapis.com/maps/api/place/";
        private final String key;

        WebPlacesClient(String key) { this.key = key; }

        @Override
        public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
            StringBuilder url = new StringBuilder(API + "queryautocomplete/json?input=" + encode(request.getQuery()));
            if (!request.getCountries().isEmpty()) url.append("&components=country:").append(encode(String.join("|country:", request.getCountries())));
            return Tasks.call(BACKGROUND, () -> {
                List<AutocompletePrediction> found = new ArrayList<>();
                JsonObject answer = get(url.toString());
                if (answer.has("predictions")) for (JsonElement p : answer.getAsJsonArray("predictions")) {
                    JsonObject o = p.getAsJsonObject();
                    found.add(new AutocompletePrediction(o.get("place_id").getAsString(), o.get("description").getAsString()));
                }
                return FindAutocompletePredictionsResponse.newInstance(found);
            });
        }

        @Override
        public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
            // The request's place fields are ignored: name, address and location are filled
            // whenever the answer holds them, whereas the Places SDK returns only the fields asked
            // for and leaves the rest null.
            return Tasks.call(BACKGROUND, () -> {
                JsonObject answer = get(API + "details/json?placeid=" + encode(request.getPlaceId()));
                if (!answer.has("result") || !answer.get("result").isJsonObject())
                    throw new ApiException(new Status(CommonStatusCodes.ERROR, "NOT_FOUND: no place with id " + request.getPlaceId()));
                JsonObject r = answer.getAsJsonObject("result");
                JsonObject at = r.has("geometry") ? r.getAsJsonObject("geometry").getAsJsonObject("location") : null;
                return FetchPlaceResponse.newInstance(new Place(text(r, "name"), text(r, "formatted_address"),
                        at == null ? null : new LatLng(at.get("lat").getAsDouble(), at.get("lng").getAsDouble())));
            });
        }

        private JsonObject get(String url) throws Exception {
            HttpURLConnection c = (HttpURLConnection) new URL(HttpRequest.backendUrl(url + "&key=" + encode(key))).openConnection();
            try (InputStreamReader in = new InputStreamReader(c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream(), StandardCharsets.UTF_8)) {
                if (c.getResponseCode() >= 400) throw new ApiException(new Status(CommonStatusCodes.NETWORK_ERROR, "HTTP " + c.getResponseCode()));
                return JsonParser.parseReader(in).getAsJsonObject();
            } finally {
                c.disconnect();
            }
        }

        private static String text(JsonObject o, String name) {
            return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : null;
        }

        private static String encode(String s) {
            return URLEncoder.encode(s == null ? "" : s, StandardCharsets.UTF_8);
        }
    }
}

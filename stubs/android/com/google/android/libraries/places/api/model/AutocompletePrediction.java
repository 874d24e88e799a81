// Stand-in for the unserved Google Places SDK: one autocomplete suggestion (place id and its full text).
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.style.CharacterStyle;

import androidx.annotation.Nullable;

public final class AutocompletePrediction {
    private final String placeId;
    private final String fullText;

    public AutocompletePrediction(String placeId, String fullText) {
        this.placeId = placeId;
        this.fullText = fullText;
    }

    public String getPlaceId() {
        return placeId;
    }

    /** The whole text; no query match is known here, so matchStyle marks nothing. */
    public SpannableString getFullText(@Nullable CharacterStyle matchStyle) {
        return new SpannableString(fullText);
    }
}

// Stand-in for the unserved Spanny library: a SpannableStringBuilder that appends text with spans over it, and puts
// a fresh span over every occurrence of a text already in the builder.
package com.binaryfork.spanny;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

public class Spanny extends SpannableStringBuilder {
    /** Makes a new span for each place findAndSpan marks (one span object can't cover two ranges). */
    public interface GetSpan {
        Object getSpan();
    }

    private static final int FLAGS = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;

    public Spanny() {
        super("");
    }

    public Spanny(CharSequence text) {
        super(text);
    }

    @Override
    public Spanny append(CharSequence text) {
        super.append(text);
        return this;
    }

    /** Appends text and sets each span over exactly that text. */
    public Spanny append(CharSequence text, Object... spans) {
        int start = length();
        super.append(text);
        for (Object span : spans) setSpan(span, start, length(), FLAGS);
        return this;
    }

    public Spanny findAndSpan(CharSequence textToSpan, GetSpan getSpan) {
        String needle = textToSpan.toString();
        if (needle.isEmpty()) return this;
        String haystack = toString();
        for (int at = haystack.indexOf(needle); at >= 0; at = haystack.indexOf(needle, at + needle.length())) {
            setSpan(getSpan.getSpan(), at, at + needle.length(), FLAGS);
        }
        return this;
    }
}

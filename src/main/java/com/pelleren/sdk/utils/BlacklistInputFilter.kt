package com.pelleren.sdk.utils

import android.text.InputFilter
import android.text.Spanned

/*
* Rejects any input that contains a character from the mask
* */
class BlacklistInputFilter(private val mask: String) : InputFilter {

    /**
     * Returning "" drops the whole inserted chunk, such as a full paste, if any character is in
     * mask. Returning null keeps it unchanged.
     */
    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        if (source == null)
            return null
        for (i in start until end)
            if (mask.indexOf(source[i]) >= 0)
                return ""
        return null
    }
}

package com.pelleren.sdk.utils

import android.text.InputFilter
import android.text.Spanned
import android.widget.TextView

/** The keyboard action that an EditText reported. */
enum class EditorAction { SEARCH, NONE, ENTER, DONE, NEXT, GO, PREV, SEND }

interface EditorActionListener {
    fun onEditorAction(action: EditorAction)
}

interface EditorActionViewListener {
    fun onEditorAction(view: TextView, action: EditorAction)
}

/** Drops any typed or pasted text that holds an emoji. */
class EmojiInputFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? =
        if (source.subSequence(start, end).toString().isEmoji()) "" else null
}

/*
 * Extension functions on EditText that turn IME actions and Enter key presses into EditorAction
 * values, add or replace input filters, and wrap lambdas in a TextWatcher. The three action
 * helpers differ in how they deliver the result: a lambda, an EditorActionListener, or an
 * EditorActionViewListener that also receives the view. Each action helper returns false from the
 * platform listener, so the default handling of the action still runs. Input filtering either
 * appends to the existing filters or replaces them with filterInvoice plus a length limit.
 */
package com.pelleren.sdk.utils

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText

fun EditText.setActionListener(
    imeOptions: Int,
    callback: (EditorAction) -> Unit
) {
    this.imeOptions = imeOptions
    // Enter is checked first, so a KeyEvent carrying Enter is reported as ENTER whatever the
    // actionId is.
    setOnEditorActionListener { v, actionId, event ->
        val action = when {
            event?.keyCode == KeyEvent.KEYCODE_ENTER -> EditorAction.ENTER
            actionId == EditorInfo.IME_ACTION_DONE -> EditorAction.DONE
            actionId == EditorInfo.IME_ACTION_NEXT -> EditorAction.NEXT
            actionId == EditorInfo.IME_ACTION_GO -> EditorAction.GO
            actionId == EditorInfo.IME_ACTION_NONE -> EditorAction.NONE
            actionId == EditorInfo.IME_ACTION_PREVIOUS -> EditorAction.PREV
            actionId == EditorInfo.IME_ACTION_SEARCH -> EditorAction.SEARCH
            actionId == EditorInfo.IME_ACTION_SEND -> EditorAction.SEND
            else -> EditorAction.NONE
        }
        // Unlisted ids, such as IME_ACTION_UNSPECIFIED, fall through to NONE, so the callback runs
        // once for every editor action.
        callback(action)
        // Returning false leaves the event unconsumed, so the default IME behaviour, such as
        // moving focus on NEXT, still happens after the callback.
        false
    }
}

fun EditText.addInputFilter(filter: InputFilter) {
    // Copying the current filters and appending keeps earlier filters such as length limits;
    // adding the same filter twice stores it twice.
    val filters = this.filters.toMutableList()
    filters.add(filter)
    this.filters = filters.toTypedArray()
}

/**
 * Appends a new EmojiInputFilter after any filters already set, rather than replacing them.
 */
fun EditText.disabledEmoji() = addInputFilter(EmojiInputFilter())

fun EditText.editorActionListener(actionListener: EditorActionListener, imeOptions: Int? = null) {
    // The existing imeOptions are overwritten only when a value is given; null keeps the current
    // setting.
    if (imeOptions != null) {
        this.imeOptions = imeOptions
    }
    setOnEditorActionListener { v, actionId, event ->
        when {
            // This when has no else branch, so an unlisted action id makes no listener call.
            event?.keyCode == KeyEvent.KEYCODE_ENTER -> actionListener.onEditorAction(EditorAction.ENTER)
            actionId == EditorInfo.IME_ACTION_DONE -> actionListener.onEditorAction(EditorAction.DONE)
            actionId == EditorInfo.IME_ACTION_NEXT -> actionListener.onEditorAction(EditorAction.NEXT)
            actionId == EditorInfo.IME_ACTION_GO -> actionListener.onEditorAction(EditorAction.GO)
            actionId == EditorInfo.IME_ACTION_NONE -> actionListener.onEditorAction(EditorAction.NONE)
            actionId == EditorInfo.IME_ACTION_PREVIOUS -> actionListener.onEditorAction(EditorAction.PREV)
            actionId == EditorInfo.IME_ACTION_SEARCH -> actionListener.onEditorAction(EditorAction.SEARCH)
            actionId == EditorInfo.IME_ACTION_SEND -> actionListener.onEditorAction(EditorAction.SEND)
        }
        false
    }
}

fun EditText.editorActionListenerView(
    actionListener: EditorActionViewListener,
    imeOptions: Int? = null
) {
    if (imeOptions != null) {
        this.imeOptions = imeOptions
    }
    // Same mapping as editorActionListener, but it passes the TextView v along, so one listener
    // can tell several fields apart.
    setOnEditorActionListener { v, actionId, event ->
        when {
            event?.keyCode == KeyEvent.KEYCODE_ENTER -> actionListener.onEditorAction(
                v,
                EditorAction.ENTER
            )
            actionId == EditorInfo.IME_ACTION_DONE -> actionListener.onEditorAction(
                v,
                EditorAction.DONE
            )
            actionId == EditorInfo.IME_ACTION_NEXT -> actionListener.onEditorAction(
                v,
                EditorAction.NEXT
            )
            actionId == EditorInfo.IME_ACTION_GO -> actionListener.onEditorAction(
                v,
                EditorAction.GO
            )
            actionId == EditorInfo.IME_ACTION_NONE -> actionListener.onEditorAction(
                v,
                EditorAction.NONE
            )
            actionId == EditorInfo.IME_ACTION_PREVIOUS -> actionListener.onEditorAction(
                v,
                EditorAction.PREV
            )
            actionId == EditorInfo.IME_ACTION_SEARCH -> actionListener.onEditorAction(
                v,
                EditorAction.SEARCH
            )
            actionId == EditorInfo.IME_ACTION_SEND -> actionListener.onEditorAction(
                v,
                EditorAction.SEND
            )
        }
        false
    }
}


fun EditText.disabledEmojiInvoice() {
    // Replaces the whole filter array, dropping any filter set earlier, including ones from
    // addInputFilter, and caps the text at 30 characters.
    filters = arrayOf(
        // disabled emoji
        filterInvoice,
        //disabled textInput max 30 ตัวอักษร
        InputFilter.LengthFilter(30)
    )
}

fun EditText.disabledEmojiImei() {
    // Same replacement as disabledEmojiInvoice, but with a 20 character cap.
    filters = arrayOf(
        // disabled emoji
        filterInvoice,
        //disabled textInput max 20 ตัวอักษร
        InputFilter.LengthFilter(20)
    )
}

/**
 * If any char from start to end is a UTF-16 surrogate or OTHER_SYMBOL, returning "" blocks the
 * whole insertion; null accepts it unchanged. For example, pasting "ab" plus a surrogate-pair
 * emoji inserts nothing, not "ab".
 */
private val filterInvoice = InputFilter { source, start, end, _, _, _ ->
    for (i in start until end) {
        val type = Character.getType(source[i])
        if (type == Character.SURROGATE.toInt() || type == Character.OTHER_SYMBOL.toInt()) {
            return@InputFilter ""
        }
    }
    null
}

/**
 * Each phase defaults to a no-op, so callers pass only the callbacks they need.
 */
fun EditText.addTextChangeListener(
    doBeforeTextChanged: (CharSequence?, Int, Int, Int) -> Unit = { _, _, _, _ -> },
    doOnTextChanged: (CharSequence?, Int, Int, Int) -> Unit = { _, _, _, _ -> },
    doAfterTextChanged: (Editable?) -> Unit = {}
) = addTextChangedListener(object : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        doAfterTextChanged(s)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        doBeforeTextChanged(s, start, count, after)
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        doOnTextChanged(s, start, before, count)
    }
})

/*
 * Shows an AlertDialog listing the token, user id and UUID, with buttons that pass the token or
 * user id to copyToClipBoard. The UUID is shown but has no copy button.
 */
package com.pelleren.sdk.utils

import android.content.Context
import android.content.DialogInterface
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog

fun Context.showInforDialog(token: String, userId: String, uuid: String) {
    var message = ""
    message += "Token: $token\n"
    message += "User Id: $userId\n"
    message += "UUID: $uuid"


    // The buttons are stacked vertically in this layout, which setView places below the message.
    val linearLayout = LinearLayout(this)
    linearLayout.layoutParams = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
    )
    linearLayout.orientation = LinearLayout.VERTICAL
    linearLayout.clipToPadding = false

    val buttonToken = Button(this)
    buttonToken.text = "Copy Token"
    buttonToken.layoutParams = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
    )
    // Inside the click lambda, this is still the Context, not the Button.
    buttonToken.setOnClickListener { copyToClipBoard(this, token) }
    linearLayout.addView(buttonToken)

    val buttonUserId = Button(this)
    buttonUserId.text = "Copy User ID"
    buttonUserId.layoutParams = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
    )
    buttonUserId.setOnClickListener {
        copyToClipBoard(this, userId)
    }
    linearLayout.addView(buttonUserId)

    AlertDialog.Builder(this)
        .setMessage(message)
        .setView(linearLayout)
        .setPositiveButton("Close") { _: DialogInterface?, _: Int -> }
        .create().show()
}

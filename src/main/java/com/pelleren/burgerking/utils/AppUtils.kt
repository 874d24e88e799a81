/*
 * Helpers for views and files. They save a bitmap as a PNG under public Pictures, colour a
 * SwipeRefreshLayout, pick Thai or English text, and link an EditText to a clear button.
 */
package com.pelleren.burgerking.utils

import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import android.view.View
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pelleren.burgerking.R
import com.pelleren.sdk.utils.color
import com.pelleren.sdk.utils.isThai
import com.pelleren.sdk.utils.setColor
import java.io.File
import java.io.FileOutputStream

fun Bitmap.saveBitmap(
    folder: String,
    fileName: String,
    callback: ((String) -> Unit)? = null,
    onFail: (() -> Unit)? = null
) {
    // The folder is nested under the device's public Pictures directory.
    val dir = File("${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)}/$folder")
    // have the object build the directory structure, if needed.
    if (dir.exists() || dir.mkdirs()) {
        val imageFile = File(dir, fileName)
        val imagePath: String = imageFile.absolutePath
        // If the write throws, onFail runs and the method returns, so callback is never called on
        // a failed write.
        try {
            val fout = FileOutputStream(imageFile)
            // The quality value 100 has no effect because PNG is lossless.
            compress(Bitmap.CompressFormat.PNG, 100, fout)
            fout.close()
        } catch (e: Exception) {
            e.printStackTrace()
            onFail?.invoke()
            return
        }
        // Callback receives the absolute path only after the file has been written and closed.
        callback?.invoke(imagePath)
    } else {
        // Reached when the folder neither exists nor can be created.
        onFail?.invoke()
    }
}

fun SwipeRefreshLayout.appSetColor() {
    val first = color(context, R.color.colorBbqBrown)
    val second = color(context, R.color.color_loading_circle)
    setColor(first, second)
}

/**
 * The JvmName is needed because this wrapper and the extension would otherwise share the same JVM
 * signature; with it, Java callers get a plain static method.
 */
@JvmName("appSetColorOf") fun appSetColor(view: SwipeRefreshLayout) = view.appSetColor()

fun Context.enOrTH(th: String, en: String): String {
    return if (isThai()) {
        th
    } else {
        en
    }
}

/**
 * Renamed for the same JVM signature reason as appSetColorOf.
 */
@JvmName("enOrTHOf") fun enOrTH(context: Context, th: String, en: String): String = context.enOrTH(th, en)

/**
 * The clear button shows only while the field holds text, and a tap on it empties the field.
 */
infix fun EditText.delEdittext(clear: View) {
    // The clear button's first state is set from the current text, because doAfterTextChanged only
    // reacts to later edits.
    clear.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    doAfterTextChanged { clear.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE }
    // Setting empty text fires the listener above, which then hides the clear button.
    clear.setOnClickListener { setText("") }
}

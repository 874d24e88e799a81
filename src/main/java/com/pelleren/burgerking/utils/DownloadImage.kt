package com.pelleren.burgerking.utils

import android.app.Activity
import android.graphics.BitmapFactory
import android.widget.Toast
import com.pelleren.burgerking.R
import com.pelleren.sdk.service.http.OkHttpBuilder
import okhttp3.Request

/**
 * Downloads an image from a URL off the main thread and saves it as a PNG under the public
 * Pictures folder named after the app, then tells the user how it went.
 */
class DownloadImage(private val activity: Activity) {

    fun execute(imageUrl: String?) {
        Thread {
            val bitmap = try {
                OkHttpBuilder().build(activity).newCall(Request.Builder().url(imageUrl.orEmpty()).build())
                    .execute().use { response ->
                        if (response.isSuccessful) BitmapFactory.decodeStream(response.body?.byteStream()) else null
                    }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            val done = { message: String ->
                activity.runOnUiThread { Toast.makeText(activity, message, Toast.LENGTH_LONG).show() }
            }
            if (bitmap == null) {
                done("Image download failed")
            } else {
                bitmap.saveBitmap(
                    activity.getString(R.string.app_name),
                    "image_${System.currentTimeMillis()}.png",
                    callback = { done("Image saved to $it") },
                    onFail = { done("Image could not be saved") }
                )
            }
        }.start()
    }
}

/*
 * Schedules callbacks onto the UI thread, onto a Handler after a delay in seconds, or through a
 * view's message queue. Only runnable passes the view to the callback; the others pass null.
 */
package com.pelleren.sdk.utils

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.view.View

class DelayUtils {
    companion object {
        //
        // Delay function
        //
        fun thread(mActivity: Activity, callback: ((View?) -> Unit)? = null) {
            mActivity.runOnUiThread {
                callback?.invoke(null)
            }
        }

        fun handler(callback: ((View?) -> Unit)? = null, sec: Double = 0.toDouble()) {
            // Handler() binds to the calling thread's Looper, so this must be called on a looper
            // thread. A sec of 1.5 becomes 1500 ms, and fractions of a millisecond are dropped.
            val handler = Handler()
            handler.postDelayed({ callback?.invoke(null) }, (sec * 1000).toLong())
        }

        fun handler(mContext: Context, callback: ((View?) -> Unit)? = null, sec: Double = 0.toDouble()) {
            val handler = Handler(mContext.mainLooper)
            handler.postDelayed({ callback?.invoke(null) }, (sec * 1000).toLong())
        }

        fun runnable(v: View, callback: ((View?) -> Unit)? = null) {
            v.post {
                callback?.invoke(v)
            }
        }
    }
}

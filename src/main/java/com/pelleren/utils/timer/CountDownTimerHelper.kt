package com.pelleren.utils.timer

import android.os.CountDownTimer

/**
 * Counts millisInFuture down on the main thread, calling onInterval with the time left every
 * interval milliseconds and onFinish at the end.
 */
class CountDownTimerHelper(private val millisInFuture: Number, private val interval: Long = 1000L) {
    private var intervalCallback: ((Long) -> Unit)? = null
    private var finishCallback: (() -> Unit)? = null
    private var timer: CountDownTimer? = null

    fun onInterval(callback: (Long) -> Unit) {
        intervalCallback = callback
    }

    fun onFinish(callback: () -> Unit) {
        finishCallback = callback
    }

    fun start() {
        stop()
        timer = object : CountDownTimer(millisInFuture.toLong(), interval) {
            override fun onTick(millisUntilFinished: Long) {
                intervalCallback?.invoke(millisUntilFinished)
            }

            override fun onFinish() {
                finishCallback?.invoke()
            }
        }.start()
    }

    fun stop() {
        timer?.cancel()
        timer = null
    }
}

/*
 * Runs submitted blocks one at a time, in submission order, on one shared background thread.
 */
package com.pelleren.sdk.utils

import java.util.concurrent.Executors

private val IO_EXECUTOR = Executors.newSingleThreadExecutor()

fun ioThread(f: () -> Unit) {
    IO_EXECUTOR.execute(f)
}

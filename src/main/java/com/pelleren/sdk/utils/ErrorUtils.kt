/*
 * Supplies an error print function and a Throwable Consumer, both with empty bodies.
 */
package com.pelleren.sdk.utils

import java.util.function.Consumer

object ErrorUtils {

    fun print(throwable: Throwable? = null) {
    }

    fun error(): Consumer<Throwable> = Consumer {
    }
}

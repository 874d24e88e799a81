/*
 * LiveData that holds Event wrappers. eventValue reads the current content through peekContent and
 * is null before any value is set.
 */
package com.pelleren.sdk.utils.event

import androidx.lifecycle.LiveData

abstract class LiveEvent<T> : LiveData<Event<T>> {
    constructor() : super()
    constructor(value: T) : super(Event(value))

    val eventValue: T?
        get() = value?.peekContent()
}

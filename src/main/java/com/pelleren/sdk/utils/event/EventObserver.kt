package com.pelleren.sdk.utils.event

import androidx.lifecycle.Observer

/**
 * Use this observer to handle the [Event] directly.
 *
 * [onEventUnhandledContent] is *only* called if the [Event]'s contents has not been handled.
 */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>> {
    /**
     * Null events and already handled content are ignored, so LiveData re-delivery does not rerun
     * the handler.
     */
    override fun onChanged(event: Event<T>) {
        event?.getContentIfNotHandled()?.let {
            onEventUnhandledContent(it)
        }
    }
}

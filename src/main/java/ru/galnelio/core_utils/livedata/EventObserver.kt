/*
 * Observes LiveDataEvent values and passes each event's content to the callback only on its first
 * read, skipping events that were already handled.
 */
package ru.galnelio.core_utils.livedata

import androidx.lifecycle.Observer

class EventObserver<T : Any>(
    private val onEventUnhandledContent: ((T) -> Unit)
) : Observer<LiveDataEvent<out T>> {

    override fun onChanged(t: LiveDataEvent<out T>) {
        t.content?.let { onEventUnhandledContent.invoke(it) }
    }

}

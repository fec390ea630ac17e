package ru.galnelio.osnova.livedata

import androidx.lifecycle.Observer

/**
 * Observes LiveData that carries one-shot events: the block gets each event's value once, the
 * first time it is observed; an event already consumed elsewhere is skipped.
 */
class EventObserver<T>(
    private val onEvent: (T) -> Unit
) : Observer<LiveDataEvent<T>> {

    override fun onChanged(value: LiveDataEvent<T>) {
        value.consume()?.let(onEvent)
    }
}

package ru.galnelio.osnova.livedata

import androidx.annotation.MainThread

/**
 * Event, value from which can be retrieved only once (consumed)
 */
open class LiveDataEvent<T>(private val value: T) {
	private var consumed: Boolean = false

	/**
	 * Consume event value
	 *
	 * @return event value if not consumed before, null otherwise
	 */
	@MainThread
	fun consume(): T? {
		// consumed is not synchronized, so first-consumer-wins holds only while every call stays
		// on the main thread.
		return if (consumed) {
			null
		} else {
			consumed = true
			value
		}
	}

	companion object
}

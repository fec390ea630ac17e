package ru.galnelio.core_utils.livedata

open class LiveDataEvent<T>(content: T) {

    // Returns the content on the first read only, null afterwards
    val content: T? = content
        get() {
            // The first read consumes the event for every observer, not just the reader.
            return if (handled) null else {
                handled = true
                field
            }
        }

    private var handled: Boolean = false

    companion object

}

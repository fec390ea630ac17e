/*
 * Wraps data in a LiveDataEvent and assigns it as the current value, which must happen on the main
 * thread.
 */
package ru.galnelio.core_utils.livedata.ktx

import androidx.annotation.MainThread
import androidx.lifecycle.MutableLiveData
import ru.galnelio.core_utils.livedata.LiveDataEvent

@MainThread
fun <T> MutableLiveData<LiveDataEvent<T>>.postEvent(data: T) {
    value = LiveDataEvent(data)
}

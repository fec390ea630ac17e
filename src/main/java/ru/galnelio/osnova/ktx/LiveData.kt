package ru.galnelio.osnova.ktx

import androidx.lifecycle.MutableLiveData

import ru.galnelio.core_utils.livedata.LiveDataEvent
import ru.galnelio.core_utils.livedata.ktx.postEvent

/**
 * Wraps data in a one-shot event for the given live data; set on the main thread like the
 * extension it calls.
 */
fun <T> postEvent(liveData: MutableLiveData<LiveDataEvent<T>>, data: T) {
    liveData.postEvent(data)
}

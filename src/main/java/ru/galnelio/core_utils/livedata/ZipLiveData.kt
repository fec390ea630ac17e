/*
 * Combines three LiveData into a Triple that is re-emitted whenever any source changes. Each
 * Triple carries the latest non-null values of the other two sources, while the emitting slot
 * holds the raw new value, which may be null.
 */
package ru.galnelio.core_utils.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

class ZipLiveData<A, B, C>(ld1: LiveData<A>, ld2: LiveData<B>, ld3: LiveData<C>) : MediatorLiveData<Triple<A?, B?, C?>>() {

    private var latestA: A? = null
    private var latestB: B? = null
    private var latestC: C? = null

    init {
        // Emits an all-null Triple so observers get a value before any source emits.
        this.value = Triple(latestA, latestB, latestC)

        addSource(ld1)  { if (it != null) latestA = it; this.value = Triple(it, latestB, latestC) }
        addSource(ld2)  { if (it != null) latestB = it; this.value = Triple(latestA, it, latestC) }
        addSource(ld3)  { if (it != null) latestC = it; this.value = Triple(latestA, latestB, it) }
    }
}

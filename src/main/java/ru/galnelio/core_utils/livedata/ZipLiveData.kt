package ru.galnelio.core_utils.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

class ZipLiveData<A, B, C>(ld1: LiveData<A>, ld2: LiveData<B>, ld3: LiveData<C>) : MediatorLiveData<Triple<A?, B?, C?>>() {

    private var l1: A? = null
    private var l2: B? = null
    private var l3: C? = null

    init {
        this.value = Triple(l1, l2, l3)

        // A null is emitted in its own slot, but the cached value stays the last non-null one for
        // other sources' emissions.
        addSource(ld1)  { if (it != null) l1 = it; this.value = Triple(it, l2, l3) }
        addSource(ld2)  { if (it != null) l2 = it; this.value = Triple(l1, it, l3) }
        addSource(ld3)  { if (it != null) l3 = it; this.value = Triple(l1, l2, it) }
    }
}

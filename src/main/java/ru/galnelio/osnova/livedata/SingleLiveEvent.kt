/*
 * Delivers each set value at most once per observer. Every observer is wrapped, and setValue marks
 * all current wrappers pending. A wrapper forwards a value only while pending, so a newly added
 * observer does not get the value already stored. With PreferFirstObserver, a value set while
 * nobody observes is kept for the next lifecycle observer.
 */
package ru.galnelio.osnova.livedata

import androidx.collection.ArraySet
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import ru.galnelio.core_utils.livedata.LiveEventConfig

open class SingleLiveEvent<T>(private val config: LiveEventConfig = LiveEventConfig.Normal) : MediatorLiveData<T>() {
    private val observers: ArraySet<ObserverWrapper<in T>> = ArraySet()
    private var pending: Boolean = false

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val exist = observers.firstOrNull {
            it.observer === observer
        }
        // A repeated observe with the same observer instance is ignored.
        if (exist == null) {
            ObserverWrapper(observer).apply {
                // Only the first lifecycle observer after such a set takes the value, because
                // clearing the flag keeps later ones from getting it; observeForever never takes
                // it.
                if (this@SingleLiveEvent.pending) {
                    this@SingleLiveEvent.pending = false
                    markPending()
                }
            }.also {
                observers.add(it)
                super.observe(owner, it)
            }
        }
    }

    override fun observeForever(observer: Observer<in T>) {
        val exist = observers.firstOrNull {
            it.observer === observer
        }
        if (exist == null) {
            ObserverWrapper(observer).also {
                observers.add(it)
                super.observeForever(it)
            }
        }
    }

    override fun removeObserver(observer: Observer<in T>) {
        // LiveData removes lifecycle-bound observers itself by passing the wrapper, so that case
        // comes first; otherwise the wrapper is found by its wrapped observer.
        if (observer is ObserverWrapper<*> && observers.remove(observer)) {
            super.removeObserver(observer)
            return
        }
        val iterator = observers.iterator()
        while (iterator.hasNext()) {
            val wrapper = iterator.next()
            if (wrapper.observer == observer) {
                iterator.remove()
                super.removeObserver(wrapper)
                break
            }
        }
    }

    override fun setValue(value: T) {
        if (config == LiveEventConfig.PreferFirstObserver && observers.isEmpty()) {
            pending = true
        }
        observers.forEach { it.markPending() }
        super.setValue(value)
    }

    private class ObserverWrapper<T>(val observer: Observer<in T>) : Observer<T> {
        private var pending = false
        override fun onChanged(value: T) {
            if (pending) {
                pending = false
                observer.onChanged(value)
            }
        }

        fun markPending() {
            pending = true
        }
    }
}

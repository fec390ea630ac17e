/*
 * Wraps each observer so that it receives a value only after setValue has marked that wrapper
 * pending. This drops the current value that LiveData replays on registration or reactivation.
 * Observers are tracked by identity in an ArraySet, so duplicate registrations are ignored.
 */
package ru.galnelio.core_utils.livedata

import androidx.annotation.MainThread
import androidx.collection.ArraySet
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 * LiveData that delivers each new value to every observer at most once.
 */
open class SingleLiveEvent<T>(
    private val config: LiveEventConfig = LiveEventConfig.Normal
) : MediatorLiveData<T>() {

    /**
     * Set only in PreferFirstObserver mode when a value arrives with no observers, and handed to
     * the next observer that is added through observe.
     */
    private var pending = false
    private val observers = ArraySet<ObserverWrapper<in T>>()

    private class ObserverWrapper<T>(private val observer: Observer<in T>) : Observer<T> {

        private var pending = false

        fun getObserver(): Observer<in T> {
            return observer
        }

        fun markPending() {
            pending = true
        }

        // Each markPending allows exactly one delivery, and the flag is cleared before the value
        // is forwarded.
        override fun onChanged(t: T) {
            if (pending) {
                pending = false
                observer.onChanged(t)
            }
        }

    }

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (observers.any { it.getObserver() === observer }) return
        val wrapper = ObserverWrapper(observer)
        if (pending) {
            pending = false
            wrapper.markPending()
        }
        observers.add(wrapper)
        super.observe(owner, wrapper)
    }

    /**
     * This path never consumes the class-level pending flag, so a value set before registration is
     * not delivered here.
     */
    override fun observeForever(observer: Observer<in T>) {
        if (observers.any { it.getObserver() === observer }) return
        val wrapper = ObserverWrapper(observer)
        observers.add(wrapper)
        super.observeForever(wrapper)
    }

    @MainThread
    override fun removeObserver(observer: Observer<in T>) {
        @Suppress("UNCHECKED_CAST")
        if (observer is ObserverWrapper<*> && observers.remove(observer as ObserverWrapper<in T>)) {
            super.removeObserver(observer)
            return
        }
        val iterator = observers.iterator()
        while (iterator.hasNext()) {
            val wrapper = iterator.next()
            if (wrapper.getObserver() == observer) {
                iterator.remove()
                super.removeObserver(wrapper)
                break
            }
        }
    }

    @MainThread
    override fun setValue(t: T?) {
        // Example: in PreferFirstObserver mode, setValue(x) with no observers sets pending. A
        // later observe call marks the new wrapper, so that first observer receives x and later
        // observers do not. In Normal mode, x reaches no one.
        if (config == LiveEventConfig.PreferFirstObserver && observers.isEmpty()) {
            pending = true
        }
        observers.forEach { it.markPending() }
        super.setValue(t)
    }

}

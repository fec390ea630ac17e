package ru.galnelio.osnova.mvvm.fragment.reposts

import androidx.lifecycle.SavedStateHandle

import kotlin.reflect.KProperty

// Reads the navigation argument named after the delegated property
class RepostsArgumentLookup(
    thisRef: RepostsViewModel,
    private val property: KProperty<*>,
    private val handle: SavedStateHandle
) : Function0<Int> {
    override fun invoke(): Int {
        // The cast throws when the key is missing or holds a non-Int value.
        return handle.get<Any>(property.name) as Int
    }
}

package ru.galnelio.osnova.mvvm.fragment.reposts

import androidx.lifecycle.SavedStateHandle
import kotlin.reflect.KProperty

// Reads the saved-state argument named after the delegated property
internal class RepostsViewModelArgument(
    model: RepostsViewModel,
    private val prop: KProperty<*>,
    private val handle: SavedStateHandle
) : () -> Int {
    /**
     * Reads on every call with no caching or default. It throws if the key is absent or not an
     * Int.
     */
    override fun invoke() = handle.get<Any>(prop.name) as Int
}

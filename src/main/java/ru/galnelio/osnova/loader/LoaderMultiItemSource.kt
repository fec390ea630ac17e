package ru.galnelio.osnova.loader

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.StateFlow

/**
 * Serves injected items, each tied to the feed position it comes before.
 */
abstract class LoaderMultiItemSource<F, I, O> : Source<F, O> {
    /**
     * Equality uses both fields, so the same element at two positions counts as two items.
     */
    data class InjectedItem<I>(
        val element: I,
        val beforeFeedPosition: Int
    )

    abstract val itemsFlow: StateFlow<List<InjectedItem<I>>>

    abstract fun loadInjectedItem(item: InjectedItem<I>, current: F, next: F?): List<O>

    /**
     * Reads the flow's current value once per call. Only the first item at a matching position
     * is loaded; an empty list has no row to inject before.
     */
    final override suspend fun load(requestPosition: Int, current: F?, above: F?): List<O> {
        val item = itemsFlow.value.first { it.beforeFeedPosition == requestPosition }
        return loadInjectedItem(item, current ?: return emptyList(), above)
    }

    final override fun containsPosition(requestPosition: Int): Boolean =
        itemsFlow.value.any { it.beforeFeedPosition == requestPosition }

    final override fun getItems(): List<LiveData<*>> = listOf(itemsFlow.asLiveData())
}

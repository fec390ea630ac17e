/*
 * Turns each Unit emitted on a flow into navigation from the bookmarks fragment to the category
 * picker.
 */
package ru.galnelio.osnova.mvvm.fragment

import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.FlowCollector
import ru.galnelio.osnova.GraphsDirections

internal class BookmarksAnyEventsCollector(
    private val fragment: BookmarksFragment,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // The value carries no data, so every emission triggers this same navigation.
        fragment.findNavController().navigate(GraphsDirections.showCategoryPicker())
    }
}

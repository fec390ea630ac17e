/*
 * Turns each Int from the view model into navigation through the open-item action, using the
 * fragment's NavController.
 */
package ru.galnelio.osnova.mvvm.fragment

import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.FlowCollector
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.ktx.navigateTo

internal class NavigationCollector(private val fragment: BookmarksFragment) :
    FlowCollector<Int> {
    override suspend fun emit(value: Int) = navigateToItem(value)

    private fun navigateToItem(item: Int) {
        // findNavController throws if the fragment is not hosted inside a navigation host, so
        // emissions must come while it is.
        fragment.findNavController()
            .navigateTo(GraphsDirections.actionOpenItem(item))
    }
}

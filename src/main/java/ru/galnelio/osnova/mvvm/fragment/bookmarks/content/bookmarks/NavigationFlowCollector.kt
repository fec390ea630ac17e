/*
 * Turns each emitted integer into navigation to the complex subsite destination, with default
 * navigation options.
 */
package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.bookmarks

import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.FlowCollector
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.ktx.navigateWithDefaultOptions

internal class NavigationFlowCollector(
    private val fragment: BookmarksFragment
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // findNavController throws unless the fragment sits inside a navigation host, so emit only
        // while attached.
        fragment.findNavController().navigateWithDefaultOptions(
            GraphsDirections.toComplexSubsite(value)
        )
    }
}

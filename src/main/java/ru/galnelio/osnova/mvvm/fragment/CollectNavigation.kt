/*
 * Collects objectFlow and navigates to the GraphsDirections.create() destination on each emission.
 */
package ru.galnelio.osnova.mvvm.fragment

import androidx.navigation.fragment.findNavController
import ru.galnelio.osnova.GraphsDirections

suspend fun collectNavigation(f: ProfileVotesFragment) {
    accessViewModel(f).objectFlow.collect {
        // The emitted value is ignored, so only the fact that something was emitted matters.
        f.findNavController().navigate(GraphsDirections.create())
    }
}

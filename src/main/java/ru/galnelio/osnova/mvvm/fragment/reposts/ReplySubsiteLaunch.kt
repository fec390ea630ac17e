/*
 * Opens the subsite screen for the subsite a reply refers to, using the generated subsite
 * direction from the navigation graph.
 */
package ru.galnelio.osnova.mvvm.fragment.reposts

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.GraphsDirections

internal class ReplySubsiteLaunch(
    private val subsiteId: Int,
    private val viewModel: RepostsViewModel
) {
  suspend fun run() {
    // Unlike the entry launches, no entry object is built; the subsite id goes straight into the
    // graph direction.
    val action = GraphsDirections.subsite(subsiteId)
    viewModel.navigate(ScreenData.ByNavDirections(action))
  }
}

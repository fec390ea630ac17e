/*
 * Navigates to the subsite screen for a clicked subsite id through the shared graph's subsite
 * direction and the view model's navigate call.
 */
package ru.galnelio.osnova.mvvm.fragment.reposts

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.GraphsDirections

internal class SubsiteClickedLaunch(
  private val viewModel: RepostsViewModel,
  private val subsiteId: Int
) {
  suspend fun run() {
    // Both this launch and the reply-subsite launch build the direction from the id alone.
    val action = GraphsDirections.subsite(subsiteId)
    viewModel.navigate(ScreenData.ByNavDirections(action))
  }
}

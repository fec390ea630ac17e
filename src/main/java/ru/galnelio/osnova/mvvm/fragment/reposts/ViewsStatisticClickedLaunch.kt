/*
 * Opens the post statistics screen for a post by wrapping its id in a statistics parameter and
 * navigating with the graph's statistics direction.
 */
package ru.galnelio.osnova.mvvm.fragment.reposts

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.feature_statistics.mvvm.model.PostStatisticsParam
import ru.galnelio.osnova.GraphsDirections

internal class ViewsStatisticClickedLaunch(
    private val postId: Int,
    private val viewModel: RepostsViewModel
  ) {
  suspend fun run() {
    // The Int post id is widened to Long, which loses nothing, so 42 becomes 42L.
    val param = PostStatisticsParam(postId.toLong())
    val action = GraphsDirections.postStatistics(param)
    viewModel.navigate(ScreenData.ByNavDirections(action))
  }
}

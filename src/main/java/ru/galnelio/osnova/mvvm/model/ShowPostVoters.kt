/*
 * Navigates to the author list screen for the post's voters, passing the post id and a fixed
 * second argument of 0.
 */
package ru.galnelio.osnova.mvvm.model

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.GraphsDirections

private suspend fun SearchModel.showPostVoters(postId: Int) {
    val direction = GraphsDirections.actionGlobalAuthorList(
        postId,
        0
    )
    this.navigateToScreen(ScreenData.ByNavDirections(direction))
}

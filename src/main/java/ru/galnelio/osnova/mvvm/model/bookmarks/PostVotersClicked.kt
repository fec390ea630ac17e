/*
 * Opens the post voters screen for the id, with 0 fixed as the second argument.
 */
package ru.galnelio.osnova.mvvm.model.bookmarks

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.GraphsDirections

internal suspend fun BookmarksModel.postVotersClicked(id: Int) {
    navigateTo(ScreenData.ByNavDirections(GraphsDirections.actionToPostVoters(id, 0)))
}

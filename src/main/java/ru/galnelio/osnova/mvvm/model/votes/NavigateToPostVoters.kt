/*
 * Navigates to the post voters screen for the given post by passing navigation directions to the
 * model, with saga type 0.
 */
package ru.galnelio.osnova.mvvm.model.votes

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.GraphsDirections

@Suppress("NOTHING_TO_INLINE")
private inline suspend fun navigateToPostVoters(model: ProfileVotesModel, postId: Int) {
    model.navigateTo(ScreenData.ByNavDirections(GraphsDirections.actionPostVoters(sagaId = postId, sagaType = 0)))
}

package ru.galnelio.osnova.mvvm.model.votes

import ru.galnelio.osnova.util.LikeHelper

class VoteStateChangedAction(
    private val model: ProfileVotesModel,
    private val entryId: Int,
    private val voteState: LikeHelper.VoteState
) {
    suspend operator fun invoke() {
        // Voting needs an authorized user; otherwise only signal through the flow
        if (!model.auth.isAuthorized()) {
            // The Unit emission carries no data, and voteState is dropped on this path.
            model.objectFlow.emit(Unit)
        } else {
            model.launchEntryVote(entryId, voteState)
        }
    }
}

/*
 * Computes and shows the like/dislike toggle for two IconCountView widgets: resolveVoteState
 * derives the next VoteState from the action and both views' states without changing them, and
 * applyVoteState sets the views from a VoteState, leaving at most one ACTIVE.
 */
package ru.galnelio.osnova.util

import ru.galnelio.osnova.view.widget.IconCountView
import ru.galnelio.osnova.view.widget.IconCountView.State

object LikeHelper {

    enum class LikeAction {
        LIKE, DISLIKE
    }

    data class ActionData(
        val action: LikeAction,
        val likeView: IconCountView,
        val dislikeView: IconCountView
    )

    data class UpdateData(
        val voteState: VoteState,
        val likeView: IconCountView,
        val dislikeView: IconCountView
    )

    enum class VoteState {
        NONE, LIKE, DISLIKE
    }

    /**
     * Returns ACTIVE only for a DISLIKE on a DEFAULT state; resolveVoteState feeds it the dislike
     * view, so a dislike toggles that view and a like clears it.
     */
    private fun nextLikeState(state: State, action: LikeAction) = when {
        action == LikeAction.LIKE -> State.DEFAULT
        action == LikeAction.DISLIKE && state == State.DEFAULT -> State.ACTIVE
        else -> State.DEFAULT
    }

    private fun nextDislikeState(state: State, action: LikeAction) = when {
        action == LikeAction.DISLIKE -> State.DEFAULT
        action == LikeAction.LIKE && state == State.DEFAULT -> State.ACTIVE
        else -> State.DEFAULT
    }

    private fun toVoteState(like: State, dislike: State) = when {
        like == State.ACTIVE -> VoteState.LIKE
        dislike == State.ACTIVE -> VoteState.DISLIKE
        else -> VoteState.NONE
    }

    /**
     * Example: LIKE with the like view already ACTIVE gives like DEFAULT and dislike DEFAULT, so
     * NONE; with the like view DEFAULT, like becomes ACTIVE and the result is LIKE.
     */
    fun resolveVoteState(actionData: ActionData): VoteState = with(actionData) {
        val likeState = nextDislikeState(likeView.state, action)
        val dislikeState = nextLikeState(dislikeView.state, action)
        return@with toVoteState(likeState, dislikeState)
    }

    fun applyVoteState(data: UpdateData) = with(data) {
        val likeState = if (voteState == VoteState.LIKE) State.ACTIVE else State.DEFAULT
        val dislikeState = if (voteState == VoteState.DISLIKE) State.ACTIVE else State.DEFAULT

        likeView.state = likeState
        dislikeView.state = dislikeState
    }

}

/*
 * Maps a vote state to its sign: none 0, like 1, dislike -1.
 */
package ru.galnelio.osnova.delegate.commentLike.ktx

import ru.galnelio.osnova.util.LikeHelper

fun LikeHelper.VoteState.getVoteSign() = when (this) {
    LikeHelper.VoteState.NONE -> 0
    LikeHelper.VoteState.LIKE -> 1
    LikeHelper.VoteState.DISLIKE -> -1
}

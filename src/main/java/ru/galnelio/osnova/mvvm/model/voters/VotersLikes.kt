/*
 * Holds like and dislike counts and returns the one matching a voter type.
 */
package ru.galnelio.osnova.mvvm.model.voters

import ru.galnelio.osnova.usecase.voters.Voter

data class VotersLikes(
    private val likes: Int,
    private val dislikes: Int,
) {
    fun countOf(type: Voter.Type): Int = when (type) {
        Voter.Type.LIKES -> likes
        Voter.Type.DISLIKES -> dislikes
    }
}

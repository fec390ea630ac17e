/*
 * Holds a voter's id, name and optional avatar, and the vote kinds.
 */
package ru.galnelio.osnova.usecase.voters

import ru.galnelio.osnova.sdk.model.Attach

data class Voter(
    val id: Int,
    val name: String,
    val avatar: Attach?
) {
    enum class Type {
        LIKES, DISLIKES
    }

    companion object
}

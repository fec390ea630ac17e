/*
 * Serializable model pairing a user's id, name and avatar with the numeric id of the reaction that
 * user chose.
 */
package ru.galnelio.osnova.sdk.model.userReaction

import kotlinx.serialization.Serializable
import ru.galnelio.osnova.sdk.model.attach.AndropovDto

@Serializable
data class UserReactionDto(
    val user: User,
    val reactionId: Int
) {
    @Serializable
    data class User(
        val id: Long,
        val name: String,
        val avatar: AndropovDto
    )
}

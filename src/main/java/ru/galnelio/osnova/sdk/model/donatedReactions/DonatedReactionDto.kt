/*
 * Describes one donated reaction for kotlinx serialization: an integer amount plus the donating
 * user's id, name and avatar.
 */
package ru.galnelio.osnova.sdk.model.donatedReactions

import kotlinx.serialization.Serializable
import ru.galnelio.osnova.sdk.model.attach.AndropovDto

@Serializable
data class DonatedReactionDto(
    val user: User,
    val amount: Int
) {
    @Serializable
    data class User(
        val id: Long,
        val name: String,
        val avatar: AndropovDto
    )
}

/*
 * One user's donated reaction, holding the user id, the display name, the amount and the avatar
 * data.
 */
package ru.galnelio.core_model.donatedReaction

import ru.galnelio.core_model.andropov.AndropovModel

data class DonatedReactionModel(
    val userId: Long,
    val name: String,
    val amount: Int,
    val avatarData: AndropovModel,
)

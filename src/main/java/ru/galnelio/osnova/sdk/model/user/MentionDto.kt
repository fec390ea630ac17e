/*
 * Serializable user mention in which id and name are required, while nickname, avatar and badgeId
 * default to null when missing.
 */
package ru.galnelio.osnova.sdk.model.user

import kotlinx.serialization.Serializable
import ru.galnelio.osnova.sdk.model.attach.AndropovDto

@Serializable
data class MentionDto(
    val id: Long,
    val name: String,
    val nickname: String? = null,
    val avatar: AndropovDto? = null,
    val badgeId: String? = null
)

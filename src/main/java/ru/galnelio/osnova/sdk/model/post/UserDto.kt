/*
 * Serializable user model where id, name and avatar must be present, and the other fields default
 * to null when their keys are missing.
 */
package ru.galnelio.osnova.sdk.model.post

import kotlinx.serialization.Serializable
import ru.galnelio.osnova.sdk.model.attach.AndropovDto

@Serializable
data class UserDto(
    val id: Long,
    val name: String,
    val avatar: AndropovDto,

    val badgeId: String? = null,
    val nickname: String? = null,
    val isPlus: Boolean? = null,
    val rating: Long? = null,
    val dateCreated: Long? = null,
    val counters: Counters? = null
) {
    /**
     * A counters object without an entries key decodes with entries set to 0.
     */
    @Serializable
    data class Counters(
        val entries: Int = 0
    )
}

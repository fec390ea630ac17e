/*
 * Serializable holder of an optional list of subsite credential records, with a removal by id that
 * returns a new copy.
 */
package ru.galnelio.osnova.sdk.model

import kotlinx.serialization.Serializable

@Serializable
data class SubsiteCredentialsDTO(
    val credentials: List<SubsiteCredential>? = null
) {
    /**
     * A null list stays null, and every entry with a matching id is dropped, duplicates included.
     */
    fun remove(id: String): SubsiteCredentialsDTO {
        return SubsiteCredentialsDTO(credentials?.filter { it.id != id })
    }
    
    @Serializable
    data class SubsiteCredential(
        val type: String? = null,
        val id: String? = null,
        val name: String? = null,
        val url: String? = null,
        val login: String? = null
    )
}

/*
 * Holds a badge's id, type and static uuid; the animated uuid may be absent.
 */
package ru.galnelio.osnova.db.entities

data class DBBadge(
    val id: String,
    val type: String,
    val staticUuid: String,
    val animatedUuid: String? = null
)

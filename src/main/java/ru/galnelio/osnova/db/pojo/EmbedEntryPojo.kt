/*
 * Describes an embedded entry as one serializable value that nests the database subsite and block
 * entities.
 */
package ru.galnelio.osnova.db.pojo

import kotlinx.serialization.Serializable
import ru.galnelio.osnova.db.entities.DBBlock
import ru.galnelio.osnova.db.entities.DBSubsite

/**
 * Every property has a default, so decoding input that omits a field yields 0, false or null
 * instead of failing.
 */
@Serializable
data class EmbedEntryPojo(
    val originalId: Int = 0,
    val author: DBSubsite? = null,
    val subsite: DBSubsite? = null,
    val title: String? = null,
    val date: Long? = null,
    val blocks: List<DBBlock>? = null,
    val isBlur: Boolean = false,
    val isEditorial: Boolean = false,
    val isNotAvailable: Boolean = false,
    val description: String? = null,
    val editorialNote: String? = null,
    val source: String? = null
)

/*
 * Holds an embedded entry decoded with kotlinx.serialization; since every property has a default,
 * JSON that omits any key still decodes, leaving nulls, false or zero.
 */
package ru.galnelio.osnova.sdk.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only originalId takes a different JSON key, "original_id"; every other property is read under
 * its own Kotlin name, such as "isBlur".
 */
@Serializable
data class EmbedEntry(
    @SerialName("original_id")
    val originalId: Int = 0,
    val author: SubsiteV2? = null,
    val subsite: SubsiteV2? = null,
    val title: String? = null,
    val date: Long? = null,
    val blocks: List<CoverBlock>? = null,
    val isBlur: Boolean = false,
    val isEditorial: Boolean = false,
    val isNotAvailable: Boolean = false,
    val warningFromEditor: String? = null,
    val description: String? = null,
    val source: String? = null,
)

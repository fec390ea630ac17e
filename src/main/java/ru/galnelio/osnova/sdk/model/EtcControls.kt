/*
 * Decodes a set of nullable boolean flags with kotlinx.serialization, mapping snake_case JSON keys
 * and camelCase JSON keys into separate properties.
 */
package ru.galnelio.osnova.sdk.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to false, so an absent key decodes as false. "edit_entry" and
 * "editEntry" fill different properties and are never merged, so reading one property ignores the
 * value sent under the other key.
 */
@Serializable
data class EtcControls(
    @SerialName("edit_entry") val editEntry: Boolean? = false,
    @SerialName("pin_content") val pinContent: Boolean? = false,
    @SerialName("unpublish_entry") val unpublishEntry: Boolean? = false,
    @SerialName("ban_subsite") val banSubsite: Boolean? = false,
    @SerialName("pin_comment") val pinComment: Boolean? = false,
    val remove: Boolean? = false,
    @SerialName("remove_thread") val removeThread: Boolean? = false,

    // v2 fields goes here
    @SerialName("editEntry") val editEntryV2: Boolean? = false,
    @SerialName("pinContent") val pinContentV2: Boolean? = false,
    @SerialName("unpublishEntry") val unpublishEntryV2: Boolean? = false,
    @SerialName("banSubsite") val banSubsiteV2: Boolean? = false,
    @SerialName("pinComment") val pinCommentV2: Boolean? = false,
    @SerialName("removeThread") val removeThreadV2: Boolean? = false,
    val edit: Boolean? = false
)

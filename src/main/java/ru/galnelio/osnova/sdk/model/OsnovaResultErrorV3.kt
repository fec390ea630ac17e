/*
 * Serializable error result whose data stays an unparsed JsonElement, so any JSON shape fits
 * there.
 */
package ru.galnelio.osnova.sdk.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class OsnovaResultErrorV3(
    var code: Int? = null,
    var message: String? = null,
    var data: JsonElement? = null
)

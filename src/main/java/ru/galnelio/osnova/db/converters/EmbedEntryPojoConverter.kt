/*
 * Converts an EmbedEntryPojo to and from a JSON string with the injected Json instance, passing
 * null through unchanged.
 */
package ru.galnelio.osnova.db.converters

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import ru.galnelio.osnova.db.pojo.EmbedEntryPojo

class EmbedEntryPojoConverter(private val json: Json) {
    fun fromEmbedEntryPojo(pojo: EmbedEntryPojo?) =
        pojo?.let { json.encodeToString(pojo) }

    /**
     * Malformed or mismatched JSON yields null instead of throwing, so a bad stored value reads
     * back as absent.
     */
    fun toEmbedEntryPojo(data: String?) =
        data?.let { runCatching { json.decodeFromString<EmbedEntryPojo>(it) }.getOrNull() }
}

/*
 * Builds the database row for a resolved locate URL from the network DTO, as the inverse of
 * LocateDbMapper. The DTO's type picks the typed shape its JSON data is decoded into. That object
 * is encoded again into the string stored as dataBlob, next to the URL and the raw type name.
 */
package ru.galnelio.data_locate.mapper

import javax.inject.Inject
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromJsonElement
import ru.galnelio.osnova.db.entities.LocateDb
import ru.galnelio.osnova.sdk.model.LocateDto

class LocateDbProvider @Inject constructor(
    private val json: Json
) {
    fun toDb(dto: LocateDto, url: String): LocateDb {
        // Decoding to the typed DTO and re-encoding keeps only the properties that DTO declares,
        // so the stored string has the shape LocateDbMapper later decodes. Data that does not fit
        // throws here, before any row exists.
        val blob = when(LocateDto.Type.fromName(dto.type)) {
            // Null data gives a null blob; the row is still built, but LocateDbMapper's
            // requireNotNull will reject it for this and every other data-carrying type.
            LocateDto.Type.POST -> dto.data?.let {
                val post = json.decodeFromJsonElement<LocateDto.Post>(it)
                json.encodeToString(post)
            }
            LocateDto.Type.COMMENT -> dto.data?.let {
                val comment = json.decodeFromJsonElement<LocateDto.Comment>(it)
                json.encodeToString(comment)
            }
            LocateDto.Type.COMMUNITY -> dto.data?.let {
                val subsite = json.decodeFromJsonElement<LocateDto.Subsite>(it)
                json.encodeToString(subsite)
            }
            LocateDto.Type.USER -> dto.data?.let {
                val subsite = json.decodeFromJsonElement<LocateDto.Subsite>(it)
                json.encodeToString(subsite)
            }
            LocateDto.Type.BLOG -> dto.data?.let {
                val subsite = json.decodeFromJsonElement<LocateDto.Subsite>(it)
                json.encodeToString(subsite)
            }
            LocateDto.Type.SECTION -> dto.data?.let {
                val subsite = json.decodeFromJsonElement<LocateDto.Subsite>(it)
                json.encodeToString(subsite)
            }
            LocateDto.Type.COMPANY -> dto.data?.let {
                val subsite = json.decodeFromJsonElement<LocateDto.Subsite>(it)
                json.encodeToString(subsite)
            }
            LocateDto.Type.STATIC_PAGE -> dto.data?.let {
                val subsite = json.decodeFromJsonElement<LocateDto.Subsite>(it)
                json.encodeToString(subsite)
            }
            // These types carry no payload, and the mapper builds their models without reading the
            // blob.
            LocateDto.Type.UNDEFINED, LocateDto.Type.PLUS -> null
        }

        return LocateDb(
            locateUrl = url,
            type = dto.type,
            dataBlob = blob
        )
    }
}

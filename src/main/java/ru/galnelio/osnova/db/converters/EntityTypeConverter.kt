/*
 * Converts lists, media, social accounts and the subsite subtype to and from stored strings. Long
 * and string lists are joined with a marker token, not JSON. Media and social-account lists go
 * through the injected Json. The subtype enum is stored by its constant name.
 */
package ru.galnelio.osnova.db.converters

import android.text.TextUtils
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import ru.galnelio.osnova.db.Embeds
import ru.galnelio.osnova.db.entities.DBSubsite
import ru.galnelio.osnova.sdk.model.SocialAccount

class EntityTypeConverter(private val json: Json) {
    companion object {
        /**
         * An element that itself contains this token would be split into several elements when
         * read back.
         */
        private const val SEPARATOR = "{ELEMENT_SEPARATOR}"
    }

    /**
     * Null is stored as "", which reads back as an empty list in toListLong and toListString, so
     * null never round-trips.
     */
    fun fromListLong(longs: List<Long>?): String {
        if (longs == null) {
            return ""
        }

        return TextUtils.join(SEPARATOR, longs)

    }

    fun toListLong(data: String?): List<Long>? {
        if (data == null) {
            return null
        }
        // Elements that do not parse as Long are dropped without error. For example, "" splits to
        // [""] and gives an empty list.
        return data.split(SEPARATOR).mapNotNull { it.toLongOrNull() }
    }

    fun fromListString(strings: List<String>?): String {
        if (strings == null) {
            return ""
        }

        return TextUtils.join(SEPARATOR, strings)
    }

    fun toListString(data: String?): List<String>? {
        if (data == null) {
            return null
        }

        // Without this check, "" would split to a one-element list [""]. A stored list holding
        // only "" therefore also reads back as empty.
        return if (data.isEmpty()) emptyList() else data.split(SEPARATOR)
    }

    /**
     * A null list is encoded by the Json instance rather than skipped, unlike the joined-list
     * converters above.
     */
    fun fromMedia(medias: List<Embeds.DBBlockMedia>?) = json.encodeToString(medias)
    fun toMedia(data: String) =
        runCatching { json.decodeFromString<List<Embeds.DBBlockMedia>>(data) }.getOrNull()

    fun fromSocialAccounts(accounts: List<SocialAccount>?) = json.encodeToString(accounts)
    fun toSocialAccounts(data: String) =
        runCatching { json.decodeFromString<List<SocialAccount>>(data) }.getOrNull()

    fun fromSubsiteType(type: DBSubsite.SubsiteSubType?) =
        type?.name

    /**
     * valueOf throws IllegalArgumentException for a name that matches no SubsiteSubType constant.
     */
    fun toSubsiteSubType(type: String?) =
        type?.let { DBSubsite.SubsiteSubType.valueOf(type) }
}

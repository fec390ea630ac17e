/*
 * Models one bookmarked item as a type string, a date and an optional entry or comment payload,
 * and is decoded through BookmarkItemSerializer instead of the generated serializer.
 */
package ru.galnelio.osnova.sdk.model

import kotlinx.serialization.Serializable
import ru.galnelio.osnova.sdk.serialization.BookmarkItemSerializer

@Serializable(with = BookmarkItemSerializer::class)
data class BookmarkItemResponse(
    val type: String = "",
    val date: Long = 0,
    val entryV2: EntryV2? = null,
    val comment: Comment? = null,
) {
    enum class Type(val typeName: String) {
        ENTRY("entry"),
        COMMENT("comment");

        companion object {
            /**
             * The lookup map is built once, when the enum loads, so byName returns null for any
             * name it does not know.
             */
            private val map = values().associateBy { it.typeName }
            fun byName(type: String): Type? = map[type]
        }
    }
}

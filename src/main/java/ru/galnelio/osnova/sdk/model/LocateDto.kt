/*
 * Holds a serializable locate result whose type string maps onto Type and whose data stays raw
 * JSON, with small nested id classes for payloads.
 */
package ru.galnelio.osnova.sdk.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class LocateDto(
    val type: String,
    val data: JsonElement? = null
) {
    enum class Type(val typeName: String) {
        SECTION("section"),
        COMPANY("company"),
        STATIC_PAGE("staticpage"),
        USER("user"),
        COMMUNITY("community"),
        BLOG("blog"),
        POST("entry"),
        COMMENT("comment"),
        PLUS("plus"),
        UNDEFINED("undefined");

        companion object {
            fun fromName(name: String): Type {
                // The match is exact, so "entry" gives POST, while an unknown or differently cased
                // name gives UNDEFINED instead of throwing.
                return entries.firstOrNull { it.typeName == name } ?: UNDEFINED
            }
        }
    }

    @Serializable
    data class Post(val id: Long)

    @Serializable
    data class Subsite(val id: Long)

    /**
     * The JSON key id maps to commentId, and entry is read as a nested Post object.
     */
    @Serializable
    data class Comment(
        @SerialName("id") val commentId: Long,
        @SerialName("entry") val post: Post
    )
}

/*
 * Models one serializable content block: a string type, an untyped JSON payload, an anchor and a
 * hidden flag, each defaulted so missing keys still decode.
 */
package ru.galnelio.osnova.sdk.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class CoverBlock (
    val type: String = "",
    val data: JsonElement? = null,
    val anchor: String = "",
    val hidden: Boolean = false
) {

    /**
     * Labels are the strings type may hold; BUTTON and EMBED map to differently spelled labels.
     */
    enum class Type(val label: String) {
        TEXT("text"),
        QUOTE("quote"),
        LINK("link"),
        MEDIA("media"),
        VIDEO("video"),
        TWEET("tweet"),
        TELEGRAM("telegram"),
        INCUT("incut"),
        NUMBER("number"),
        LIST("list"),
        AUDIO("audio"),
        DELIMITER("delimiter"),

        HEADER("header"),
        CODE("code"),

        QUIZ("quiz"),

        BUTTON("special_button"),

        PERSON("person"),
        EMBED("osnovaEmbed"),

        SPOTIFY("spotify"),
        YAMUSIC("yamusic"),

        WARNING("warning"),
        UNSUPPORTED("unsupported")
    }
}

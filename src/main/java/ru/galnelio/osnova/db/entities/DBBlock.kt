/*
 * Holds one content block of an entry as a serializable record: the entry keys, id, anchor and
 * hidden flag apply to every block, and Type sits beside nullable fields grouped under per-kind
 * comments. Only type lacks a default, so every construction must supply it.
 */
package ru.galnelio.osnova.db.entities

import kotlinx.serialization.Serializable

import ru.galnelio.osnova.db.Embeds

/**
 * With kotlinx serialization, fields missing from the input take their defaults, but input without
 * type fails to decode.
 */
@Serializable
data class DBBlock(
        var entryId: Int = 0,
        var entryTag: String = "",
        var entryIdTagName: String = "",
        var id: Int = 0,
        var type: Type,
        var anchor: String = "",
        var hidden: Boolean = false,
        var title: String? = null,
        var contentType: String? = null,

        // list
        var listItems: List<String>? = null,

        // code
        var code: String? = null,

        // media
        var media: List<Embeds.DBBlockMedia>? = null,

        // audio
        var audio: Embeds.DBBlockAudio? = null,

        // video
        var video: Embeds.DBBlockVideo? = null,

        // link
        var link: Embeds.DBBlockLink? = null,

        // number
        var number: Embeds.DBBlockNumber? = null,

        // header
        var header: Embeds.DBBlockHeader? = null,

        // button
        var button: Embeds.DBBlockButton? = null,

        // Incut
        var incut: Embeds.DBBlockIncut? = null,

        // Quote
        var quote: Embeds.DBBlockQuote? = null,

        // Quiz
        var quiz: Embeds.DBBlockQuiz? = null,

        // Social
        var social: Embeds.DBBlockSocial? = null,

        // Person
        var person: Embeds.DBBlockPerson? = null,

        // Embed
        var embed: Embeds.DBBlockEmbed? = null,

        // Universal
        var universalBox: Embeds.DBBlockUniversal? = null,

        var inAppSaveForever: Boolean = false
) {
    /**
     * Constants are encoded by name, so renaming one breaks decoding of data written under the old
     * name.
     */
    @Serializable
    enum class Type {
        TEXT,
        QUOTE,
        LINK,
        MEDIA,
        VIDEO,
        TWEET,
        TELEGRAM,
        INCUT,
        NUMBER,
        LIST,
        AUDIO,
        DELIMITER,
        HEADER,
        CODE,
        QUIZ,
        BUTTON,
        PERSON,
        EMBED,
        SPOTIFY,
        YAMUSIC,
        /**
         * A name not listed here fails decoding rather than falling back to this constant.
         */
        UNSUPPORTED
    }
}

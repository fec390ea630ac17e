package ru.galnelio.osnova.db

import kotlinx.serialization.Serializable

// Nested data types for entry controls, HTML layouts and messenger channels and messages.
class Embeds {
    data class MessengerChannel(
        var id : String,

        var idOriginal: String? = null,
        var type: Int? = null,
    )

    /**
     * Nullable fields without defaults, such as dtCreated and authorId, must still be passed
     * explicitly.
     */
    data class MessengerLastMessage(
        var id : String,

        var type: Int?,
        var authorId: String?,
        var authorTitle: String?,
        var authorLastSeen: String?,

        var text: String? = null,
        var status: Int = 0,
        var removed: Boolean = false,
        var dtCreated: Long?,
        var mediaCount: Int = 0,
        var paramsJson: String? = null
    )

    /**
     * Every flag defaults to false, so kotlinx.serialization treats each key as optional and
     * decodes a missing one as false.
     */
    @Serializable
    data class EntryEtcControls(
        // Entry controls stuff
        val editEntry: Boolean = false,
        val pinContent: Boolean = false,
        val unpublishEntry: Boolean = false,
        val banSubsite: Boolean = false,
        val remove: Boolean = false
    )

    data class Html(
        val layout: String?,
        val version: String?
    )
}

package ru.galnelio.osnova.db

import kotlinx.serialization.Serializable

class Embeds {

    data class Donate(val count: Int = 0)

    data class Donation(val amount: Int, val isDonated: Boolean)

    /**
     * Only enabled is required when decoding; any other field that is absent becomes null.
     */
    @Serializable
    data class EntryCommentEditor(
        val enabled: Boolean,
        val who: String? = null,
        val text: String? = null,
        val until: String? = null,
        val reason: String? = null,
        val type: String? = null,
    )

    /**
     * Comments, favorites and reposts are var and can be reassigned; the other counters are fixed.
     */
    data class EntryCounters(
        var comments: Int,
        var favorites: Int,
        var reposts: Int?,
        val hits: Int,
        val views: Int,
        val reads: Int?,
        val online: Int?,
        val total: Int,
    )
}

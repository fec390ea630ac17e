package ru.galnelio.osnova.db

import kotlinx.serialization.Serializable

class Embeds {

    /**
     * Fields are nullable but have no defaults, so each key must still be present.
     */
    @Serializable
    data class DBBlockQuote(
        val text: String?,
        val textSize: String?,
        val type: String?,
        val subline1: String?
    )
}

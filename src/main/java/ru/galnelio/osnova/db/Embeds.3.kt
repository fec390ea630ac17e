package ru.galnelio.osnova.db

import kotlinx.serialization.Serializable

/**
 * Nested classes are not inner and need no Embeds instance.
 */
public class Embeds {
    @Serializable
    @Deprecated("")
    public data class DBBlockIncut(
        val text: String?,
        val textSize: String?,
        val type: String?
    )

    /**
     * All fields are nullable, so stored nulls decode without error.
     */
    @Serializable
    public data class DBBlockLink(
        val url: String?,
        val title: String?,
        val description: String?,
        val domain: String?,
        val thumb: DBThumb?
    )

    @Serializable
    public data class DBBlockMedia(
        val title: String?,
        val andropovType: String?,
        val thumb: DBThumb?,
        val extService: DBExtService?
    )
}

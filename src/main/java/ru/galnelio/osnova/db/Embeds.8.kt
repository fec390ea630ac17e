package ru.galnelio.osnova.db

import kotlinx.serialization.Serializable

class Embeds {
    /**
     * Property names are the serialized keys; renaming breaks stored data.
     */
    @Serializable
    data class DBBlockVideo(
        val thumb: DBThumb?,
        val extService: DBExtService?,
        val time: Int?,
        val andropovType: String?
    )

    /**
     * Both fields are non-null, so decoding fails if either is missing.
     */
    @Serializable
    data class DBBlockUniversal(
        val type: String,
        val url: String
    )
}

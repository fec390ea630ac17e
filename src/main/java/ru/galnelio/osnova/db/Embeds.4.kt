package ru.galnelio.osnova.db

class Embeds {
    @Deprecated("")
    @kotlinx.serialization.Serializable
    data class DBBlockNumber(
        val number: String,
        val title: String
    )

    /**
     * All fields are nullable, so a person block may have no thumbnail, title or description.
     */
    @kotlinx.serialization.Serializable
    data class DBBlockPerson(
        val thumb: DBThumb?,
        val title: String?,
        val description: String?
    )

    /**
     * Callers must handle null bitrate, duration and audio flag.
     */
    @kotlinx.serialization.Serializable
    data class DBBlockMovie(
        val thumb: DBThumb?,
        val bitrate: Long?,
        val duration: Double?,
        val hasAudio: Boolean?,
        val andropovType: String?
    )
}

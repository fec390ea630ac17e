package ru.galnelio.osnova.db

import kotlinx.serialization.Serializable

@Suppress("SpellCheckingInspection")
class Embeds {
    /**
     * All fields default to null, so absent keys decode without error.
     */
    @Serializable
    data class DBThumb (
        var uuid: String? = null,
        var width: Int? = null,
        var height: Int? = null,
        var type: String? = null,
        var color: String? = null,
        val previewBase64: String? = null,
        var duration: Double? = null,
        var hasAudio: Boolean? = null,
        var bitrate: Long? = null,
        var size: Long? = null,
        var extService: DBExtService? = null,
        var andropovType: String? = null,
    ) {
        /**
         * Empty when uuid is null or "" and no external service is set; every other field is
         * ignored.
         */
        fun isEmpty(): Boolean = (uuid.isNullOrEmpty() && extService == null)
    }

    data class DBNotificationUser(
        val id: Int,
        val name: String?,
        val avatarUrl: String?,
    )

}

package ru.galnelio.osnova.db

import kotlinx.serialization.Serializable

// Embedded content holders: external video services and notification data.
data class Embeds(
    val image: DBMedia?,
    val v: DBMediaVideo?,
    val linkItem: LinkItem?,
    val external: DBExtService?,
    val ogLink: OgLink?,
    val embed: Embed?
) {

    /**
     * Every field defaults to null, so JSON with any key absent still decodes. For "vk", a present
     * [data] always wins over the proxy link even if its fields are null, and Kotlin templates
     * render a null value as the text "null".
     */
    @Serializable
    data class DBExtService(
        val name: String? = null,
        val id: String? = null,
        val mp4Url: String? = null,
        val data: Data? = null,
    ) {

        // Player embed URL for the service named by [name]; empty for unknown services.
        val embedLink: String get() = when (name) {
            "youtube" -> "https://www.youtube.com/embed/$id"
            "coub" -> "https://coub.com/embed/$id?&autostart=true"
            "ok" -> "https://ok.ru/videoembed/$id"
            "vimeo" -> "https://player.vimeo.com/video/$id?autoplay; fullscreen"
            "twitch-clip" -> "https://clips.twitch.tv/embed?clip=$id&autoplay=true&muted=false&parent=127.0.0.1"
            "twitch-video" -> "https://player.twitch.tv/?autoplay=true&video=v$id"
            "vk" -> data?.let {
                "https://vk.com/video_ext.php?oid=${it.oId}&id=${it.vId}&hash=${it.hash}&autoplay=1"
            } ?: "https://media.example/proxy/video/$id"
            else -> ""
        }

        /**
         * Only the "vk" branch of [embedLink] reads this, and it never uses [name].
         */
        @Serializable
        data class Data(
            val name: String? = null,
            val oId: String? = null,
            val vId: String? = null,
            val hash: String? = null
        )
    }

    data class DBNotificationMeta(
        val message: String?,
        val title: String?,
        val entityId: Long,
        val entityType: String,
    )

    data class DBNotificationAchievement(
        val id: Long,
        val previewUuid: String
    )
}

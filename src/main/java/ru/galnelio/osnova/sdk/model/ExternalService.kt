/*
 * Models a media item from an external service as a serializable data class, with its service id,
 * name, optional MP4 URL and extra identifiers; additional_data is decoded through a custom
 * serializer. The companion holds service id strings and format patterns whose %s slots take those
 * identifiers to build embed URLs.
 */
package ru.galnelio.osnova.sdk.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.galnelio.osnova.sdk.serialization.AdditionalDataNullOnArraySerializer

@Serializable
data class ExternalService(
    var id: String? = null,
    var name: String? = null,
    @SerialName("mp4_url") var mp4: String? = null,
    @SerialName("additional_data")
    @Serializable(with = AdditionalDataNullOnArraySerializer::class)
    var additionalData: AdditionalData? = null
) {

        /**
         * Every field defaults to null, so keys absent from the JSON decode without error.
         */
        @Serializable
    data class AdditionalData(
        var hash: String? = null,
        @SerialName("o_id") var oId: String? = null,
        @SerialName("v_id") var vId: String? = null
    )

    companion object {
        // Service IDs
        const val SERVICE_YOUTUBE = "youtube"
        const val SERVICE_COUB = "coub"
        const val SERVICE_IMGUR = "imgur"
        const val SERVICE_TWITCH_CLIP = "twitch-clip"
        const val SERVICE_TWITCH_VIDEO = "twitch-video"
        const val SERVICE_OK = "ok"
        const val SERVICE_VIMEO = "vimeo"
        const val SERVICE_VK = "vk"
        const val SERVICE_GFYCAT = "gfycat"
        const val SERVICE_GIPHY = "giphy"

        // Embed patterns
        const val EMBED_YOUTUBE = "https://www.youtube.com/embed/%s"
        const val EMBED_COUB = "https://coub.com/embed/%s?&autostart=true"
        const val EMBED_TWITCH_CLIP =
            "https://clips.twitch.tv/embed?clip=%s&autoplay=true&muted=false&parent=127.0.0.1"
        /**
         * The pattern already adds the "v" prefix, so passing "123" yields video=v123.
         */
        const val EMBED_TWITCH_VIDEO = "https://player.twitch.tv/?autoplay=true&video=v%s"
        const val EMBED_OK = "https://ok.ru/videoembed/%s"
        const val EMBED_VIMEO = "https://player.vimeo.com/video/%s?autoplay; fullscreen"
        /**
         * Three positional slots take their arguments in order: oid, id, hash.
         */
        const val EMBED_VK = "https://vk.com/video_ext.php?oid=%s&id=%s&hash=%s&autoplay=1"
        /**
         * The first slot takes a host name and the second a video identifier.
         */
        const val EMBED_VK_PROXY = "https://%s/proxy/video/%s"
    }
}

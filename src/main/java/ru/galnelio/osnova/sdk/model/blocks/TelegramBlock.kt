/*
 * Decodes a Telegram embed block from JSON and flattens it into values for display. Each
 * TelegramBlock getter walks telegram, then data, then tg_data, and returns null as soon as any
 * level is missing. TelegramData keeps photos and videos as raw JSON elements, so a payload of any
 * shape still decodes. getSocialMedias turns those arrays into SocialMedium entries, listing
 * videos first and then photos.
 */
package ru.galnelio.osnova.sdk.model.blocks

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import ru.galnelio.core_utils.media.Leonardo
import ru.galnelio.osnova.sdk.model.SocialMedium
import ru.galnelio.osnova.sdk.serialization.TelegramReplyToNullOnArraySerializer

@Serializable
data class TelegramBlock(
    val telegram: Telegram? = null,
    val title: String? = null,
) {

    fun getAuthor(): TelegramData.Author? = telegram?.data?.telegramData?.author

    /**
     * Unlike the nested method, this returns null rather than an empty list when the telegram,
     * data or tg_data level is absent.
     */
    fun getSocialMedias(): List<SocialMedium>? = telegram?.data?.telegramData?.getSocialMedias()

    fun getDate(): Long? = telegram?.data?.telegramData?.datetime

    fun getViews(): String? = telegram?.data?.telegramData?.views

    fun getUrl(): String? = telegram?.data?.telegramData?.url

    @Serializable
    data class Data(
        @SerialName("tg_data") val telegramData: TelegramData? = null
    )

    @Serializable
    data class Telegram(
        val data: Data? = null
    )

    @Serializable
    data class TelegramData(
        private val id: Long? = null,
        val url: String? = null,
        val text: String? = null,
        val author: Author? = null,
        private val photos: JsonElement? = null,
        private val videos: JsonElement? = null,
        val views: String? = null,
        val datetime: Long? = null,
        @SerialName("reply_to") @Serializable(TelegramReplyToNullOnArraySerializer::class) val replyTo: ReplyTo? = null,
    ) {

        // Media lists are only read when the server sent an array
        private val photosArray: JsonArray?
            get() = photos as? JsonArray

        private val videosArray: JsonArray?
            get() = videos as? JsonArray

        @Serializable
        data class Author(
            val url: String? = null,
            val name: String? = null,
            @SerialName("avatar_url") val avatarUrl: String? = null
        )

        @Serializable
        data class ReplyTo(
            val url: String? = null,
            val author: String? = null
        )

        fun getCover(): String? = author?.avatarUrl

        /**
         * Builds a new list on each call and returns it empty when neither field holds an array.
         * Array elements that are not JSON objects are skipped.
         */
        fun getSocialMedias(): List<SocialMedium> {
            val media = ArrayList<SocialMedium>()

            videosArray?.forEach { jsonElement ->
                val jsonObject = jsonElement as? JsonObject ?: return@forEach

                val url = jsonObject["src"]?.jsonPrimitive?.content ?: ""
                val coverUrl = jsonObject["thumbnail_url"]?.jsonPrimitive?.content ?: ""
                val ratioString = jsonObject["ratio"]?.jsonPrimitive?.content
                // A ratio that is missing or does not parse, such as "abc", becomes 0.0.
                val ratio = ratioString?.toDoubleOrNull() ?: 0.0

                // A video is added only when both src and thumbnail_url are present and non-empty.
                if (coverUrl.isNotEmpty() && url.isNotEmpty()) {
                    media += SocialMedium().apply {
                        type = 1
                        videoType = 0
                        setThumbnailUrl(coverUrl)
                        setMediaUrl(url)
                        // The thumbnail size is fixed at 500 by 500, whatever the video's real
                        // size.
                        thumbnailHeight = 500
                        thumbnailWidth = 500
                        this.ratio = ratio
                    }
                }
            }

            photosArray?.forEach { jsonElement ->
                val jsonObject = jsonElement as? JsonObject ?: return@forEach

                val server = jsonObject["leonardo_url"]?.jsonPrimitive?.content ?: ""
                // A missing leonardo_url still reaches withWebpFormat as an empty string. The
                // isNotEmpty check below then decides whether the photo is kept.
                val url = Leonardo.withWebpFormat(server)

                // A missing or non-numeric width or height becomes 0. Long.toInt keeps only the
                // low 32 bits.
                val width = jsonObject["width"]?.jsonPrimitive?.longOrNull ?: 0L
                val height = jsonObject["height"]?.jsonPrimitive?.longOrNull ?: 0L

                if (url.isNotEmpty()) {
                    media += SocialMedium().apply {
                        type = 1
                        setThumbnailUrl(url)
                        setMediaUrl(url)
                        thumbnailHeight = height.toInt()
                        thumbnailWidth = width.toInt()
                    }
                }
            }

            return media
        }
    }
}

/*
 * Holds an attachment's data payload for decoding with kotlinx.serialization. Every field is
 * nullable and defaults to null, so a JSON object that carries only some of these keys still
 * decodes. Some JSON keys are snake_case or lowercase, and SerialName maps them to the Kotlin
 * property names.
 */
package ru.galnelio.osnova.sdk.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.galnelio.osnova.sdk.model.blocks.TelegramBlock
import ru.galnelio.osnova.sdk.model.blocks.TweetBlock
import ru.galnelio.osnova.sdk.serialization.ExternalServiceNullOnArraySerializer

@Serializable
data class AttachData(
    var id: String? = null,
    var uuid: String? = null,
    var additionalData: String? = null,
    var type: String? = null,
    var color: String? = null,
    @SerialName("base64preview") var previewBase64: String? = null,
    var width: Int? = null,
    var height: Int? = null,
    var size: Long? = null,
    var name: String? = null,
    var title: String? = null,
    @SerialName("hostname") val hostName: String? = null,
    var description: String? = null,
    var url: String? = null,
    var image: Attach? = null,
    var thumbnail: Attach? = null,
    @Serializable(with = ExternalServiceNullOnArraySerializer::class)
    @SerialName("external_service") var externalService: ExternalService? = null,
    var bitrate: Long? = null,
    var duration: Double? = null,
    @SerialName("has_audio") var hasAudio: Boolean? = null,
    @SerialName("tweet_data") var tweetData: TweetBlock.TweetData? = null,
    @SerialName("tg_data") var telegramData: TelegramBlock.TelegramData? = null,
    val markdown: String? = null,
    var filename: String? = null,
    @SerialName("audio_info") var audioInfo: Audio? = null,
    val service: String? = null,
    @SerialName("box_data") val boxData: BoxData? = null,
    val time: Int? = null) {

    /**
     * url has no default, so a box_data object without a url key fails to decode.
     */
    @Serializable
    data class BoxData(val url: String)

    companion object {
        /**
         * This is the value the service field holds for Spotify attachments.
         */
        const val SERVICE_SPOTIFY = "spotify"
    }
}

/*
 * Models attachments as a type string plus raw JSON data, with nested serializable classes
 * describing payload shapes for audio, images, links, movies, Telegram posts, universal boxes and
 * videos. The outer class keeps data as an untyped JsonElement, so its shape can vary with type
 * and it can be decoded into one of the nested classes, each of which implements AndropovDataDto.
 * Link and Video nest further AndropovDto values, so the same type-plus-data shape recurs inside
 * them. JSON keys follow property names unless @SerialName maps a snake_case key.
 */
package ru.galnelio.osnova.sdk.model.attach

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * [AndropovDto] is the base dto for attached data.
 *
 * Each dto has a type and some additional data.
 */
@Serializable
data class AndropovDto(
    val type: String,
    val data: JsonElement
) {
    /**
     * Only info is renamed, to audio_info; framesCount is read under its camelCase name as
     * written.
     */
    @Serializable
    data class Audio(
        val uuid: String,
        val filename: String,
        val size: Long,
        @SerialName("audio_info")
        val info: Info
    ) : AndropovDataDto {
        @Serializable
        data class Info(
            val bitrate: Long,
            val duration: Double,
            val channel: String,
            val framesCount: Int,
            val format: String,
            @SerialName("listens_count")
            val listensCount: Int
        )
    }

    /**
     * When color, base64Preview or isVideo is absent from the JSON, decoding falls back to null,
     * null and false; the other fields are required.
     */
    @Serializable
    data class Image(
        val uuid: String,
        val type: String,
        val width: Int,
        val height: Int,
        val size: Long,
        val color: String? = null,
        val base64Preview: String? = null,
        val isVideo: Boolean = false
    ) : AndropovDataDto

    /**
     * Unlike title, description and hostname have no default, so decoding fails when either key is
     * missing.
     */
    @Serializable
    data class Link(
        val url: String,
        val title: String? = null,
        val description: String,
        val hostname: String,
        val image: AndropovDto? = null
    ) : AndropovDataDto

    /**
     * has_audio and duration have no default, so both must be present in the payload.
     */
    @Serializable
    data class Movie(
        val uuid: String,
        val type: String,
        val width: Int,
        val height: Int,
        val size: Long,
        val color: String? = null,
        @SerialName("has_audio")
        val hasAudio: Boolean,
        val duration: Double
    ) : AndropovDataDto

    @Serializable
    data class Telegram(
        @SerialName("tg_data")
        val tgData: TgData,
        @SerialName("tg_data_encoded")
        val tgDataEncoded: String
    ) : AndropovDataDto {
        /**
         * photos and videos have no default, so each key must be present, though an empty array
         * decodes fine; views is text while datetime is a number.
         */
        @Serializable
        data class TgData(
                val id: Int,
                val url: String,
                val version: Int,
                val text: String,
                val author: Author,
                val photos: List<Photo>,
                val videos: List<Video>,
                val views: String,
                val datetime: Long,
                @SerialName("is_supported")
                val isSupported: Boolean
        ) {
            @Serializable
            data class Author(
                val name: String,
                @SerialName("avatar_url")
                val avatarUrl: String,
                val url: String
            )

            @Serializable
            data class Photo(
                val width: Int,
                val height: Int,
                @SerialName("leonardo_url")
                val leonardoUrl: String
            )

            @Serializable
            data class Video(
                val src: String,
                @SerialName("thumbnail_url")
                val thumbnailUrl: String,
                val ratio: Double,
                val width: Int,
                val height: Int
            )
        }
    }

    @Serializable
    data class UniversalBox(
        val service: String,
        @SerialName("box_data")
        val boxData: BoxData
    ) : AndropovDataDto {
        /**
         * Only url is required here; every other box field may be missing and becomes null.
         */
        @Serializable
        data class BoxData(
            val id: String? = null,
            val url: String,
            val src: String? = null,
            val type: String? = null,
            @SerialName("data_encoded")
            val dataEncoded: String? = null
        )
    }

    /**
     * The thumbnail is a full AndropovDto, so its payload is again a type with raw data that still
     * needs decoding.
     */
    @Serializable
    data class Video(
        val thumbnail: AndropovDto,
        val width: Int,
        val height: Int,
        val time: Int,
        @SerialName("external_service")
        val externalService: ExternalServiceDto
    ) : AndropovDataDto
}

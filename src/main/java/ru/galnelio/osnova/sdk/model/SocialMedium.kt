/*
 * Holds one media item decoded by kotlinx.serialization, mapping snake_case keys onto private URL
 * fields that are read through getters stripping size suffixes and written through the setter
 * methods.
 */
package ru.galnelio.osnova.sdk.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SocialMedium(
        var type: Int? = null,
        var videoType: Int = VIDEO_TYPE_NONE,

        @SerialName("thumbnail_url")
        private var thumbnailUrl: String? = null,

        @SerialName("media_url")
        private var mediaUrl: String? = null,

        @SerialName("thumbnail_width")
        var thumbnailWidth: Int? = null,

        @SerialName("thumbnail_height")
        var thumbnailHeight: Int? = null,

        var ratio: Double? = null,
        var mediaType: String? = null,
) {
    // Thumbnail URL without size suffixes; a placeholder URL when none is set.
    val thumbnailSource: String
        get() {
            // Every occurrence of either suffix is removed, so "a.jpg:medium" yields "a.jpg";
            // unlike getThumbnailUrl, ":orig" is dropped here too.
            val url = thumbnailUrl?.replace(":medium", "")?.replace(":orig", "")
            return if (null != url) url else "http://null"
        }

    /**
     * Only ":orig" is stripped, so a ":medium" suffix survives.
     */
    val getMediaUrl: String?
        get() = mediaUrl?.replace(":orig", "")

    val getThumbnailUrl: String?
        get() = thumbnailUrl?.replace(":medium", "")

    fun setMediaUrl(mediaUrl: String) {
        this.mediaUrl = mediaUrl
    }

    fun setThumbnailUrl(thumbnailUrl: String) {
        this.thumbnailUrl = thumbnailUrl
    }

    companion object {
        const val TYPE_IMAGE = 1
        const val TYPE_VIDEO = 2
        const val VIDEO_TYPE_MP4 = 0
        /**
         * Default for videoType when no video type is given.
         */
        const val VIDEO_TYPE_NONE = -1
    }
}

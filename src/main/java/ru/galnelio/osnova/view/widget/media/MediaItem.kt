/*
 * Flattens stored media blocks (plain thumbs, movies, videos and media lists) into one MediaItem
 * shape that views can show. Each factory takes the cover uuid from the thumb, builds a 1000-wide
 * preview as the cover URL, and fills the media and original URLs. resolveMediaUrl and
 * resolveThumbUrl choose between a still image and an mp4 source by thumb type. Every source is
 * taken as nullable and read with safe calls.
 */
package ru.galnelio.osnova.view.widget.media

import ru.galnelio.osnova.db.Embeds.DBBlockMedia
import ru.galnelio.osnova.db.Embeds.DBBlockMovie
import ru.galnelio.osnova.db.Embeds.DBBlockVideo
import ru.galnelio.osnova.db.Embeds.DBExtService
import ru.galnelio.osnova.db.Embeds.DBThumb
import ru.galnelio.osnova.leonardo.LeonardoOsnova

data class MediaItem(
        val entryId: Int,
        val coverUuid: String?,
        val coverUrl: String?,
        val mediaUrl: String?,
        val originalUrl: String?,
        val title: String?,
        val time: Double?,
        val hasAudio: Boolean?,
        val thumb: DBThumb?,
        val extService: DBExtService?
) {
    /**
     * True only when an external service has a name and the thumb is not a gif; a null thumb type
     * counts as not gif.
     */
    val hasPlayableEmbed: Boolean
        get() = extService?.name != null && thumb?.type != "gif"

    companion object {
        fun fromThumb(entryId: Int, thumb: DBThumb?) = MediaItem(
                entryId,
                thumb?.uuid,
                LeonardoOsnova.buildPreviewUrl(1000, thumb?.uuid),
                resolveThumbUrl(thumb, false),
                resolveThumbUrl(thumb, true),
                null,
                thumb?.duration,
                thumb?.hasAudio,
                thumb,
                null)

        /**
         * Media and original URLs are the same mp4 built from the thumb uuid; duration and audio
         * prefer the movie's own values and fall back to the thumb's.
         */
        fun fromMovie(entryId: Int, movie: DBBlockMovie?) = MediaItem(
                entryId,
                movie?.thumb?.uuid,
                LeonardoOsnova.buildPreviewUrl(1000, movie?.thumb?.uuid),
                LeonardoOsnova.buildMp4Url(movie?.thumb?.uuid),
                LeonardoOsnova.buildMp4Url(movie?.thumb?.uuid),
                null,
                movie?.duration ?: movie?.thumb?.duration,
                movie?.hasAudio ?: movie?.thumb?.hasAudio,
                movie?.thumb,
                null)

        /**
         * Media and original both point at the external service's embed link; the video's integer
         * time, widened to Double, wins over the thumb duration.
         */
        fun fromVideo(entryId: Int, video: DBBlockVideo?) = MediaItem(
                entryId,
                video?.thumb?.uuid,
                LeonardoOsnova.buildPreviewUrl(1000, video?.thumb?.uuid),
                video?.extService?.embedLink,
                video?.extService?.embedLink,
                null,
                video?.time?.toDouble() ?: video?.thumb?.duration,
                video?.thumb?.hasAudio,
                video?.thumb,
                video?.extService)

            /**
             * Maps each block one-to-one, so a null block still yields an item; a null list yields
             * null rather than an empty list.
             */
            fun fromMediaList(entryId: Int, list: List<DBBlockMedia?>?) = list?.map { block ->
                    MediaItem(
                            entryId,
                            block?.thumb?.uuid,
                            LeonardoOsnova.buildPreviewUrl(1000, block?.thumb?.uuid),
                            resolveMediaUrl(block, false),
                            resolveMediaUrl(block, true),
                            block?.title,
                            block?.thumb?.duration,
                            block?.thumb?.hasAudio,
                            block?.thumb,
                            block?.extService)
                    }

            fun resolveMediaUrl(block: DBBlockMedia?, highRes: Boolean): String? {
                // Anything not typed gif or mp4, a null type included, is an image: low res gets
                // the 1000 preview, high res buildCroppedUrl with null sizes. For gif or mp4,
                // gfycat, imgur and giphy supply their own mp4Url, otherwise an mp4 is built from
                // the uuid; e.g. a gif from giphy returns extService.mp4Url at both resolutions.
                if (!arrayOf("gif", "mp4").contains(block?.thumb?.type)) return if (!highRes) LeonardoOsnova.buildPreviewUrl(1000, block?.thumb?.uuid) else LeonardoOsnova.buildCroppedUrl(null, null, false, block?.thumb?.uuid)
                return if (block?.extService?.name == "gfycat" || block?.extService?.name == "imgur" || block?.extService?.name == "giphy")
                    block?.extService?.mp4Url else LeonardoOsnova.buildMp4Url(block?.thumb?.uuid)
            }

            fun resolveThumbUrl(thumb: DBThumb?, highRes: Boolean): String? {
                // Same rule as resolveMediaUrl, but the service is read from the thumb itself.
                if (!arrayOf("gif", "mp4").contains(thumb?.type)) return if (!highRes) LeonardoOsnova.buildPreviewUrl(1000, thumb?.uuid) else LeonardoOsnova.buildCroppedUrl(null, null, false, thumb?.uuid)

                return if (thumb?.extService?.name == "gfycat" || thumb?.extService?.name == "imgur" || thumb?.extService?.name == "giphy")
                    thumb?.extService?.mp4Url else LeonardoOsnova.buildMp4Url(thumb?.uuid)
            }
    }
}

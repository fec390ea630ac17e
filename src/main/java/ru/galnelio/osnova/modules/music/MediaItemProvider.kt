/*
 * Turns a post's audio fields into a Media3 MediaItem that a MediaController can play. A missing
 * title or artist falls back to a string resource, and a missing icon falls back to a bundled
 * drawable URI. The post, author and media ids travel in the metadata extras, so code holding only
 * the metadata can map the playing item back to its post.
 */
package ru.galnelio.osnova.modules.music

import android.content.Context
import androidx.core.os.bundleOf
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class MediaItemProvider @Inject constructor(
    @ApplicationContext private val context: Context
) {

    fun buildMediaItem(
        postId: Int,
        authorId: Int,
        mediaId: String,
        title: String?,
        artist: String?,
        mediaUrl: String,
        iconUrl: String?
    ): MediaItem {
        // The same placeholder string is used for a missing artist and a missing title
        val resolvedArtist = if (artist.isNullOrEmpty()) context.getString(2132018059) else artist
        val resolvedTitle = if (title.isNullOrEmpty()) context.getString(2132018059) else title
        // Only null triggers this fallback, so an empty iconUrl is kept as it is, unlike title and
        // artist.
        val displayIconUri = iconUrl ?: "android.resource://ru.galnelio.dtf/drawable/2131231532"
        return MediaItem.Builder().apply {
            setUri(mediaUrl)
            setMediaId(mediaId)
            setMediaMetadata(MediaMetadata.Builder().apply {
                setTitle(resolvedTitle)
                setArtist(resolvedArtist)
                setSubtitle(resolvedArtist)
                // The track number is just the id's hash, so it can be negative and two ids can
                // collide; it gives no ordering.
                setTrackNumber(mediaId.hashCode())
                // MusicConnection.isCurrentMediaId reads the "ru.galnelio.MEDIA_ID" key back from
                // these extras.
                setExtras(bundleOf(
                    "ru.galnelio.DISPLAY_ICON_URI" to displayIconUri,
                    "ru.galnelio.POST_ID" to postId,
                    "ru.galnelio.MEDIA_ID" to mediaId,
                    "ru.galnelio.AUTHOR_ID" to authorId
                ))
            }.build())
        }.build()
    }

}

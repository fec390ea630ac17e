/*
 * Holds metadata for the single track to play. Each setMediaItem call builds one
 * MediaMetadataCompat and replaces the whole list with it, so earlier items are dropped. Callers
 * can read the list but cannot assign it.
 */
package ru.galnelio.osnova.modules.music

import android.content.ContentResolver
import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import android.support.v4.media.MediaMetadataCompat

import javax.inject.Inject
import javax.inject.Singleton

import ru.galnelio.dtf.R

@Singleton
class MusicSource @Inject constructor(
    @ApplicationContext private val context: Context
) {
    // Default artwork drawable, appended to the android.resource scheme
    private val resourceUriSuffix = "://ru.galnelio.dtf/drawable/2131231415"

    var mediaItems: List<MediaMetadataCompat> = emptyList()
        private set

    fun setMediaItem(mediaId: String, entryId: Int, title: String?, artist: String?, mediaUrl: String, iconUri: String? = null) {
        // A null or empty artist falls back to the same no-title string used for a missing title.
        val artistTitle = if (artist.isNullOrEmpty()) context.getString(R.string.media_player_no_title) else artist
        val audioTitle = if (title.isNullOrEmpty()) context.getString(R.string.media_player_no_title) else title

        val builder = MediaMetadataCompat.Builder()
        builder.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, artistTitle)
        builder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, artistTitle)
        builder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, audioTitle)
        // When no icon URI is given, the artwork falls back to a drawable addressed through the
        // android.resource scheme plus the suffix above.
        builder.putString(
            MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI,
            iconUri ?: ContentResolver.SCHEME_ANDROID_RESOURCE + resourceUriSuffix
        )
        // The entry id is stored as a long under a custom key, and the media URI is stored under a
        // raw key string.
        builder.putLong("com.example.android.uamp.media.METADATA_KEY_UAMP_ENTRY_ID", entryId.toLong())
        builder.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, mediaId)
        builder.putString("android.media.metadata.MEDIA_URI", mediaUrl)
        mediaItems = listOf(builder.build())
    }
}

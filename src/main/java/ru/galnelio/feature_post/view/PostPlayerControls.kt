package ru.galnelio.feature_post.view

import androidx.media3.common.MediaMetadata

import kotlinx.coroutines.flow.Flow

/**
 * The app's audio playback as seen by post headers: whether something plays, and what.
 */
interface PostPlayerControls {
    val playbackState: Flow<Boolean>

    val playbackEvents: Flow<MediaMetadata?>

    /** Whether the media with this id is the one loaded in the player. */
    fun isCurrentMedia(mediaId: String?): Boolean

    /** Starts this post's audio in the app's player. */
    fun play(authorId: Int, authorName: String?, title: String?, postId: Int, audioUrl: String)

    fun pause()
}

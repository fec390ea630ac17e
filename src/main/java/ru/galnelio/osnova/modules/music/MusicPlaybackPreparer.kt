/*
 * Prepares playback for a media session only from a URI: the URI-prepare callback passes the URI
 * to the constructor lambda. Plain, media-ID and search preparation are accepted but do nothing,
 * and custom commands are declined by returning false.
 */
package ru.galnelio.osnova.modules.music

import android.net.Uri
import android.os.Bundle
import android.os.ResultReceiver
import android.support.v4.media.session.PlaybackStateCompat

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector

class MusicPlaybackPreparer(private val playerPrepared: (Uri) -> Unit) : MediaSessionConnector.PlaybackPreparer {
    override fun onPrepare(playWhenReady: Boolean) = Unit

    /**
     * Advertises the prepare and play variants for media ID, search and URI, although only the URI
     * variant has any effect here.
     */
    override fun getSupportedPrepareActions(): Long {
        return PlaybackStateCompat.ACTION_PREPARE or
            PlaybackStateCompat.ACTION_PREPARE_FROM_MEDIA_ID or
            PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID or
            PlaybackStateCompat.ACTION_PREPARE_FROM_SEARCH or
            PlaybackStateCompat.ACTION_PLAY_FROM_SEARCH or
            PlaybackStateCompat.ACTION_PREPARE_FROM_URI or
            PlaybackStateCompat.ACTION_PLAY_FROM_URI
    }

    override fun onCommand(player: Player, command: String, extras: Bundle?, cb: ResultReceiver?): Boolean = false

    override fun onPrepareFromMediaId(mediaId: String, playWhenReady: Boolean, extras: Bundle?) = Unit

    /**
     * The playWhenReady flag and the extras are ignored, so the lambda alone decides whether
     * playback starts.
     */
    override fun onPrepareFromUri(uri: Uri, playWhenReady: Boolean, extras: Bundle?) {
        playerPrepared.invoke(uri)
    }

    override fun onPrepareFromSearch(query: String, playWhenReady: Boolean, extras: Bundle?) = Unit
}

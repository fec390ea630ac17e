/*
 * Connects to a media session service through a Media3 MediaController and mirrors the player's
 * state into read-only StateFlows. initialize builds the controller asynchronously, attaches the
 * listener and then lets syncState copy the current state once. After that, PlayerListener
 * callbacks keep the flows current, and while playing a coroutine polls the position every 100 ms.
 * Commands do nothing while no controller is connected, so initialize must finish first; release
 * undoes it.
 */
package ru.galnelio.osnova.modules.music

import android.content.ComponentName
import android.content.Context
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.guava.await
import kotlinx.coroutines.launch
import timber.log.Timber

class MusicConnection(
    serviceComponent: ComponentName,
    private val context: Context,
    private val scope: CoroutineScope,
    private val itemProvider: MediaItemProvider
) {

    /**
     * This is null until initialize has connected and again after release; every command checks
     * it.
     */
    var mediaController: MediaController? = null
        private set

    private val positionMs = MutableStateFlow(0L)
    val positionMsFlow = positionMs.asStateFlow()

    private val currentMediaItem = MutableStateFlow<MediaMetadata?>(null)
    val currentMediaItemFlow = currentMediaItem.asStateFlow()

    private val playbackSpeed = MutableStateFlow(1f)
    val playbackSpeedFlow = playbackSpeed.asStateFlow()

    private val hasMedia = MutableStateFlow(false)
    val hasMediaFlow = hasMedia.asStateFlow()

    private val durationMs = MutableStateFlow(0L)
    val durationMsFlow = durationMs.asStateFlow()

    /**
     * Holds at most one position poller, and it is cancelled and cleared whenever playback stops
     * or the connection is released.
     */
    private var positionJob: Job? = null

    private val isPlaying = MutableStateFlow(false)
    /**
     * This is true only when the player holds media and playWhenReady is set. With Lazily, the
     * combination starts at the first collector and then runs as long as scope does.
     */
    val isPlayingFlow = hasMediaFlow.combine(isPlaying) { hasMedia, playing -> hasMedia and playing }.stateIn(scope, SharingStarted.Lazily, false)

    private val sessionToken = SessionToken(context, serviceComponent)
    private val playerListener = PlayerListener()

    fun initialize() {
        // The controller is built and used on Main, the same thread the polling job uses.
        scope.launch(Dispatchers.Main) {
            runCatching {
                val controllerFuture = MediaController.Builder(context, sessionToken).buildAsync()
                // The listener is attached before syncState takes its snapshot, so later changes
                // arrive as callbacks.
                controllerFuture.await().apply {
                    addListener(playerListener)
                    mediaController = this
                }.also { syncState(this@MusicConnection) }
            }.onFailure {
                // Any failure is only logged, and mediaController then stays null.
                Timber.e(it, "Failed to connect to MediaController")
            }
        }
    }

    /**
     * Disconnects from the music service; initialize connects again.
     */
    fun release() {
        // The flows keep their last values after release.
        positionJob?.cancel()
        positionJob = null
        mediaController?.removeListener(playerListener)
        mediaController?.release()
        mediaController = null
    }

    fun isCurrentMediaId(mediaId: String?): Boolean {
        // This compares against the id stored in the extras by MediaItemProvider; a null argument
        // or no current item gives false.
        return mediaId != null && mediaId == currentMediaItemFlow.value?.extras?.getString("ru.galnelio.MEDIA_ID")
    }

    fun reset() {
        // stop moves the player to idle, which the listener turns into hasMedia false; speed and
        // position are then reset for a later prepare.
        mediaController?.stop()
        mediaController?.setPlaybackSpeed(1f)
        mediaController?.seekTo(0L)
    }

    /**
     * Replaces whatever the player holds with this one item and starts it.
     */
    fun play(postId: Int, authorId: Int, mediaId: String, title: String?, artist: String?, mediaUrl: String, iconUrl: String? = null) {
        val controller = mediaController ?: return
        controller.setMediaItem(itemProvider.buildMediaItem(postId, authorId, mediaId, title, artist, mediaUrl, iconUrl))
        controller.prepare()
        controller.play()
    }

    fun pause() {
        mediaController?.pause()
    }

    fun togglePlayPause() {
        // The decision uses the combined flow, so a player with playWhenReady set but no media
        // gets play().
        if (isPlayingFlow.value) mediaController?.pause() else mediaController?.play()
    }

    // Polls the playback position every 100 ms until cancelled
    private fun observePlaybackPosition() {
        // The previous poller is cancelled first, so repeated calls from the listener or syncState
        // never leave two loops running.
        positionJob?.cancel()
        positionJob = null
        positionJob = scope.launch(Dispatchers.Main) {
            while (true) {
                mediaController?.currentPosition?.let { positionMs.value = it }
                delay(100L)
            }
        }
    }

    private inner class PlayerListener : Player.Listener {
        override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
            playbackSpeed.value = playbackParameters.speed
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            if (isPlaying) {
                observePlaybackPosition()
            } else {
                positionJob?.cancel()
                positionJob = null
            }
        }

        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
            currentMediaItem.value = mediaItem?.mediaMetadata
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            hasMedia.value = when (playbackState) {
                Player.STATE_IDLE, Player.STATE_ENDED -> false
                else -> true
            }
        }

        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            // playWhenReady is used rather than isPlaying, so buffering with play requested still
            // counts as playing; polling follows onIsPlayingChanged instead.
            this@MusicConnection.isPlaying.value = playWhenReady
        }

        override fun onTimelineChanged(timeline: Timeline, reason: Int) {
            // The duration is re-read only on source updates, because before the content reports
            // its length it may be C.TIME_UNSET.
            if (reason == Player.TIMELINE_CHANGE_REASON_SOURCE_UPDATE) {
                durationMs.value = mediaController?.duration ?: 0L
            }
        }

    }

    companion object {

        /**
         * Takes a one-time snapshot right after connecting, because callbacks report only later
         * changes. It applies the listener's hasMedia rule, but reads isPlaying from the player's
         * isPlaying instead of playWhenReady.
         */
        fun syncState(connection: MusicConnection) = with(connection) {
            hasMedia.value = when (mediaController?.playbackState ?: Player.STATE_IDLE) {
                Player.STATE_IDLE, Player.STATE_ENDED -> false
                else -> true
            }
            currentMediaItem.value = mediaController?.let {
                val timeline = it.currentTimeline
                // An empty timeline means nothing is loaded, so the current item is null.
                val item = if (timeline.isEmpty) null else timeline.getWindow(it.currentMediaItemIndex, Timeline.Window()).mediaItem
                item?.mediaMetadata
            }
            durationMs.value = mediaController?.duration ?: 0L
            playbackSpeed.value = mediaController?.playbackParameters?.speed ?: 1f
            isPlaying.value = mediaController?.isPlaying ?: false
            if (isPlaying.value) observePlaybackPosition()
        }

    }

}

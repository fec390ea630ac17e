/*
 * Plays one YouTube video with the YouTube Android Player API. The activity gets its configuration
 * from the application graph through an entry point. The video id and start time come from intent
 * extras. It initialises the player view and finishes at once if neither the YouTube app nor the
 * API service is usable. After initialisation it registers playback, state and fullscreen
 * listeners. Those listeners, together with the lifecycle callbacks, keep playbackState moving
 * through PlaybackState names. The fullscreen listener switches screen orientation and layout, and
 * back press leaves fullscreen before it closes the screen.
 */
package ru.galnelio.osnova.view.activity

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import com.google.android.youtube.player.YouTubeApiServiceUtil
import com.google.android.youtube.player.YouTubeBaseActivity
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubeIntents
import com.google.android.youtube.player.YouTubePlayer
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import ru.galnelio.dtf.R
import ru.galnelio.osnova.OsnovaConfiguration
import ru.galnelio.osnova.databinding.ActivityPlayerYoutubeBinding
import ru.galnelio.osnova.ktx.showToastAny

class PlayerYouTubeActivity : YouTubeBaseActivity(), YouTubePlayer.OnInitializedListener {
    // YouTubeBaseActivity is no ComponentActivity, so Hilt cannot inject this screen: onCreate takes
    // the configuration from the application graph through ConfigurationEntryPoint.
    lateinit var appConfiguration: OsnovaConfiguration

    /**
     * Filled in onCreate. The video id is "" when the extra is missing.
     */
    private var videoId: String? = null
    /**
     * Start offset in milliseconds, passed to cueVideo.
     */
    private var videoTime: Int? = null

    private lateinit var binding: ActivityPlayerYoutubeBinding
    private var player: YouTubePlayer? = null
    /**
     * Holds PlaybackState.name strings rather than enum values. All comparisons below are by name.
     */
    private var playbackState = PlaybackState.NONE.name
    /**
     * Mirrors the last value given to applyFullscreen. onBackPressed reads it.
     */
    private var fullscreen = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appConfiguration = EntryPointAccessors.fromApplication(applicationContext, ConfigurationEntryPoint::class.java)
            .appConfiguration()
        // Inflated before the availability check but only set as content after it.
        binding = ActivityPlayerYoutubeBinding.inflate(layoutInflater)
        if (isPlayerUnavailable()) {
            finish()
            return
        }

        // Window features must be requested before setContentView adds content, so this call stays
        // above it.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(binding.root)

        videoId = intent.extras?.getString(VIDEO_ID) ?: ""
        // The extra is in seconds. For example, 90 becomes 90000 ms, and a missing extra gives 0.
        videoTime = (intent.extras?.getInt(VIDEO_TIME) ?: 0) * 1000

        // Passes this activity as the listener, so one of onInitializationSuccess or
        // onInitializationFailure follows.
        binding.playerView.initialize(appConfiguration.mapsApiKey, this)
    }

    override fun onStart() {
        super.onStart()
        // Zero animation resources remove the enter transition, and finish() does the same for the
        // exit.
        overridePendingTransition(0, 0)
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    /**
     * In fullscreen, back only forces portrait. onConfigurationChanged then calls
     * setFullscreen(false) on the player, and a later back finishes the activity.
     */
    override fun onBackPressed() {
        if (fullscreen) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else finish()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        player?.setFullscreen(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
    }

    override fun onPause() {
        super.onPause()
        pausePlayback()
    }

    override fun onResume() {
        super.onResume()
        resumePlayback()
    }

    override fun onStop() {
        super.onStop()
        stopPlayback()
    }

    override fun onDestroy() {
        // Released before super.onDestroy while the player reference is still held.
        player?.release()
        super.onDestroy()
    }

    override fun onInitializationSuccess(
        provider: YouTubePlayer.Provider,
        player: YouTubePlayer,
        wasRestored: Boolean
    ) {
        this.player = player
        player?.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT)
        player?.setShowFullscreenButton(true)
        player?.setFullscreenControlFlags(1 or 2)
        // Fullscreen starts on, so the fullscreen listener can drive applyFullscreen from the
        // start.
        player?.setFullscreen(true)

        // Listeners.
        player?.setPlaybackEventListener(object : YouTubePlayer.PlaybackEventListener {
            override fun onPlaying() {
                if (this@PlayerYouTubeActivity.player != null) {
                    if (playbackState != PlaybackState.PLAYING.name) {
                        playbackState = PlaybackState.PLAYING.name
                    }
                }
            }

            override fun onPaused() {
                pausePlayback()
            }

            override fun onStopped() {
                stopPlayback()
            }

            override fun onBuffering(isBuffering: Boolean) {
            }

            override fun onSeekTo(newPositionMillis: Int) {
                pausePlayback()
            }
        })
        player?.setPlayerStateChangeListener(object : YouTubePlayer.PlayerStateChangeListener {
            override fun onLoading() {
            }

            override fun onLoaded(s: String) {
            }

            override fun onAdStarted() {
            }

            override fun onVideoStarted() {
            }

            override fun onVideoEnded() {
                stopPlayback()
            }

            override fun onError(errorReason: YouTubePlayer.ErrorReason) {
            }
        })
        player?.setOnFullscreenListener { fullscreen -> applyFullscreen(fullscreen) }

        // On restore the player keeps its own state. Cueing again would reset the video to
        // videoTime.
        if (!wasRestored) {
            player?.cueVideo(videoId, videoTime ?: 0)
        }
    }

    override fun onInitializationFailure(
        provider: YouTubePlayer.Provider,
        result: YouTubeInitializationResult
    ) {
        // On failure, a toast is shown and the activity closes, because there is no player to
        // show.
        player = null
        showToastAny(this, R.string.error_loading_wrong)
        finish()
    }

    private fun pausePlayback() {
        // Moves to PAUSED when the state is PLAYING with a player present, or when it is
        // BUFFERING.
        if (player != null && playbackState == PlaybackState.PLAYING.name || playbackState == PlaybackState.BUFFERING.name) {
            playbackState = PlaybackState.PAUSED.name
        }
    }

    private fun resumePlayback() {
        // Sets PLAYING whenever a player exists, whatever the earlier state was.
        if (player != null && playbackState != PlaybackState.PLAYING.name) {
            playbackState = PlaybackState.PLAYING.name
        }
    }

    private fun stopPlayback() {
        // Moves to STOPPED from PLAYING with a player present, or from BUFFERING or PAUSED. NONE
        // and STOPPED stay as they are.
        if (player != null && playbackState == PlaybackState.PLAYING.name || playbackState == PlaybackState.BUFFERING.name || playbackState == PlaybackState.PAUSED.name) {
            playbackState = PlaybackState.STOPPED.name
        }
    }

    private fun isPlayerUnavailable(): Boolean {
        // Reports unavailable only when both checks fail: no app resolves the playback intent and
        // the API service is not SUCCESS.
        return !YouTubeIntents.canResolvePlaybackIntent(this)
                && YouTubeApiServiceUtil.isYouTubeApiServiceAvailable(this) != YouTubeInitializationResult.SUCCESS
    }

    /**
     * true forces landscape with a player that fills the parent. false forces portrait with a
     * full-width, wrap-height player centred in the frame.
     */
    private fun applyFullscreen(fullscreen: Boolean) {
        requestedOrientation =
            if (fullscreen) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        this.fullscreen = fullscreen
        if (fullscreen) {
            binding.playerView.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
        } else {
            binding.playerView.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
            )
        }
    }

    private enum class PlaybackState {
        NONE,
        PLAYING,
        PAUSED,
        STOPPED,
        BUFFERING
    }

    /**
     * Lets onCreate pull the configuration from the singleton component without field injection.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface ConfigurationEntryPoint {
        fun appConfiguration(): OsnovaConfiguration
    }

    /**
     * Keys for the extras read in onCreate. VIDEO_TIME holds a value in seconds.
     */
    companion object {
        const val VIDEO_ID = "video_id"
        const val VIDEO_TIME = "video_time"
    }
}

/*
 * Shows a media block whose cover image can be swapped for a video played through an injected
 * shared player. setMedia loads the cover with Coil, blurs it and wires the click handlers. Once
 * the cover finishes loading, applyState shows or hides the texture, progress spinner and play
 * button from three flags. Playback starts from the play button or from the Playable startPlayback
 * hook: any earlier player is released first, then startRunnable prepares the player and hands it
 * the TextureView surface. Player callbacks feed applyState, the sound indicator and a
 * remaining-time label; detaching stops playback and cancels the enabled-state collector.
 */
package ru.galnelio.osnova.view.widget.media

import android.content.Context
import android.graphics.Outline
import android.graphics.Rect
import android.graphics.RenderEffect
import android.graphics.Shader
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import dagger.hilt.android.AndroidEntryPoint
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.exoplayer.util.DebugTextViewHelper
import androidx.transition.TransitionManager

import coil3.SingletonImageLoader
import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import coil3.request.error
import coil3.request.placeholder
import coil3.request.target

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ru.galnelio.core_utils.types.DurationStringType
import ru.galnelio.core_utils.types.ktx.intToDurationString
import ru.galnelio.core_utils.view.ktx.dpToPx
import ru.galnelio.feature_storage_preferences.PreferenceStorage
import ru.galnelio.feature_storage_preferences_impl.SharedPreferenceStorage
import ru.galnelio.osnova.R.id
import ru.galnelio.osnova.databinding.WidgetBlockVideoBinding
import ru.galnelio.osnova.exoplayer.OsnovaMediaPlayer
import ru.galnelio.osnova.exoplayer.scroll.Playable
import ru.galnelio.osnova.ktx.isWifiConnected
import ru.galnelio.osnova.leonardo.LeonardoOsnova
import ru.galnelio.osnova.mvvm.preference.autoplaygif.AutoPlayGifType
import ru.galnelio.osnova.theme.R.color
import ru.galnelio.osnova.theme.R.drawable
import ru.galnelio.osnova.util.MediaManager
import ru.galnelio.osnova.util.NetworkManager
import ru.galnelio.osnova.view.activity.GalleryActivity

import timber.log.Timber

@AndroidEntryPoint(ConstraintLayout::class)
class VideoView(
    context: Context,
    attrs: AttributeSet? = null
) : Hilt_VideoView(context, attrs), Playable {

    /**
     * Each state carries one boolean that overwrites its matching flag in applyState; the other
     * two flags keep their values.
     */
    sealed interface UpdatableState {
        class PreviewReady(val isLoaded: Boolean) : UpdatableState

        class VideoPlaying(val isPlaying: Boolean) : UpdatableState

        class VideoLoading(val isLoading: Boolean) : UpdatableState
    }

    companion object {}

    /**
     * Bound to the current player in prepareMediaPlayer, stopped before each new one is created,
     * and cleared on detach.
     */
    private var debugHelper: DebugTextViewHelper? = null

    @Inject
    lateinit var osnovaMediaPlayer: OsnovaMediaPlayer

    @Inject
    lateinit var coroutineScope: CoroutineScope

    @Inject
    lateinit var preferenceStorage: PreferenceStorage

    @Inject
    lateinit var networkManager: NetworkManager

    /**
     * The layout is inflated into this view itself, so every child view is reached through this
     * binding.
     */
    internal val binding = WidgetBlockVideoBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Assigning this directly only changes the URL used for playback and logging; setMedia is what
     * also loads the cover and sets up the handlers.
     */
    var mediaItem: MediaItem? = null
    private var touchEnabled = false
    private var transparentBackground = false

    /**
     * Until the cover request finishes, with success or error, applyState still records the flags
     * but changes no views.
     */
    private var previewReady = false
    private var videoPlaying = false
    private var videoLoading = false

    private var soundEnabled = false
    private var hasAudio = false

    /**
     * Used by applyState: while playing with positionSaved set, this value goes to the label;
     * otherwise it is reset to the player's duration.
     */
    private var playbackPosition = 0L
    private var positionSaved = false

    /**
     * Read once per view and then cached, so later preference changes do not reach an existing
     * view; the cast requires the injected storage to be a SharedPreferenceStorage.
     */
    private val autoPlayLazy: Boolean by lazy {
        (preferenceStorage as SharedPreferenceStorage).exoplayerDebug
    }

    private var attachJob: Job? = null

    /**
     * Added to the player in prepareMediaPlayer and removed in forceFinishPlayback before the
     * player is released.
     */
    private val playerListener = object : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            super.onIsPlayingChanged(isPlaying)
            logMessage("Video is playing: $isPlaying")
            // stopPlayback force-finishes only while videoPlaying is still true, so a pause or end
            // reported by the player releases it here once.
            if (!isPlaying) {
                stopPlayback()
            }
            applyState(UpdatableState.VideoPlaying(isPlaying))
            if (isPlaying) {
                // Pushes the stored flag to the freshly prepared player, because
                // forceFinishPlayback set audio off before the restart.
                setSoundEnabled(soundEnabled)
                if (hasAudio) {
                    updateTimeRemaining()
                } else {
                    updateDurationLabel()
                }
            }
        }

        override fun onIsLoadingChanged(isLoading: Boolean) {
            super.onIsLoadingChanged(isLoading)
            logMessage("Video is loading: $isLoading")
            applyState(UpdatableState.VideoLoading(isLoading))
        }

        override fun onTracksChanged(tracks: Tracks) {
            super.onTracksChanged(tracks)
            detectAudioTracks(tracks)
        }
    }

    /**
     * The setter refreshes the label on every assignment, so each 500 ms tick in
     * updateTimeRemaining redraws it.
     */
    private var currentVideoTimeRemaining: Float = 0f
        set(value) {
            field = value
            updateDurationLabel()
        }

    /**
     * updateTimeRemaining reposts this runnable, so it loops until videoPlaying is false or
     * forceFinishPlayback removes it.
     */
    private val timeRemainingRunnable = Runnable {
        updateTimeRemaining()
    }

    /**
     * Posted 200 ms after startVideoPlayback, so the visibility changes from applyState are
     * already under way when the player starts.
     */
    private val startRunnable = Runnable {
        prepareMediaPlayer()
        val surface = binding.texture
        surface.surfaceTextureListener = osnovaMediaPlayer
        // A texture that already has its surface gets no callback, so the player is given it here.
        surface.surfaceTexture?.let { osnovaMediaPlayer.onSurfaceTextureAvailable(it, surface.width, surface.height) }
    }

    var clickListener: MediaClickListener<View>? = null
    var playButtonClickListener: MediaPlayButtonClickListener? = null
    var longClickListener: MediaLongClickListener? = null

    private var style = Style.Entry

    val imageView: AppCompatImageView
        get() = binding.media

    private fun isPreviewEnabled(): Boolean = autoPlayLazy

    /**
     * For example, PreviewReady(true) followed by VideoPlaying(true) shows the texture, hides the
     * play button and removes the blur; VideoLoading(true) then adds the spinner over it.
     */
    private fun applyState(state: UpdatableState) {
        when (state) {
            is UpdatableState.PreviewReady -> previewReady = state.isLoaded
            is UpdatableState.VideoLoading -> videoLoading = state.isLoading
            is UpdatableState.VideoPlaying -> videoPlaying = state.isPlaying
        }

        if (!previewReady) return

        setTextureVisible(videoPlaying)
        setProgressVisible(videoLoading)
        setPlayImageVisible(!videoPlaying)

        // With no player the else branch stores 0.
        if (videoPlaying && positionSaved) currentVideoTimeRemaining = playbackPosition.toFloat()
        else playbackPosition = osnovaMediaPlayer.exoPlayer?.duration ?: 0L

        // The preview is blurred until the video starts playing
        if (videoPlaying && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            binding.media.setRenderEffect(null)
    }

    private fun setSoundEnabled(soundEnabled: Boolean) {
        this.soundEnabled = soundEnabled

        binding.sound.setImageResource(
            if (soundEnabled) drawable.ic_sound_on
            else drawable.ic_sound_off
        )

        osnovaMediaPlayer.setAudioActive(this.soundEnabled)
    }

    private fun setVideoHaveAudio(videoHaveAudio: Boolean) {
        hasAudio = videoHaveAudio
        updateSoundIndicator()
    }

    /**
     * Returns early when the view is already in the wanted state, so no transition runs; INVISIBLE
     * counts as hidden, and hiding always uses GONE.
     */
    private fun setTextureVisible(visible: Boolean) {
        if ((binding.texture.visibility == VISIBLE) == visible) return
        TransitionManager.beginDelayedTransition(binding.root)
        binding.texture.visibility = if (visible) VISIBLE else GONE
    }

    private fun setProgressVisible(visible: Boolean) {
        if ((binding.progress.visibility == VISIBLE) == visible) return
        TransitionManager.beginDelayedTransition(binding.root)
        binding.progress.visibility = if (visible) VISIBLE else GONE
    }

    private fun setPlayImageVisible(visible: Boolean) {
        if ((binding.playImage.visibility == VISIBLE) == visible) return
        TransitionManager.beginDelayedTransition(binding.root)
        binding.playImage.visibility = if (visible) VISIBLE else GONE
    }

    private fun setInfoVisible(visible: Boolean) {
        if ((binding.info.visibility == VISIBLE) == visible) return
        TransitionManager.beginDelayedTransition(binding.root)
        binding.info.visibility = if (visible) VISIBLE else GONE
    }

    /**
     * Listeners and the debug helper are attached to whatever exoPlayer is after play(), so
     * nothing is attached when it is null.
     */
    private fun prepareMediaPlayer() {
        osnovaMediaPlayer.play(mediaItem?.mediaUrl.toString())
        // Looping is on only when the autoplay preference allows it; a video started by hand under
        // any other setting plays once.
        osnovaMediaPlayer.exoPlayer?.repeatMode = if (shouldAutoPlay()) Player.REPEAT_MODE_ONE
        else Player.REPEAT_MODE_OFF
        osnovaMediaPlayer.exoPlayer?.playWhenReady = true
        osnovaMediaPlayer.exoPlayer?.addListener(playerListener)
        debugHelper?.stop()
        osnovaMediaPlayer.exoPlayer?.let { debugHelper = DebugTextViewHelper(it, binding.debug).apply { start() } }
    }

    /**
     * The stored preference is compared with the AutoPlayGifType values; WifiOnly is checked
     * against the network state at each call, and any other value disables autoplay.
     */
    private fun shouldAutoPlay(): Boolean = when (
        (preferenceStorage as SharedPreferenceStorage).appAutoStartVideo
    ) {
        AutoPlayGifType.Always.value -> true
        AutoPlayGifType.WifiOnly.value -> context.isWifiConnected()
        else -> false
    }

    /**
     * The label says GIF only when neither the detected tracks nor mediaItem.hasAudio report
     * sound; otherwise it shows the remaining time in minutes and seconds.
     */
    private fun updateDurationLabel() {
        if (!isAttachedToWindow) return

        setInfoVisible(true)

        if (!hasAudio && mediaItem?.hasAudio != true) {
            binding.info.text = "GIF"
        } else {
            binding.info.text = currentVideoTimeRemaining.toInt().intToDurationString(DurationStringType.MIN_AND_SEC)
        }
    }

    private fun updateTimeRemaining() {
        // Stops the 500 ms loop as soon as playback is no longer flagged as playing.
        if (!videoPlaying) return

        with(osnovaMediaPlayer.exoPlayer) {
            // Clamped so the label never goes negative, e.g. a duration of 10000 and a position of
            // 4200 give 5800, while 4200 and 10000 give 0. Without a player it is 0.
            val timeRemaining = this?.let { (it.duration.toFloat() - it.currentPosition).coerceAtLeast(0f) } ?: 0f
            currentVideoTimeRemaining = timeRemaining
        }

        postDelayed(timeRemainingRunnable, 500L)
    }

    /**
     * The long-click handler follows the container's long-clickable flag, which the MediaManager
     * collector sets in onAttachedToWindow.
     */
    private fun updateLongClickListener() {
        if (binding.container.isLongClickable) binding.container.setOnLongClickListener(::onMediaLongClick)
        else binding.container.setOnLongClickListener(null)
    }

    private fun updateSoundIndicator() {
        if (!isAttachedToWindow) return
        // Skips the transition when the indicator already matches hasAudio, for example when a new
        // track list again reports audio.
        if ((binding.sound.visibility == VISIBLE) == hasAudio) return

        TransitionManager.beginDelayedTransition(binding.root)
        binding.sound.visibility = if (hasAudio) VISIBLE else GONE
    }

    private fun detectAudioTracks(tracks: Tracks) {
        var audioFound = false
        for (group in tracks.groups) {
            for (index in 0 until group.length) {
                // hasAudio is set from whether any track is audio; a track list without audio
                // sets it to false. The break leaves only the inner loop.
                if (group.getTrackFormat(index).sampleMimeType?.startsWith("audio/") == true) {
                    audioFound = true
                    break
                }
            }
        }
        setVideoHaveAudio(audioFound)
    }

    /**
     * videoPlaying is set before the delayed start, so further calls in the next 200 ms return at
     * the guard instead of queuing a second player.
     */
    private fun startVideoPlayback() {
        if (mediaItem == null || videoPlaying) return

        forceFinishPlayback()

        logMessage("Video started")
        applyState(UpdatableState.VideoPlaying(true))

        postDelayed(startRunnable, 200)
    }

    /**
     * Flags are cleared before the player is released, so listener callbacks from the release see
     * playback already stopped.
     */
    private fun forceFinishPlayback() {
        logMessage("Video force finished")
        applyState(UpdatableState.VideoPlaying(false))
        applyState(UpdatableState.VideoLoading(false))

        binding.texture.surfaceTextureListener = null

        setSoundEnabled(false)

        osnovaMediaPlayer.exoPlayer?.removeListener(playerListener)
        osnovaMediaPlayer.release()

        removeCallbacks(timeRemainingRunnable)
        // Both pending runnables are cancelled, so a start posted but not yet run never prepares a
        // player after a stop.
        removeCallbacks(startRunnable)
    }

    private fun getPlaceholderColor() = ContextCompat.getColor(context, color.placeholder)

    private fun isEntryStyle() = style == Style.Entry

    private fun logMessage(message: String) {
        Timber.d("Media: (${mediaItem?.mediaUrl}) | $message")
    }

    /**
     * With transparentBackground set, the given color is ignored.
     */
    private fun applyBackground(color: Int) {
        if (transparentBackground) binding.container.setBackgroundColor(context.getColor(android.R.color.transparent))
        else binding.container.background = ColorDrawable(color)
    }

    /**
     * The blur needs API 31 and is skipped on older devices; applyState removes it once playback
     * starts.
     */
    private fun applyBlurEffect() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return

        val blur = RenderEffect
            .createBlurEffect(20f, 20f, Shader.TileMode.CLAMP)

        binding.media.setRenderEffect(blur)
    }

    private val visibleRect = Rect()

    /**
     * Runs after the property initializers above it, so binding already exists; the container's
     * click handlers are set later in setMedia.
     */
    init {
        applyBackground(getPlaceholderColor())
        binding.playImage.setOnClickListener(::onPlayButtonClick)
        binding.sound.setOnClickListener(::onSoundButtonClick)
    }

    private fun loadPreview() {
        val thumb = binding.media
        // A null or empty cover URL is replaced with a fixed URL string, so a request is still
        // made and its listener still fires.
        val imageUrl = mediaItem?.coverUrl
            .takeIf { it?.isNotEmpty() == true }
            ?: "https://null"
        val imageLoader = SingletonImageLoader.get(thumb.context)
        val request = ImageRequest.Builder(thumb.context)
            .data(imageUrl)
            .target(thumb)
            .apply {
                if (isEntryStyle()) {
                    placeholder(ColorDrawable(getPlaceholderColor()))
                    error(ColorDrawable(getPlaceholderColor()))
                }
            }
            .listener(object : ImageRequest.Listener {
                // Success and error both mark the preview as ready, so the play controls show even
                // when the cover fails; the tag on the image records which happened.
                override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                    applyState(UpdatableState.PreviewReady(true))
                    thumb.setTag(ru.galnelio.osnova.R.id.image_loaded, true)
                }

                override fun onError(request: ImageRequest, result: ErrorResult) {
                    applyState(UpdatableState.PreviewReady(true))
                    thumb.setTag(ru.galnelio.osnova.R.id.image_loaded, false)
                }
            })
            .build()
        imageLoader.enqueue(request)
    }

    /**
     * For example, 300 visible pixels of a 600-pixel-tall view give 50; it returns null when no
     * part of the view is on screen.
     */
    override fun getPercentHeightOnScreen(): Int? {
        return if (getGlobalVisibleRect(visibleRect)) visibleRect.height() * 100 / height
        else null
    }

    /**
     * Playback started from scrolling obeys the autoplay preference; the play button calls
     * startVideoPlayback directly.
     */
    override fun startPlayback() {
        if (!shouldAutoPlay()) return

        startVideoPlayback()
    }

    override fun stopPlayback() {
        if (mediaItem != null && videoPlaying) forceFinishPlayback()
    }

    /**
     * A supplied clickListener replaces the default action, which opens the gallery for this media
     * item.
     */
    private fun onMediaClick(view: View) {
        if (clickListener != null) {
            clickListener?.onClick(view)
            return
        }

        val galleryItem = GalleryActivity.GalleryItem.fromMediaItem(mediaItem)

        GalleryActivity.start(context, galleryItem)
    }

    /**
     * This long-click path consumes the event only while the cover image is visible;
     * onLongClickDefault always consumes it.
     */
    private fun onMediaLongClick(view: View): Boolean {
        if (binding.media.isVisible) {
            longClickListener?.onMediaLongClick(mediaItem)
            return true
        }

        return false
    }

    private fun onLongClickDefault(view: View): Boolean {
        longClickListener?.onMediaLongClick(mediaItem)
        return true
    }

    /**
     * A supplied listener takes over the play button, and local playback does not start.
     */
    private fun onPlayButtonClick(view: View) {
        if (playButtonClickListener == null) startVideoPlayback()
        else playButtonClickListener?.onPlayClick(mediaItem)
    }

    private fun onSoundButtonClick(view: View) {
        setSoundEnabled(!soundEnabled)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Collection runs on IO and each value moves to Main before touching views; a disabled
        // container ignores updates.
        attachJob = coroutineScope.launch(Dispatchers.IO) {
            MediaManager.enabledState.collect { value ->
                withContext(Dispatchers.Main) {
                    if (!binding.container.isEnabled) return@withContext
                    binding.container.isLongClickable = value
                    updateLongClickListener()
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        // The debug helper is stopped and playback is released before the view detaches, and the
        // collector job is cancelled after.
        debugHelper?.stop()
        debugHelper = null

        stopPlayback()
        super.onDetachedFromWindow()
        attachJob?.cancel()
    }

    /**
     * touchEnabled, clickListener and transparentBackground should be set before this call, since
     * they are read here.
     */
    fun setMedia(mediaItem: MediaItem?) {
        this.mediaItem = mediaItem
        applyBackground(getPlaceholderColor())

        // Animated thumbnails always get the default long-click handler, which
        // updateLongClickListener below may replace or clear.
        if (LeonardoOsnova.isAnimated(mediaItem?.thumb?.type)) {
            if (touchEnabled) binding.container.setOnClickListener(::onMediaClick)
            binding.container.setOnLongClickListener(::onLongClickDefault)
        }

        if (touchEnabled || clickListener != null) binding.container.setOnClickListener(::onMediaClick)

        updateLongClickListener()

        loadPreview()

        applyBlurEffect()

        // The debug overlay appears only for animated thumbnails while the cached preference
        // checked by isPreviewEnabled is on.
        binding.debug.visibility =
            if (LeonardoOsnova.isAnimated(mediaItem?.thumb?.type) && isPreviewEnabled()) VISIBLE
            else GONE
    }

    /**
     * The comment style clips the view to a rounded rectangle of 10 dp; the entry style uses the
     * background's outline without clipping.
     */
    fun setStyle(style: Style) {
        this.style = style
        applyBackground(getPlaceholderColor())
        binding.container.foreground =
            AppCompatResources.getDrawable(
                context,
                if (isEntryStyle()) drawable.media_foreground_entry else drawable.media_foreground_comment
            )
        clipToOutline = !isEntryStyle()
        outlineProvider = if (!isEntryStyle()) {
            object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    outline.setRoundRect(
                        0,
                        0,
                        view.width,
                        view.height,
                        10f.dpToPx(context)
                    )
                }
            }
        } else ViewOutlineProvider.BACKGROUND
    }

    /**
     * Takes effect only at the next setMedia call.
     */
    fun setTouchEnabled(touchEnabled: Boolean) {
        this.touchEnabled = touchEnabled
    }

    /**
     * Takes effect at the next applyBackground call, from setMedia or setStyle.
     */
    fun setTransparentBackground(transparentBackground: Boolean) {
        this.transparentBackground = transparentBackground
    }

    /**
     * The image and the texture get the same size, so the video replaces the cover without a
     * layout jump.
     */
    fun setMediaSize(width: Int, height: Int) {
        binding.media.updateLayoutParams<ConstraintLayout.LayoutParams> {
            this.width = width
            this.height = height
        }

        binding.texture.updateLayoutParams<ConstraintLayout.LayoutParams> {
            this.width = width
            this.height = height
        }
    }

    enum class Style {
        Comment,
        Entry
    }
}

/*
 * Shows an avatar image and, for animated avatars, plays its video over the image on a texture
 * view. Players come from playerManager, keyed by the current AvatarMediaItem. attachPlayer binds
 * the listener, surface and media, and play prepares the player. The listener's READY state
 * together with shouldPlay then decides in syncPlayback whether the video runs. On detach the
 * animated avatar is saved and released, and on reattach it is rebuilt and attached again.
 */
package ru.galnelio.feature_avatar.view

import android.content.Context
import android.graphics.Matrix
import android.graphics.Rect
import android.util.AttributeSet
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.ExoPlayer
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.galnelio.feature_avatar.AvatarPlayerManager
import ru.galnelio.feature_avatar.player.AvatarMediaItem
import ru.galnelio.feature_avatar.player.PlayableView
import ru.galnelio.feature_avatar.view.Avatar.Animated
import ru.galnelio.feature_avatar.view.Avatar.Default

@AndroidEntryPoint(AvatarView::class)
class AnimatedAvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Hilt_AnimatedAvatarView(context, attrs, defStyleAttr), PlayableView {

    /**
     * acquirePlayer and releasePlayer are always called with the same mediaItem instance this view
     * holds.
     */
    @Inject
    lateinit var playerManager: AvatarPlayerManager

    /**
     * Stretched to fill the card on top of the image; hidden whenever no video is shown.
     */
    private val textureView = TextureView(context)

    init {
        FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        ).let {
            textureView.layoutParams = it
        }
        addView(textureView)
    }

    private var animatedAvatar: Animated? = null
    /**
     * Avatar saved on detach so onAttachedToWindow can rebuild it; cleared by setAvatar so an
     * older video is not restored.
     */
    private var detachedAvatar: Animated? = null
    private var mediaItem: AvatarMediaItem? = null
    /**
     * Asks the manager again on every access; null while no animated avatar is set.
     */
    private val player: ExoPlayer? get() {
        return mediaItem?.let { playerManager.acquirePlayer(it) }
    }
    /**
     * True only while the player reports STATE_READY; syncPlayback will not start playback before
     * then.
     */
    private var ready = false
    override var shouldPlay = true

    override fun setAvatar(avatar: Avatar) {
        super.setAvatar(avatar)
        detachedAvatar = null
        when (avatar) {
            is Default -> setDefaultAvatar(avatar)
            is Animated -> setAnimatedAvatar(avatar)
        }
    }

    /**
     * Releases the old player before swapping, then attaches and requests playback right away
     * without checking visibility.
     */
    fun setAvatarAndPlayIfAvailable(avatar: Avatar) {
        release()
        setAvatar(avatar)
        attachPlayer()
        play()
    }

    private fun setDefaultAvatar(avatarView: Default) {
        super.setAvatar(avatarView)
        textureView.visibility = View.INVISIBLE
    }

    /**
     * Each call makes a new AvatarMediaItem, so the manager sees a new key even for the same URL.
     */
    private fun setAnimatedAvatar(avatarView: Animated) {
        textureView.visibility = View.VISIBLE
        animatedAvatar = avatarView
        val mediaItem = MediaItem.fromUri(avatarView.videoUrl)
        this.mediaItem = AvatarMediaItem(mediaItem)
    }

    private var autoPlayed = false

    /**
     * Autoplay is tried on the first layout after an animated avatar is set, and only once per
     * view instance.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (animatedAvatar == null || autoPlayed) return
        if (percentageOnScreen >= 60) play()
        autoPlayed = true
    }

    /**
     * playWhenReady starts false, so nothing plays until play() and the READY state both occur.
     */
    fun attachPlayer() {
        val mediaItem = mediaItem ?: return
        player?.apply {
            addListener(playerListener)
            setVideoTextureView(textureView)
            setMediaItem(mediaItem.data)
            playWhenReady = false
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        detachedAvatar?.let { if (animatedAvatar == null) setAnimatedAvatar(it) }
        detachedAvatar = null
        if (animatedAvatar == null) return
        attachPlayer()
        if (percentageOnScreen >= 60) play()
    }

    /**
     * The avatar is saved first because release clears animatedAvatar.
     */
    override fun onDetachedFromWindow() {
        detachedAvatar = animatedAvatar
        release()
        super.onDetachedFromWindow()
    }

    /**
     * prepare runs only when not ready; if the player is still loading, the READY callback later
     * calls syncPlayback to start it.
     */
    override fun play() {
        shouldPlay = true
        if (!ready) player?.prepare()
        syncPlayback()
    }

    /**
     * When shouldPlay is true but the player is not ready, nothing changes here.
     */
    override fun syncPlayback() {
        when {
            shouldPlay && ready -> {
                if (player?.isPlaying == false) {
                    player?.playWhenReady = true
                }
            }
            !shouldPlay -> {
                if (player?.isPlaying == true) {
                    player?.playWhenReady = false
                }
            }
        }
    }

    /**
     * Does nothing unless both an animated avatar and a media item are set. The listener and
     * surface are detached before the player is handed back.
     */
    fun release() {
        animatedAvatar ?: return
        val mediaItem = mediaItem ?: return
        player?.removeListener(playerListener)
        player?.clearVideoTextureView(textureView)
        playerManager.releasePlayer(mediaItem)
        ready = false
        this.mediaItem = null
        animatedAvatar = null
        textureView.visibility = View.INVISIBLE
    }

    private val visibleRect = Rect()

    /**
     * Counts only visible height: a 200px view with 120px visible gives 120 * 100 / 200 = 60.
     */
    override val percentageOnScreen: Int get() {
        mediaItem ?: return 0
        val visible = getGlobalVisibleRect(visibleRect)
        if (!visible) return 0
        val visibleHeight = visibleRect.height()
        return visibleHeight * 100 / height
    }

    private val playerListener = object : Player.Listener {

        // Stretch the shorter side so the video fills the view (center crop)
        override fun onVideoSizeChanged(videoSize: VideoSize) = with(videoSize) {
            // For a 1080x1920 video, height exceeds width, giving scales 1 and about 1.78, applied
            // around the view centre.
            val (scaleX, scaleY) = when {
                height > width -> 1f to (height.toFloat() / width)
                else -> (width.toFloat() / height) to 1f
            }
            val px = textureView.width / 2f
            val py = textureView.height / 2f
            val matrix = Matrix()
            matrix.setScale(scaleX, scaleY, px, py)
            textureView.setTransform(matrix)
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            // Buffering, ended or idle states all clear ready.
            ready = playbackState == Player.STATE_READY
            syncPlayback()
        }

    }

}

/*
 * Shows a subsite cover as an image, a solid color or a muted looping video, with a top-to-bottom
 * shadow over it. bindData always calls reset first and then branches on the Data subtype. Video
 * plays through an injected, named ExoPlayer, and CoverViewPlayerListener rescales the surface
 * from coverY whenever the video size changes. reset also runs on detach, and onMeasure makes the
 * height depend on the width.
 */
package ru.galnelio.feature_subsite.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

import coil3.load
import coil3.request.transformations

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject
import javax.inject.Named

import ru.galnelio.core_utils.coil3.CropTransformation
import ru.galnelio.core_utils.drawable.DrawableHelper
import ru.galnelio.feature_subsite.R
import ru.galnelio.feature_subsite.databinding.WidgetCoverBinding

@AndroidEntryPoint(FrameLayout::class)
class CoverView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : Hilt_CoverView(context, attrs, defStyleAttr) {

    /**
     * Injected rather than created here, so the player can already hold media from an earlier
     * bind; setPlayableMedia and reset both check for that.
     */
    @Inject @field:Named("subsiteCoverPlayer")
    lateinit var exoPlayer: ExoPlayer

    var isVideo = false

    // region Cover data
    var currentUrl: String? = null
        private set
    var coverY: Int? = null
        private set

    sealed class Data {

        abstract val url: String?
        abstract val hexColor: String?
        abstract val coverY: Int

        data class Video(
            override val url: String?,
            override val hexColor: String?,
            override val coverY: Int
        ) : Data()

        data class Image(
            override val url: String?,
            override val hexColor: String?,
            override val coverY: Int
        ) : Data()
    }
    //endregion

    val binding: WidgetCoverBinding = WidgetCoverBinding.inflate(LayoutInflater.from(context), this)

    init {
        // The empty listener still makes the root clickable, so touches are consumed here instead
        // of passing through.
        binding.root.setOnClickListener { }
        // The gradient runs from semi-transparent black to fully transparent (color 0).
        binding.shadow.background = DrawableHelper.newGradientBuilderWithColors(
            context,
            GradientDrawable.Orientation.TOP_BOTTOM,
            context.getColor(R.color.semi_transparent_black), 0
        ).drawable
    }

    //region Setters
    fun bindData(data: Data) {
        reset()
        isVideo = data is Data.Video
        coverY = data.coverY
        when (data) {
            is Data.Video -> {
                setPlayableMedia(data)
                // Set only for video, because reset compares it with the player's current item.
                currentUrl = data.url
            }
            is Data.Image -> {
                setImageMedia(data)
            }
        }
    }

    private fun setImageMedia(image: Data.Image) {
        with(binding.coverImage) {
            isVisible = true
        }
        with(binding.surface) {
            isInvisible = true
        }
        if (!image.url.isNullOrEmpty()) {
            binding.coverImage.load(image.url) {
                // coverY is treated as a percentage, so 30 becomes a 0.3 vertical crop center.
                transformations(CropTransformation(CropTransformation.CropType.Center(image.coverY / 100f)))
            }
            return
        }
        if (!image.hexColor.isNullOrEmpty()) {
            val colorNumeric = try {
                // A value such as "ff0000" gets a "#" prefix, giving "#ff0000" for parseColor.
                val color = if (image.hexColor?.startsWith("#") == true && image.hexColor?.length ?: 0 >= 4) {
                    image.hexColor
                } else {
                    "#${image.hexColor}"
                }
                Color.parseColor(color)
            } catch (e: Exception) {
                null
            }

            binding.coverImage.setImageDrawable(colorNumeric?.let { ColorDrawable(it) })
            return
        }
        binding.coverImage.setImageDrawable(ColorDrawable(context.getColor(R.color.cover_placeholder)))
    }

    private fun setPlayableMedia(video: Data.Video) {
        exoPlayer.run {
            // A null URL returns before any visibility is toggled, so both views stay invisible
            // from reset.
            val url = video.url ?: return
            with(binding.coverImage) {
                isInvisible = true
            }
            with(binding.surface) {
                isVisible = true
            }
            addListener(playerListener)
            // If the player already holds this URL, the surface is only reattached and playback
            // resumes without preparing again.
            val mediaUrl = if (exoPlayer.mediaItemCount > 0) exoPlayer.currentMediaItem?.localConfiguration?.uri?.toString() else null
            if (mediaUrl == url) {
                setVideoSurfaceView(binding.surface)
                playWhenReady = true
            } else {
                // Otherwise the old item and surface are dropped before the new muted, endlessly
                // repeating item is prepared.
                stop()
                clearMediaItems()
                setVideoSurface(null)
                setMediaItem(MediaItem.fromUri(url))
                setVideoSurfaceView(binding.surface)
                volume = 0f
                repeatMode = Player.REPEAT_MODE_ALL
                prepare()
                playWhenReady = true
            }
        }
    }

    fun reset() {
        val currentUrl = currentUrl
        // Computed before the isVideo check, while currentUrl still holds the previous video's
        // value.
        val isIdenticalMedia = if (currentUrl != null) exoPlayer.currentMediaItem?.localConfiguration?.uri?.toString() == currentUrl else false
        val isPlayingAny = exoPlayer.currentMediaItem != null
        if (!isVideo) {
            return
        }
        // When the player still has an item, only this view's surface is detached, leaving the
        // media loaded for a later bind with the same URL; with no item the player is fully
        // stopped and cleared.
        if (exoPlayer.isPlaying && isIdenticalMedia) {
            exoPlayer.clearVideoSurfaceView(binding.surface)
        } else if (isPlayingAny) {
            exoPlayer.clearVideoSurfaceView(binding.surface)
        } else {
            exoPlayer.stop()
            exoPlayer.clearMediaItems()
            exoPlayer.setVideoSurface(null)
        }
        // Removes the listener so a detached or rebound view no longer gets size callbacks.
        exoPlayer.removeListener(playerListener)
        this.currentUrl = null
        coverY = null
        listener = null
        isVideo = false
        with(binding.coverImage) {
            isInvisible = true
        }
        with(binding.surface) {
            isInvisible = true
        }

    }
    //endregion

    //region Listener
    interface Listener

    private var listener: Listener? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    private val playerListener by lazy { CoverViewPlayerListener(this) }
    //endregion

    override fun onDetachedFromWindow() {
        reset()
        super.onDetachedFromWindow()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height is forced to width / 2.5, so a 1000 px wide view measures 400 px tall.
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(
                (MeasureSpec.getSize(widthMeasureSpec) / 2.5f).toInt(),
                MeasureSpec.EXACTLY
            )
        )
    }

    companion object {
        private const val DEFAULT_MARGIN = 0
    }

}

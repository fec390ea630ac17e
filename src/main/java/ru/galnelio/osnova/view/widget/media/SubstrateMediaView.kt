/*
 * Shows one media item as a rounded, outlined card. A blurred or coloured substrate fills the card
 * behind either a photo view or a video view, and a spoiler view can cover all of it. bind sizes
 * everything from the item's thumbnail through fitSize, swaps the matching media view into the
 * container through setupLayout, then configures that view. The photo and video views are created
 * only when first read. The playback callbacks reach only a video view that is currently in the
 * container, so photo items ignore them.
 */
package ru.galnelio.osnova.view.widget.media

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.updateLayoutParams
import com.google.android.material.card.MaterialCardView
import ru.galnelio.core_utils.media.Leonardo
import ru.galnelio.core_utils.view.ktx.dpToPxInt
import ru.galnelio.osnova.R
import ru.galnelio.osnova.exoplayer.scroll.Playable
import ru.galnelio.osnova.view.widget.SpoilerView
import android.view.View

class SubstrateMediaView(
    context: Context
) : MaterialCardView(context, null), Playable {
    /**
     * Upper bound in pixels for the fitted media height; the substrate and spoiler take the same
     * fitted height.
     */
    val maxHeight: Int = resources.getDimension(R.dimen.substrateHeight).toInt()

    /**
     * Holds the substrate and the active media view, and is hidden as a whole while the spoiler
     * shows.
     */
    val container = FrameLayout(context).apply {
        layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
    val substrateView = SubstrateView(context)
    val spoilerView = SpoilerView(context).apply {
        visibility = GONE
        // The spoiler's own hiding button reveals the media again by calling
        // setSpoilerVisible(false).
        onHidingButtonClickListener = { setSpoilerVisible(false) }
    }

    /**
     * Created on first access; setupLayout's removeView calls read both getters, so after the
     * first bind both views exist.
     */
    private val photoViewLazy = lazy { PhotoView(context) }
    private val photoView: PhotoView
        get() = photoViewLazy.value

    private val videoViewLazy = lazy { VideoView(context) }
    private val videoView: VideoView
        get() = videoViewLazy.value

    init {
        // Adding the container before the spoiler puts the spoiler above it in the card's drawing
        // order.
        addView(container)
        addView(spoilerView)

        // Added first, so the media views that setupLayout adds later draw on top of the
        // substrate.
        container.addView(substrateView)

        radius = resources.getDimension(R.dimen.big_corner_radius)
        elevation = 0f
        strokeWidth = dpToPxInt(1, context)
        strokeColor = context.getColor(R.color.divider)
        setCardBackgroundColor(context.getColor(android.R.color.transparent))
    }

    // Scales the media size to fit the container width and the maximum height, keeping the aspect ratio
    internal fun fitSize(mediaWidth: Int?, mediaHeight: Int?, containerW: Int): Pair<Int, Int> {
        val maxH = maxHeight
        // A null width or height yields 0 by 0, so bind collapses the substrate and spoiler to
        // zero height.
        if (mediaWidth == null || mediaHeight == null) return Pair(0, 0)

        var w = mediaWidth
        var h = mediaHeight

        // Width is fitted first, then height, so the result respects both limits. Example with
        // maxH 400: 2000 by 1000 in a 1000 wide container becomes 1000 by 500, then 800 by 400.
        // Truncation to Int can drop a pixel.
        if (w > containerW) {
            val aspectRatio = w.toDouble() / h.toDouble()
            h = (containerW / aspectRatio).toInt()
            w = containerW
        }

        if (h > maxH) {
            val aspectRatio = w.toDouble() / h.toDouble()
            w = (maxH * aspectRatio).toInt()
            h = maxH
        }

        return Pair(w, h)
    }

    /**
     * Keeps exactly one media view in the container: the video view for types Leonardo reports as
     * gif or mp4, otherwise the photo view. The contains checks stop a view from being added
     * twice, which Android rejects for a view that already has a parent.
     */
    private fun setupLayout(item: MediaItem) {
        val type = item.thumb?.type
        if (type != null && with(Leonardo) { type.isGifOrMp4() }) {
            if (!container.children.contains(videoView)) {
                container.addView(videoView)
            }
            container.removeView(photoView)
            return
        }

        if (!container.children.contains(photoView)) {
            container.addView(photoView)
        }
        container.removeView(videoView)
    }

    fun setSpoilerVisible(isVisible: Boolean) {
        // INVISIBLE rather than GONE keeps the container's space, so the card keeps its size while
        // the spoiler covers it.
        container.visibility = if (isVisible) INVISIBLE else VISIBLE
        spoilerView.visibility = if (isVisible) VISIBLE else GONE
    }

    fun bind(
        mediaItem: MediaItem,
        containerWidth: Int,
        longClickListener: MediaLongClickListener?,
        clickListener: MediaClickListener<View>?,
        playClickListener: MediaPlayButtonClickListener?
    ) {
        val thumb = mediaItem.thumb
        // Thumbnail sizes are treated as dp and converted to pixels before fitting.
        val mediaWidth = thumb?.width?.let { dpToPxInt(it, context) }
        val mediaHeight = thumb?.height?.let { dpToPxInt(it, context) }

        val (w, h) = fitSize(mediaWidth, mediaHeight, containerWidth)

        setupLayout(mediaItem)

        // The substrate and spoiler span the full width at the fitted height, so the backdrop
        // shows beside media that is narrower than the card.
        val containerParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h)
        substrateView.layoutParams = containerParams

        val spoilerParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h)
        spoilerView.layoutParams = spoilerParams

        substrateView.setSubstrate(mediaItem)

        val type = thumb?.type
        if (type != null && with(Leonardo) { type.isGifOrMp4() }) {
            // The video view fills the card, while its texture and media children get exactly the
            // fitted width and height.
            videoView.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.CENTER
            )
            val binding = videoView.binding
            binding.texture.updateLayoutParams<ConstraintLayout.LayoutParams> {
                width = w
                height = h
            }
            binding.media.updateLayoutParams<ConstraintLayout.LayoutParams> {
                width = w
                height = h
            }
            videoView.setTransparentBackground(true)
            videoView.setTouchEnabled(true)
            videoView.longClickListener = longClickListener
            videoView.clickListener = clickListener
            videoView.playButtonClickListener = playClickListener
            videoView.setMedia(mediaItem)
        } else {
            // The photo is sized exactly w by h and centred horizontally over the substrate.
            photoView.layoutParams = FrameLayout.LayoutParams(w, h, Gravity.CENTER_HORIZONTAL)
            photoView.setTransparentBackground(true)
            photoView.setTouchEnable(true)
            photoView.longClickListener = longClickListener
            photoView.clickListener = clickListener
            photoView.setMedia(mediaItem)
        }
    }

    override fun getPercentHeightOnScreen(): Int? {
        // Reads videoView even for photo items, which creates it if needed; the result comes from
        // that view whether or not it is in the container.
        return videoView.getPercentHeightOnScreen()
    }

    override fun startPlayback() {
        // Looks the video view up among the current children, so nothing happens while a photo is
        // shown.
        container.children.filterIsInstance<VideoView>().firstOrNull()?.startPlayback()
    }

    override fun stopPlayback() {
        container.children.filterIsInstance<VideoView>().firstOrNull()?.stopPlayback()
    }
}

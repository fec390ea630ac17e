/*
 * Shows a media item's cover image in a ConstraintLayout, loaded through Coil, with a play or
 * YouTube badge, an optional spoiler overlay and forwarding of clicks and long clicks. setMedia
 * does the binding: it resets the background, wires the listeners, enqueues an image request into
 * the shared target and stretches any spoiler view over the whole widget. While the view is
 * attached, a coroutine collects MediaManager.enabledState and switches long-click on the root on
 * or off. setTouchEnable, setTransparentBackground, clickListener and addSpoilerView are read by
 * setMedia, so they have to be set before it is called.
 */
package ru.galnelio.osnova.view.widget.media

import android.content.Context
import android.graphics.Outline
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.TransitionManager

import coil3.Image
import coil3.imageLoader
import coil3.request.Disposable
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import coil3.target.Target
import coil3.toBitmap

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ru.galnelio.core_utils.view.ktx.dpToPx
import ru.galnelio.feature_storage_preferences.PreferenceStorage
import ru.galnelio.osnova.R
import ru.galnelio.osnova.databinding.WidgetBlockPhotoBinding
import ru.galnelio.osnova.ktx.createLayeredBackground
import ru.galnelio.osnova.util.MediaManager
import ru.galnelio.osnova.view.widget.SpoilerView

/**
 * The generated Hilt_PhotoView base extends ConstraintLayout and fills the injected lateinit
 * fields below.
 */
@AndroidEntryPoint(ConstraintLayout::class)
class PhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : Hilt_PhotoView(context, attrs) {

    @Inject
    lateinit var coroutineScope: CoroutineScope

    @Inject
    lateinit var preferenceStorage: PreferenceStorage

    internal val binding = WidgetBlockPhotoBinding.inflate(LayoutInflater.from(context), this, true)

    private var touchEnabled = false
    var mediaItem: MediaItem? = null
    /**
     * Style 1 gives a white ripple, a background-shaped outline and no clipping. Any other value
     * gives a black ripple and clips to a 10 dp rounded rect computed from the current size.
     * setMedia also gives placeholder and error drawables to style 1 only.
     */
    var style = 1
        set(value) {
            field = value
            updateBackground(placeholderColor)
            binding.root.foreground = AppCompatResources.getDrawable(
                context,
                when (value) {
                    1 -> R.drawable.mtrl_ripple_white
                    else -> R.drawable.mtrl_ripple_black
                }
            )
            clipToOutline = value != 1
            outlineProvider = if (value == 1) {
                ViewOutlineProvider.BACKGROUND
            } else {
                object : ViewOutlineProvider() {
                    override fun getOutline(view: View, outline: Outline) {
                        outline.setRoundRect(
                            0, 0, view.width, view.height,
                            10f.dpToPx(context)
                        )
                    }
                }
            }
        }
    var clickListener: MediaClickListener<View>? = null
    var longClickListener: MediaLongClickListener? = null
    private var transparentBackground = false
    private var spoilerView: SpoilerView? = null
    /**
     * Resolved again on every read instead of being cached.
     */
    private val placeholderColor get() = context.getColor(R.color.photo_view_placeholder)
    private var attachJob: Job? = null
    private var imageDisposable: Disposable? = null

    val imageView: AppCompatImageView get() = binding.image

    init {
        updateBackground(placeholderColor)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Collection runs on IO and switches to Main for each emitted value, because it touches
        // views. Each attach starts a new job, and onDetachedFromWindow cancels it.
        attachJob = coroutineScope.launch(Dispatchers.IO) {
            MediaManager.enabledState.collect {
                withContext(Dispatchers.Main) {
                    with(binding.root) {
                        // A disabled root keeps its long-click state unchanged whatever the flag
                        // says.
                        if (isEnabled) {
                            isLongClickable = it
                            if (isLongClickable)
                                // Returning true consumes the long press only when a listener
                                // exists, so otherwise the event falls through.
                                setOnLongClickListener { this@PhotoView.longClickListener?.let { it.onMediaLongClick(mediaItem); true } ?: false }
                            else
                                setOnLongClickListener(null)
                        }
                    }
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        attachJob?.cancel()
    }

    fun setTouchEnable(touchEnabled: Boolean) {
        this.touchEnabled = touchEnabled
    }

    fun setMedia(mediaItem: MediaItem?) {
        this.mediaItem = mediaItem
        updateBackground(placeholderColor)

        val image = binding.image
        val previewImage = binding.previewImage
        image.setImageBitmap(null)

        // When neither condition holds, any click listener the root already has is left in place.
        if (touchEnabled || clickListener != null)
            binding.root.setOnClickListener {
                clickListener?.onClick(it)
            }
        val root = binding.root
        // Reuses the long-clickable state last set by the enabledState collector. The listener is
        // rebound so that it reports the newly bound item.
        if (root.isLongClickable) {
            root.setOnLongClickListener { this.longClickListener?.let { it.onMediaLongClick(mediaItem); true } ?: false }
        } else {
            root.setOnLongClickListener(null)
        }

        // An empty cover falls back to a dummy URL, so the request ends with the error placeholder
        val imageUrl = mediaItem?.coverUrl.takeIf { !it.isNullOrEmpty() }?.toString() ?: "https://null"
        val request = ImageRequest.Builder(context)
            .data(imageUrl)
            .target(target)
            .apply {
                // Other styles get no placeholder or error drawable, so only the layered
                // background shows while loading.
                if (style == 1) {
                    placeholder(ColorDrawable(placeholderColor))
                    error(ColorDrawable(placeholderColor))
                }
            }
            .build()
        // Disposing the earlier request stops a slow earlier load from writing into the shared
        // target after the view has been rebound to another item.
        imageDisposable?.dispose()
        imageDisposable = context.imageLoader.enqueue(request)

        previewImage.setImageResource(
            if (mediaItem?.extService?.name == "youtube") R.drawable.ic_youtube
            else R.drawable.ic_play
        )
        // INVISIBLE keeps the badge's layout space, so the constraints stay stable.
        previewImage.visibility = if (mediaItem?.hasPlayableEmbed == true) VISIBLE else INVISIBLE

        // Cloning the current layout and applying it again leaves the other children as they are.
        // Id 0 is the parent, and a size of 0 means match-constraint, so the spoiler fills the
        // whole view.
        ConstraintSet().run {
            clone(this@PhotoView)
            spoilerView?.let {
                constrainWidth(it.id, 0)
                constrainHeight(it.id, 0)

                connect(it.id, ConstraintSet.START, 0, ConstraintSet.START, 0)
                connect(it.id, ConstraintSet.TOP, 0, ConstraintSet.TOP, 0)
                connect(it.id, ConstraintSet.END, 0, ConstraintSet.END, 0)
                connect(it.id, ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM, 0)
            }
            applyTo(this@PhotoView)
        }
    }

    /**
     * The tag tells other code whether the image currently holds a loaded bitmap. It is false
     * while a load runs and true after a successful load.
     */
    private val target = object : Target {
        override fun onStart(placeholder: Image?) {
            binding.image.setTag(R.id.tag_generic_needs_apply_transform, false)
        }

        override fun onSuccess(result: Image) {
            val bitmap = result.toBitmap()
            binding.image.setImageBitmap(bitmap)
            binding.image.setTag(R.id.tag_generic_needs_apply_transform, true)
            if (binding.image.visibility == INVISIBLE) {
                // A null transition means the default AutoTransition, which fades the image in.
                TransitionManager.beginDelayedTransition(this@PhotoView, null)
                binding.image.visibility = VISIBLE
            }
        }
    }

    /**
     * Takes effect only at the next updateBackground call, from setMedia or the style setter.
     */
    fun setTransparentBackground(transparentBackground: Boolean) {
        this.transparentBackground = transparentBackground
    }

    /**
     * Each call adds another SpoilerView and keeps a reference only to the latest one. The
     * generated id is needed because ConstraintSet addresses views by id.
     */
    fun addSpoilerView() {
        spoilerView = SpoilerView(context).apply {
            id = View.generateViewId()
            this@PhotoView.addView(this)
        }
    }

    /**
     * The parameter shadows the placeholderColor property.
     */
    fun updateBackground(placeholderColor: Int) {
        if (transparentBackground) {
            binding.root.setBackgroundColor(
                context.getColor(android.R.color.transparent)
            )
        } else {
            binding.root.background = createLayeredBackground(placeholderColor, context)
        }
    }
}

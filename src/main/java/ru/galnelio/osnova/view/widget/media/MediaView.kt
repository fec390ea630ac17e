/*
 * Shows one media item's cover in a tile, with an optional "+N" counter, a play icon and a title
 * badge. The constructor inflates the layout and sets a grey background. Callers then call
 * setImageCrop, which binds the item and queues a Coil load that delivers into the private target.
 * While the view is attached, a coroutine follows MediaManager.enabledState and switches
 * long-click support on the main thread; detaching cancels it.
 */
package ru.galnelio.osnova.view.widget.media

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.transition.TransitionManager
import coil3.Image
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.fallback
import coil3.target.Target
import coil3.toBitmap
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.galnelio.core_utils.context.ktx.selectableBackgroundColor
import ru.galnelio.osnova.R
import ru.galnelio.osnova.databinding.WidgetMediaItemBinding
import ru.galnelio.osnova.util.MediaManager
import unnamed.ClickDispatcher
import unnamed.SwitchingLongClickListener

@SuppressLint("ViewConstructor")
@AndroidEntryPoint(ConstraintLayout::class)
class MediaView(
  context: Context,
  val mediaItem: MediaItem,
  count: Int,
  private val clickable: Boolean
) : Hilt_MediaView(context) {
  /**
   * Each attach replaces this with a new collector job, and each detach cancels the current one.
   */
  private var attachedJob: Job? = null
  @Inject lateinit var coroutineScope: CoroutineScope

  internal val binding: WidgetMediaItemBinding
  var mediaClickListener: MediaClickListener<View>? = null
  var mediaLongClickListener: MediaLongClickListener? = null
  var videoEnabled = false
  var imageCrop: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP
    private set

  /**
   * Beyond setting the scale type, this binds the item: it installs listeners, computes
   * backgroundColor and queues a new image request on every call.
   */
  fun setImageCrop(crop: Boolean) {
    val type = if (crop) {
      ImageView.ScaleType.CENTER_CROP
    } else {
      ImageView.ScaleType.FIT_CENTER
    }
    imageCrop = type
    binding.image.scaleType = type
    // Если медиа кликабельное или используется кастомныйListener, то ставим свой слушатель
    if (clickable || mediaClickListener != null) {
      setOnClickListener(ClickDispatcher(27, this))
    }
    // Reads the current isLongClickable, which the enabledState collector may change later.
    if (isLongClickable) {
      setOnLongClickListener(SwitchingLongClickListener(2, this))
    } else {
      setOnLongClickListener(null)
    }
    val thumb = mediaItem.thumb
    backgroundColor = thumb?.color?.let {
      try {
        // A value without a leading "#" gets one, so "ff0000" becomes "#ff0000"; anything
        // parseColor rejects is caught as null and falls back to grey.
        val color = if (!it.startsWith("#") || it.length < 4) {
          "#$it"
        } else {
          it
        }
        Color.parseColor(color)
      } catch (e: Exception) {
        null
      }
    }
      ?: context.getColor(R.color.ui_grey_broken) // Если цвет получить не удалось, используем запасной
    // PNG and WebP thumbnails always get a transparent background, whatever colour was parsed.
    if (thumb?.type in arrayOf("png", "webp")) {
      backgroundColor = context.getColor(android.R.color.transparent)
    }
    background = context.selectableBackgroundColor(backgroundColor)
    // A null or empty cover URL is replaced so the request always has data; a failed load shows
    // the error drawable in backgroundColor.
    val request = ImageRequest.Builder(context)
      .data(mediaItem.coverUrl.let { if (it.isNullOrEmpty()) "https://null" else it })
      .error(ColorDrawable(backgroundColor))
      .fallback(ColorDrawable(backgroundColor))
      .target(target)
      .build()
    SingletonImageLoader.get(context).enqueue(request)
    // Устанавливаем иконку встроенных видео в зависимости от сервиса
    binding.playIcon.apply {
      if (mediaItem.extService?.name == "youtube") {
        setImageResource(R.drawable.ic_youtube)
      } else {
        setImageResource(R.drawable.ic_play_circle)
      }
      visibility = if (thumb?.type == "gif" || thumb?.type == "mp4" || mediaItem.hasPlayableEmbed) {
        View.VISIBLE
      } else {
        View.GONE
      }
    }
    // A null hasAudio counts as no audio, so such an mp4 still shows the title.
    binding.title.visibility = if (thumb?.type == "gif" || (thumb?.type == "mp4" && mediaItem.hasAudio != true)) {
      View.VISIBLE
    } else View.GONE
  }

  val imageView: AppCompatImageView
    get() = binding.image

  private var backgroundColor: Int = 0

  private val target = object : Target {
    override fun onStart(placeholder: Image?) {
      // The tag is false while a request runs and becomes true only on success.
      binding.image.setTag(R.id.image_loaded, false)
    }

    override fun onSuccess(result: Image) {
      binding.image.setImageBitmap(result.toBitmap())
      binding.image.setTag(R.id.image_loaded, true)
      // The image fades in only if it was INVISIBLE; otherwise the bitmap is simply set.
      if (binding.image.visibility == View.INVISIBLE) {
        TransitionManager.beginDelayedTransition(this@MediaView, null)
        binding.image.isVisible = true
      }
    }
  }

  init {
    val inflater = LayoutInflater.from(context)
    // Inflating without attaching and then adding the view makes the inflated root the child that
    // binding wraps.
    val view = inflater.inflate(R.layout.widget_media_item, this, false)
    addView(view)
    binding = WidgetMediaItemBinding.bind(view)

    background = context.selectableBackgroundColor(context.getColor(R.color.ui_grey_broken))
    foreground = AppCompatResources.getDrawable(context, R.drawable.forground_feed)

    binding.textView.apply {
      // A count of zero or less hides the counter; a count of 3 shows "+3".
      isGone = count <= 0
      text = String.format(Locale.getDefault(), "+%s", count)
    }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // Emissions are collected on IO but applied on Main because they change view state, and they
    // are ignored while the view is disabled.
    attachedJob = coroutineScope.launch(Dispatchers.IO) {
      MediaManager.enabledState.collect {
        withContext(Dispatchers.Main) {
          if (isEnabled) {
            isLongClickable = it
            if (isLongClickable) {
              setOnLongClickListener(SwitchingLongClickListener(2, this@MediaView))
            } else {
              setOnLongClickListener(null)
            }
          }
        }
      }
    }
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    attachedJob?.cancel()
  }
}

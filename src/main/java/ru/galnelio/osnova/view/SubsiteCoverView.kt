/*
 * An image view for a subsite cover that joins scroll-driven playback through Playable and listens
 * to player events. setMediaItem stores the item and derives a background colour from its
 * thumbnail. getPercentHeightOnScreen tells callers how much of the view is visible. stopPlayback
 * stops the injected player and releases the debug helper. Hilt fills the injected fields, so they
 * must not be used before injection.
 */
package ru.galnelio.osnova.view

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.util.DebugTextViewHelper
import com.google.android.material.imageview.ShapeableImageView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.galnelio.dtf.R
import ru.galnelio.feature_storage_preferences.PreferenceStorage
import ru.galnelio.osnova.databinding.WidgetSubsiteCoverBinding
import ru.galnelio.osnova.exoplayer.scroll.Playable
import ru.galnelio.osnova.leonardo.LeonardoOsnova
import ru.galnelio.osnova.util.NetworkManager
import ru.galnelio.osnova.view.widget.media.MediaItem

@AndroidEntryPoint
class SubsiteCoverView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ShapeableImageView(context, attrs, defStyleAttr), Playable, Player.Listener {
  internal val binding: WidgetSubsiteCoverBinding? get() = null
  private val visibleRect = Rect()
  /**
   * An ARGB colour int that stays 0 until setMediaItem runs.
   */
  private var coverColor = 0

  @Inject lateinit var networkManager: NetworkManager
  @Inject lateinit var simpleExoPlayer: SimpleExoPlayer
  @Inject lateinit var preferenceStorage: PreferenceStorage

  private var mediaItem: MediaItem? = null
  private var debugHelper: DebugTextViewHelper? = null

  // Thumb color (with or without a leading '#'), placeholder color on failure, transparent for covers
  private fun updateCoverColor() {
    coverColor = mediaItem?.thumb?.color?.let { colorString ->
      try {
        // "abc" becomes "#abc". A '#'-prefixed value shorter than four characters, such as "#ab",
        // becomes "##ab", fails to parse, and falls back to the placeholder.
        if (colorString.startsWith("#") && colorString.length >= 4)
          Color.parseColor(colorString)
        else
          Color.parseColor("#$colorString")
      } catch (e: Exception) {
        // Null makes the elvis below supply the placeholder colour.
        null
      }
    } ?: ContextCompat.getColor(context, R.color.osnova_theme_skins_PlaceHolder)

    // This check runs after parsing, so cover thumbnails end up transparent whatever their colour
    // string says.
    if (LeonardoOsnova.isCover(mediaItem?.thumb?.type))
      coverColor = ContextCompat.getColor(context, android.R.color.transparent)
  }

  override fun G(playbackState: Int) {
    super.G(playbackState)

    val playbackEnded = playbackState == Player.STATE_ENDED
    val playbackInProgress = playbackState == Player.STATE_READY
  }

  /**
   * Integer percentage of the height that is visible. For example, 150 visible pixels of 300 gives
   * 50. Returns null when no part of the view is on screen.
   */
  override fun getPercentHeightOnScreen(): Int? =
    if (getGlobalVisibleRect(visibleRect))
      100 * visibleRect.height() / height
    else
      null

  /**
   * The colour is recomputed on every call, so it always matches the current item.
   */
  fun setMediaItem(mediaItem: MediaItem) {
    this.mediaItem = mediaItem

    updateCoverColor()
  }

  override fun startPlayback() {
    LeonardoOsnova.isAnimated(mediaItem?.thumb?.type)

    mediaItem?.title?.length
  }

  /**
   * debugHelper is cleared after use, so a repeated call skips j().
   */
  override fun stopPlayback() {
    simpleExoPlayer.D(null)
    simpleExoPlayer.stop()

    debugHelper?.j()
    debugHelper = null
  }
}

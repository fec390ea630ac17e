package ru.galnelio.osnova.view.fragment

import android.graphics.Color
import androidx.core.graphics.ColorUtils
import kotlin.math.roundToInt
import ru.galnelio.osnova.view.activity.GalleryActivity
import ru.galnelio.osnova.view.widget.SwipeDismissContainer
import timber.log.Timber

/**
 * Drag listener of a gallery page's swipe-to-dismiss container: fades the gallery background with
 * the drag and hides the chrome once the drag is under way.
 */
class GalleryFragmentListener(
    val fragment: GalleryFragment,
    val swipeContainer: SwipeDismissContainer
) : SwipeDismissContainer.Listener {

    fun onDismissDrag(progress: Float) = with(fragment) {
        dismissProgress = progress

        // Progress is read as a percentage of the drag. For example, progress 40 gives
        // 40 / 100 * 255 = 102, so alpha is 153; at 100 the background is fully
        // transparent. requireActivity throws when the fragment is detached, which
        // this catch absorbs.
        try {
            (requireActivity() as? GalleryActivity)?.let { activity ->
                val backgroundAlpha = 255 - (dismissProgress / 100 * 255).roundToInt()
                val outsideColor = ColorUtils.setAlphaComponent(Color.BLACK, backgroundAlpha)
                activity.binding.backgroundView.setBackgroundColor(outsideColor)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
        // Chrome is hidden once the drag passes 5 progress units.
        if (dismissProgress > 5f) {
            (activity as? GalleryActivity)?.setChromeVisible(false)
        }
    }
}

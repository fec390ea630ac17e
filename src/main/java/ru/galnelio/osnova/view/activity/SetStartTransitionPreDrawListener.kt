/*
 * Runs once before a gallery page's view is first drawn and picks its entry effect. A still image
 * that is the item the gallery opened with, with a known image size, is moved onto the launching
 * thumbnail while the background fades to black, and GalleryEnterAnimation grows it from there,
 * with back presses ignored meanwhile. Other still images matching the initial link get only the
 * fade. In every other case, and after the fade, showInfo runs at once.
 */
package ru.galnelio.osnova.view.activity

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.graphics.Color
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.updateLayoutParams
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import kotlin.jvm.internal.Ref
import unnamed.GalleryEnterAnimation

class SetStartTransitionPreDrawListener(
    private val view: View,
    private val activity: GalleryActivity,
    private val startItem: GalleryActivity.GalleryItem?,
    private val endItem: GalleryActivity.GalleryItem?,
    private val showInfo: () -> Unit
) : ViewTreeObserver.OnPreDrawListener {

    /**
     * Null unless this page's link equals the initial one, so pages reached by swiping get neither
     * fade nor animation.
     */
    private val item = endItem?.takeIf { startItem?.link == endItem.link }

    override fun onPreDraw(): Boolean = with(activity) {
        // Removed first so the entry effect runs only once.
        view.viewTreeObserver.removeOnPreDrawListener(this@SetStartTransitionPreDrawListener)

        val imageViewData = imageViewData

        when {
            view is ImageView && item != null && !item.isGif && !item.isMP4 && imageViewData != null && imageViewData.imageHeight != 0 && imageViewData.imageWidth != 0 -> {
                ObjectAnimator.ofObject(
                    binding.root,
                    "backgroundColor",
                    ArgbEvaluator(),
                    Color.TRANSPARENT,
                    Color.BLACK
                ).apply {
                    duration = 400L
                }.start()

                // Makes onBackPressed ignore presses until the enter transition switches this back
                // on.
                transitionsEnabled = false

                val startX = imageViewData.imageScreenLocationX
                val startY = imageViewData.imageScreenLocationY
                val startWidth = imageViewData.imageViewWidth
                val startHeight = imageViewData.imageViewHeight

                // Margins place the view at the thumbnail's screen position; the parent is assumed
                // to use FrameLayout.LayoutParams.
                view.updateLayoutParams<FrameLayout.LayoutParams> {
                    height = startHeight
                    width = startWidth
                    topMargin = startY
                    leftMargin = startX
                }

                // An ordinal outside the ScaleType range throws here.
                view.scaleType = ImageView.ScaleType.values()[imageViewData.imageViewScaleTypeOrdinal]

                view.post {
                    // Top-left pivot makes any scale grow from the thumbnail's corner; the centre
                    // passed on is position plus half size, for example x 100 and width 200 give
                    // 200.
                    view.pivotX = 0f
                    view.pivotY = 0f

                    // Grows the image from the thumbnail to the page; showInfo runs and back
                    // handling is enabled again when that transition ends, so showInfo is not
                    // called twice.
                    GalleryEnterAnimation(
                        this, startWidth, startX, startY, startHeight,
                        startX + startWidth / 2, startY + startHeight / 2,
                        imageViewData, view, Ref.ObjectRef(), showInfo
                    ).run()
                }

                // False cancels this frame, so the view is not drawn once before moving to the
                // thumbnail; showInfo is left to the animation.
                return false
            }

            item != null && !item.isMP4 && !item.isGif -> {
                ObjectAnimator.ofInt(
                    binding.root,
                    "backgroundColor",
                    Color.TRANSPARENT,
                    Color.BLACK
                ).apply {
                    setEvaluator(ArgbEvaluator())
                    interpolator = LinearOutSlowInInterpolator()
                    duration = 400L
                }.start()
            }
        }

        showInfo()
        return false
    }
}

/*
 * Fits the cover video to the CoverView by scaling its surface whenever the player reports a new
 * video size. The scale keeps the video's aspect ratio while filling the container, and the
 * vertical pivot comes from the view's coverY percentage.
 */
package ru.galnelio.feature_subsite.view

import android.util.SizeF

import androidx.media3.common.Player
import androidx.media3.common.VideoSize

import ru.galnelio.core_common.extentions.orZero
import ru.galnelio.core_utils.media.mediaScale.MediaScale

class CoverViewPlayerListener(private val view: CoverView) : Player.Listener {

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        val videoHeight = videoSize.height.toFloat()
        val videoWidth = videoSize.width.toFloat()
        val measured = SizeF(view.width.toFloat(), view.height.toFloat())
        val containerWidth = measured.width
        val containerHeight = measured.height
        val coverY = view.coverY.orZero()

        // If either dimension is zero, the expression yields null and the method returns without
        // touching the surface.
        val scales = if (videoHeight != 0f && videoWidth != 0f) {
            val playerRatio = containerWidth / containerHeight
            val videoRatio = videoWidth / videoHeight

            var scaleX = 1f
            var scaleY = 1f

            // Example: a 1000×400 container (ratio 2.5) and 1920×1080 video (ratio ≈1.78) give
            // scaleY = 0.5625 × 2.5 ≈ 1.41, with scaleX staying 1.
            if (playerRatio > videoRatio) scaleY = videoHeight / videoWidth * playerRatio
            else scaleX = videoRatio / playerRatio

            // A coverY of 50 with a 400 px container puts the pivot at 200 px, which is the point
            // that stays fixed while scaling.
            MediaScale(scaleX, scaleY, coverY / 100f * containerHeight)
        } else null ?: return

        view.binding.surface.run {
            setScaleX(scales.scaleX)
            setScaleY(scales.scaleY)
            pivotY = scales.endY
        }
    }
}

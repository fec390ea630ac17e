/*
 * Loads a badge image from a path through Coil's shared image loader and shows it in this image
 * view. A bounce can play when a different badge replaces one already on screen. setBadge decides
 * whether to animate, records the new path and queues a request. The request's target applies the
 * decision once the bitmap arrives.
 */
package ru.galnelio.feature_badges.view

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import coil3.Image
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.target.Target
import coil3.toBitmap

import ru.galnelio.core_utils.view.animation.BounceAnimation

class BadgeView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    var badgePath: String? = null
        private set

    fun setBadge(badgePath: String, animate: Boolean) {
        // Animate only when a different badge replaces the current one
        val shouldAnimate = animate && this.badgePath != badgePath
        // The target must capture the decision before badgePath is overwritten on the next line;
        // otherwise the comparison would always see equal paths.
        val target = AnimateChangingTarget(this, shouldAnimate)
        this.badgePath = badgePath
        with(ImageRequest.Builder(context)) {
            data(badgePath)
            target(target)
            build()
        }
            .let { SingletonImageLoader.get(context).enqueue(it) }
    }

    class AnimateChangingTarget(private val view: BadgeView, private val animate: Boolean) : Target {
        override fun onSuccess(result: Image) {
            val oldDrawable = view.drawable as? BitmapDrawable
            // On a first load there is no bitmap yet, so the image appears without a bounce even
            // when animate is true; a non-bitmap drawable counts as no bitmap.
            val hadBitmap = oldDrawable?.bitmap != null
            val newBitmap = result.toBitmap()
            view.setImageBitmap(newBitmap)
            if (hadBitmap && animate) {
                BounceAnimation().start(view)
            }
        }
    }
}

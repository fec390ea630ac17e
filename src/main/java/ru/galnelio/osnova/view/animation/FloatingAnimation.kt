/*
 * Slides a view in from below and back out along translationY, each step lasting 200ms with an
 * accelerating interpolator. The off-screen offset is the view's height plus any bottom margin, so
 * the travel also covers that margin. Showing ends with a small rise above rest, which the second
 * animator settles back to zero.
 */
package ru.galnelio.osnova.view.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import ru.galnelio.core_utils.view.animation.Animation
import ru.galnelio.core_utils.view.ktx.dpToPx

@Suppress("MagicNumber") // magic numbers for animation
class FloatingAnimation : Animation() {

    override fun reverseAnimation(view: View): List<Animator> {
        return listOf(
            ObjectAnimator.ofFloat(
                view,
                View.TRANSLATION_Y,
                0f,
                view.height.toFloat() + ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0),
            ).apply {
                duration = 200
                interpolator = AccelerateInterpolator()

                // Invisible rather than gone keeps the view's layout and height, which the next
                // show reads as its start offset.
                doOnEnd { view.isInvisible = true }
            }
        )
    }

    override fun sequentiallyAnimations(view: View): List<Animator> {
        // The negative value makes the first animator stop slightly above rest, 4dp up, before the
        // second brings it down to zero.
        val overlapPx = (-4f).dpToPx(view.context)

        return listOf(
            ObjectAnimator.ofFloat(
                view,
                View.TRANSLATION_Y,
                view.height.toFloat() + ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0),
                overlapPx,
            ).apply {
                duration = 200
                interpolator = AccelerateInterpolator()

                // Undoes the invisibility set when hiding.
                doOnStart { view.isVisible = true }
            },
            ObjectAnimator.ofFloat(
                view,
                View.TRANSLATION_Y,
                overlapPx,
                0f,
            ).apply {
                duration = 200
                interpolator = AccelerateInterpolator()
            }
        )
    }
}

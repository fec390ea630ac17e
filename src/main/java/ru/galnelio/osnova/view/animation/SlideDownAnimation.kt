/*
 * Hides a view by sliding it down twice its own height and shows it by sliding it back, each over
 * 200ms with a decelerating LinearOutSlowIn curve. The hide path comes from togetherAnimations and
 * the show path from reverseAnimation.
 */
package ru.galnelio.osnova.view.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import ru.galnelio.core_utils.view.animation.Animation

@Suppress("MagicNumber") // magic numbers for animation
class SlideDownAnimation : Animation() {

    override fun reverseAnimation(view: View): List<Animator> {
        return listOf(
            ObjectAnimator.ofFloat(
                view,
                View.TRANSLATION_Y,
                view.height.times(2).toFloat(),
                0f
            ).apply {
                duration = 200
                interpolator = LinearOutSlowInInterpolator()

                doOnStart { view.isVisible = true }
            }
        )
    }

    override fun togetherAnimations(view: View): List<Animator> {
        return listOf(
            ObjectAnimator.ofFloat(
                view,
                View.TRANSLATION_Y,
                0f,
                view.height.times(2).toFloat()
            ).apply {
                duration = 200
                interpolator = LinearOutSlowInInterpolator()

                // Invisible keeps the layout space and the height that the return offset is
                // computed from.
                doOnEnd { view.isInvisible = true }
            }
        )
    }
}

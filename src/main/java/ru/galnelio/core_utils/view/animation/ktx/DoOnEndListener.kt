/*
 * Adapts a lambda into an animator listener that runs only when the animation ends and receives
 * the animator.
 */
package ru.galnelio.core_utils.view.animation.ktx

import android.animation.Animator
import ru.galnelio.core_utils.view.animation.CustomAnimatorListener

internal class DoOnEndListener constructor(
        private val action: (animator: Animator) -> Unit
) : CustomAnimatorListener {
    override fun onAnimationEnd(it: Animator) {
        action(it)
    }
}

/*
 * Slides a view horizontally between an offset of one view height to the left and its resting
 * position. forwardAnimators slides it in and reverseAnimators slides it out, each as a single
 * decelerating ObjectAnimator on TRANSLATION_X.
 */
package ru.galnelio.osnova.mvvm.discovery.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import ru.galnelio.core_utils.view.animation.Animation

class SlideLeftAnimation : Animation() {
  override fun forwardAnimators(view: View): List<Animator> {
    // The offset uses the view's height read at creation time. For example, a 300 px tall view
    // starts at translationX -300. A view with height 0 does not move.
    val slideAnimation = ObjectAnimator.ofFloat(
      view,
      View.TRANSLATION_X,
      view.height * -1f,
      0f
    ).apply {
      duration = defaultDuration
      interpolator = DecelerateInterpolator()
    }
    return listOf(slideAnimation)
  }

  /**
   * Reverse of forwardAnimators: moves from rest to one view height left, using the same 200 ms decelerating
   * timing.
   */
  override fun reverseAnimators(view: View): List<Animator> {
    val slideAnimation = ObjectAnimator.ofFloat(
      view,
      View.TRANSLATION_X,
      0f,
      view.height * -1f,
    ).apply {
      duration = defaultDuration
      interpolator = DecelerateInterpolator()
    }
    return listOf(slideAnimation)
  }

  companion object {
    /**
     * Shared by both directions so the slide-in and slide-out timings match.
     */
    private const val defaultDuration: Long = 200L
  }
}

/*
 * Empty start, repeat and cancel callbacks leave implementers only onAnimationEnd to write.
 */
package ru.galnelio.core_utils.view.animation

import android.animation.Animator

interface CustomAnimatorListener : Animator.AnimatorListener {
    override fun onAnimationStart(it: Animator)  {}
    override fun onAnimationRepeat(it: Animator)  {}
    override fun onAnimationCancel(it: Animator)  {}
}

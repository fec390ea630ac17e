/*
 * When the gallery's closing background fade ends, runs the activity's plain back handling unless
 * a scale-back is finishing it; exceptions are swallowed.
 */
package ru.galnelio.osnova.view.activity

import android.animation.Animator

class OnBackPressedDoOnEndListener(
	private val transitioned: Boolean,
	private val activity: GalleryActivity
) : Animator.AnimatorListener {

	override fun onAnimationCancel(animation: Animator) {}
	override fun onAnimationRepeat(animation: Animator) {}
	override fun onAnimationStart(animation: Animator) {}
	override fun onAnimationEnd(animation: Animator) {
		if (!transitioned) {
			try {
				activity.invokeSuperBackPressed()
			} catch (_: Exception) {
			}
		}
	}
}

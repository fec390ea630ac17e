/*
 * Hides the gallery's toolbar and footer as the closing background fade starts; other animator
 * callbacks do nothing.
 */
package ru.galnelio.osnova.view.activity

import android.animation.Animator

class OnBackPressedDoOnStartListener(
	private val activity: GalleryActivity,
) : Animator.AnimatorListener {

	override fun onAnimationCancel(animation: Animator) {}
	override fun onAnimationRepeat(animation: Animator) {}
	override fun onAnimationEnd(animation: Animator) {}
	override fun onAnimationStart(animation: Animator) = activity.setChromeVisible(false)
}

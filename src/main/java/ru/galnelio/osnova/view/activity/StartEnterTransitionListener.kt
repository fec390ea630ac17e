/*
 * When the enter transition ends, runs the callback, then lets the gallery handle back presses
 * again.
 */
package ru.galnelio.osnova.view.activity

import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter

class StartEnterTransitionListener(
	private val onEnd: () -> Unit,
	private val activity: GalleryActivity
) : TransitionListenerAdapter() {

	override fun onTransitionEnd(transition: Transition) {
		onEnd()
		activity.transitionsEnabled = true
	}
}

/*
 * Finishes the gallery activity once the watched transition ends; other events are ignored.
 */
package ru.galnelio.osnova.view.activity

import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter

class StartExitTransitionListener(
	private val activity: GalleryActivity
) : TransitionListenerAdapter() {

	override fun onTransitionEnd(transition: Transition) {
		activity.finish()
	}
}

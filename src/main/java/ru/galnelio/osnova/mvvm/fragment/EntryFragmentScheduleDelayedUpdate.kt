/*
 * Callback that ignores its Boolean and, 150 ms later on the view's queue, marks visible comments
 * as seen.
 */
package ru.galnelio.osnova.mvvm.fragment

import android.view.View

internal class EntryFragmentScheduleDelayedUpdate(
	private val view: View,
	private val fragment: EntryFragment,
) : (Boolean) -> Unit {
	override fun invoke(it: Boolean) {
		view.postDelayed({
			EntryFragment.markVisibleCommentsSeenOf(fragment)
		}, 150L)
	}
}

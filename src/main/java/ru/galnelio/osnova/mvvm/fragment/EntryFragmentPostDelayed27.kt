/*
 * Runnable that, when run, marks the fragment's visible comments as seen.
 */
package ru.galnelio.osnova.mvvm.fragment

internal class EntryFragmentPostDelayed27(private val fragment: EntryFragment) : Runnable {

	override fun run() {
		EntryFragment.markVisibleCommentsSeenOf(fragment)
	}
}

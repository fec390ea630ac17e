/*
 * Callback that hands the submitted comment text to the entry view model to send.
 */
package ru.galnelio.osnova.mvvm.fragment

internal class EntryFragmentSubmitText(
	private val fragment: EntryFragment,
) : (String) -> Unit {
	override fun invoke(it: String) {
		EntryFragment.getViewModelOf(fragment).sendComment(it)
	}
}

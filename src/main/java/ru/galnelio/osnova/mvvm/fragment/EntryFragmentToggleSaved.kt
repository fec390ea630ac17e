/*
 * Menu action that toggles a comment's saved state for an authorized user. It flips the flag and
 * rebuilds the menu at once, then asks the view model to persist the change with a callback that
 * reverts both. The menu closes about half a second later, and users who are not authorized get
 * the login screen instead.
 */
package ru.galnelio.osnova.mvvm.fragment

import ru.galnelio.osnova.adapter.OsnovaListItem
import ru.galnelio.osnova.db.pojo.CommentPOJO
import ru.galnelio.osnova.ktx.runOnUiThread
import ru.galnelio.osnova.mvvm.fragment.AuthFragment
import timber.log.Timber

internal class EntryFragmentToggleSaved(
	private val pojo: CommentPOJO,
	private val fragment: EntryFragment,
	private val items: List<OsnovaListItem<*>>,
) : () -> Unit {
	override fun invoke() {
		// A null saved flag counts as not saved, so toggling it saves the comment.
		val previouslySaved = pojo.isSaved == true
		if (fragment.userSession.isAuthorized()) {
			pojo.isSaved = !previouslySaved
			EntryFragment.getBottomSheet(fragment)
					?.setItems(EntryFragment.buildCommentMenuItemsOf(fragment, pojo))
			// The items passed along are the menu from before the flip, restored if the revert
			// callback runs.
			EntryFragment.getViewModelOf(fragment)
				.toggleFavorite(pojo.id, !previouslySaved,
					EntryFragmentFavoriteChanged(pojo, previouslySaved, fragment, items))
			// Dismiss the menu on the UI thread after a short pause
			Thread {
				try {
					Thread.sleep(500)
				} catch (e: InterruptedException) {
					Timber.b(e)
				}
				// context is null once the fragment is detached, and then the menu is left as it
				// is.
				fragment.context?.runOnUiThread {
					EntryFragment.getBottomSheet(fragment)?.dismiss()
				}
			}.start()
		} else {
			fragment.openFragment(AuthFragment.newInstance(true))
			EntryFragment.getBottomSheet(fragment)?.dismiss()
		}
	}
}

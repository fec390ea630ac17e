/*
 * Callback given to toggleFavorite that reverts the saved-state toggle, putting back the saved
 * flag and the menu items from before the flip.
 */
package ru.galnelio.osnova.mvvm.fragment

import ru.galnelio.dtf.R
import ru.galnelio.osnova.adapter.OsnovaListItem
import ru.galnelio.osnova.db.pojo.CommentPOJO
import ru.galnelio.osnova.ktx.showFragmentToast

internal class EntryFragmentFavoriteChanged(
	private val pojo: CommentPOJO,
	private val previouslySaved: Boolean,
	private val fragment: EntryFragment,
	private val items: List<OsnovaListItem<*>>,
) : (String?) -> Unit {
	override fun invoke(it: String?) {
		pojo.isSaved = previouslySaved
		EntryFragment.getBottomSheet(fragment)?.setItems(items)
		// With no message, the generic request-error string resource is shown instead.
		fragment.showFragmentToast(it ?: R.string.error_while_request)
	}
}

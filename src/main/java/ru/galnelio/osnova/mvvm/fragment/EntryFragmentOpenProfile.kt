/*
 * Menu action that opens the comment author's profile, logs the choice and closes the comment
 * menu.
 */
package ru.galnelio.osnova.mvvm.fragment

import ru.galnelio.osnova.db.pojo.CommentPOJO
import ru.galnelio.osnova.mvvm.fragment.SubsiteFragment

internal class EntryFragmentOpenProfile(
	private val pojo: CommentPOJO,
	private val fragment: EntryFragment,
) : () -> Unit {
	override fun invoke() {
		// Without an author id nothing opens and no event is logged, but the menu is still
		// dismissed.
		pojo.authorId?.let {
			fragment.openFragment(SubsiteFragment.newInstance(it.toInt()))
			fragment.analyticsManager.logEvent("comment_menu_profile")
		}
		EntryFragment.getBottomSheet(fragment)?.dismiss()
	}
}

/*
 * Callback that, once an entry has loaded, opens the entry menu for it.
 */
package ru.galnelio.osnova.mvvm.fragment

import ru.galnelio.osnova.db.pojo.EntryPOJO

internal class EntryFragmentEntryLoaded(
	private val fragment: EntryFragment,
) : (EntryPOJO) -> Unit {
	override fun invoke(pojo: EntryPOJO) {
		EntryFragment.showEntryMenuOf(fragment, pojo)
	}
}

/*
 * Forwards each Menu emitted by a flow to the bookmarks fragment, which shows it as a contextual
 * menu.
 */
package ru.galnelio.osnova.mvvm.fragment

import kotlinx.coroutines.flow.FlowCollector
import ru.galnelio.osnova.mvvm.model.entry.Menu

internal class ContextualMenuCollector(
    private val fragment: BookmarksFragment,
) : FlowCollector<Menu> {
    override suspend fun emit(value: Menu) = fragment.applyMenu(value)
}

private fun BookmarksFragment.applyMenu(menu: Menu) = showContextualMenu(menu)

/*
 * Runs the same toolbar rebuild as the collector class, but as a suspend extension that collects
 * model.toolbarState until its coroutine ends.
 */
package ru.galnelio.osnova.mvvm.fragment.entry

import ru.galnelio.core_common.view.toolbar.widgets.ToolbarIconItem
import ru.galnelio.core_common.view.toolbar.widgets.ToolbarItem
import ru.galnelio.osnova.mvvm.model.entry.ToolbarState

private suspend fun EntryFragment.EntryToolbarStateObserver() {
    model.toolbarState.collect { state: ToolbarState ->
        val toolbar = mutableListOf<ToolbarItem>()

        toolbar.add(ToolbarIconItem(backIconData))
        toolbar.add(ToolbarIconItem(shareIconData))
        toolbar.add(ToolbarIconItem(commentsIconData))

        if (state.showAvatar) {
            val data = if (state.useSubsite) subsiteLazy.value  else avatarStateLazy.value
            toolbar.add(ToolbarIconItem(data))
        }

        // When both flags are set, the toolbar gets five items, with feed type last.
        if (state.showFeedType) {
            toolbar.add(ToolbarIconItem(feedTypeLazy.value))
        }

        // The spread operator turns the list into the varargs that setItems takes.
        binding.toolbar.setItems(*toolbar.toTypedArray())
    }
}

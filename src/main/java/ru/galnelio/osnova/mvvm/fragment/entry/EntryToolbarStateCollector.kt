/*
 * Rebuilds the whole toolbar item list from each emitted ToolbarState and installs it with one
 * setItems call. The back, share and comments icons always come first, in that order. An avatar
 * icon and a feed-type icon are appended only when the state's flags ask for them.
 */
package ru.galnelio.osnova.mvvm.fragment.entry

import kotlinx.coroutines.flow.FlowCollector
import ru.galnelio.core_common.view.toolbar.widgets.ToolbarIconItem
import ru.galnelio.core_common.view.toolbar.widgets.ToolbarItem
import ru.galnelio.osnova.mvvm.model.entry.ToolbarState

private class EntryToolbarStateCollector(private val fragment: EntryFragment) : FlowCollector<ToolbarState> {
    override suspend fun emit(value: ToolbarState) {
        val state = value

        val toolbar = mutableListOf<ToolbarItem>()

        toolbar.add(ToolbarIconItem(fragment.backIconData))
        toolbar.add(ToolbarIconItem(fragment.shareIconData))
        toolbar.add(ToolbarIconItem(fragment.commentsIconData))

        if (state.showAvatar) {
            // When showAvatar is set, useSubsite chooses the subsite data over the avatar state
            // for this single slot.
            val data = if (state.useSubsite) fragment.subsiteLazy.value  else fragment.avatarStateLazy.value
            toolbar.add(ToolbarIconItem(data))
        }

        if (state.showFeedType) {
            toolbar.add(ToolbarIconItem(fragment.feedTypeLazy.value))
        }

        // For example, with showAvatar true and showFeedType false, four items are set: back,
        // share, comments, then avatar or subsite.
        fragment.binding.toolbar.setItems(*toolbar.toTypedArray())
    }
}

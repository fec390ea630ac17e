/*
 * Collects the view model's contextual menus until the flow completes or the calling coroutine is
 * cancelled.
 */
package ru.galnelio.osnova.mvvm.fragment

internal suspend fun BookmarksFragment.observeContextualMenu() {
    viewModel.contextualMenu().collect(ContextualMenuCollector(this))
}

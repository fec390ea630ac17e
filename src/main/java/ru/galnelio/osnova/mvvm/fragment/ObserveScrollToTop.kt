/*
 * On each scroll-to-top event, jumps the list to its first item, and does nothing while
 * layoutManager is null.
 */
package ru.galnelio.osnova.mvvm.fragment

import kotlinx.coroutines.flow.collectLatest

internal suspend fun ProfileVotesFragment.observeScrollToTop() {
    viewModel.scrollToTop.collectLatest {
        layoutManager?.scrollToPositionWithOffset(0, 0)
    }
}

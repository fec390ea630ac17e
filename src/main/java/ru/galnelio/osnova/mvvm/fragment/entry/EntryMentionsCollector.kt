/*
 * Receives lists of comments adapter data and shows them as mentions in the comment composer. It
 * then updates the new-comments scroll listener's empty flag and refreshes it.
 */
package ru.galnelio.osnova.mvvm.fragment.entry

import kotlinx.coroutines.flow.FlowCollector

private class EntryMentionsCollector(private val fragment: EntryFragment) : FlowCollector<List<CommentsAdapter.Data>> {
    override suspend fun emit(value: List<CommentsAdapter.Data>) {
        val entries = value

        with(fragment.binding) {
            this.commentCreateView.setMentions(entries)

            with(fragment.newCommentsScrollListener) {
                // An empty list sets isEmptyList to true, and it is set before refresh() so the
                // refresh sees the new value.
                isEmptyList = entries.isEmpty()
                refresh()
            }
        }
    }
}

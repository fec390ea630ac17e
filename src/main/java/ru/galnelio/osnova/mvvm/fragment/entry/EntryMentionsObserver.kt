/*
 * Runs the same steps as the mentions collector, but as a suspend extension that collects
 * model.mentions until its coroutine ends.
 */
package ru.galnelio.osnova.mvvm.fragment.entry

private suspend fun EntryFragment.EntryMentionsObserver() {
    model.mentions.collect { entries: List<CommentsAdapter.Data> ->
        with(binding) {
            commentCreateView.setMentions(entries)

            with(newCommentsScrollListener) {
                isEmptyList = entries.isEmpty()
                refresh()
            }
        }
    }
}

/*
 * Passes each mention list from model.mentionUpdates to the comment composer, then updates and
 * refreshes the new-comments scroll listener.
 */
package ru.galnelio.osnova.mvvm.fragment.entry

private suspend fun EntryFragment.EntryMentionUpdatesObserver() {
    model.mentionUpdates.collect { mentions: List<Mention> ->
        binding.commentCreateView.setMentions(mentions)
        // The empty flag is set before refresh() is called, so the refresh runs with the current
        // value.
        newCommentsScrollListener.isEmptyList = mentions.isEmpty()
        newCommentsScrollListener.refresh()
    }
}

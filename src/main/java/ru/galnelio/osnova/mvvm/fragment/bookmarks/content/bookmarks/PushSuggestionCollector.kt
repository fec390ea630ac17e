package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.bookmarks

internal suspend fun BookmarksFragment.collectPushSuggestions() {
    // Every suggestion is handled in order; the dialog itself decides whether to show.
    viewModel.pushSuggestions.collect { type ->
        pushSuggestionApi.showDialogIfNeeded(parentFragmentManager, type)
    }
}

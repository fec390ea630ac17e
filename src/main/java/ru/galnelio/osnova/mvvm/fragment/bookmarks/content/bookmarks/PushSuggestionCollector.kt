package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.bookmarks

import ru.galnelio.feature_push_dialog.PushSuggestionType
import ru.galnelio.feature_push_dialog_impl.PushSuggestionApiImpl

internal suspend fun BookmarksFragment.collectPushSuggestion() {
    // Plain collect handles every D emission in order, requesting the LIKE suggestion dialog each
    // time.
    viewModel.D.collect {
        (pushSuggestionApi as PushSuggestionApiImpl)
            .showDialogIfNeeded(parentFragmentManager, PushSuggestionType.LIKE)
    }
}

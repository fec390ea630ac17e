/*
 * Forwards a completed post action into the view model's pushSuggestionEvents stream.
 */
package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.bookmarks

import ru.galnelio.feature_push_dialog.PushSuggestionType

internal suspend fun BookmarksViewModel.postActionCompleted(postAction: PushSuggestionType) {
    pushSuggestionEvents.emit(postAction)
}

/*
 * Emits the SUBSCRIPTION push suggestion type into the view model's pushSuggestionEvents.
 */
package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.bookmarks

import ru.galnelio.feature_push_dialog.PushSuggestionType

suspend fun BookmarksViewModel.showSubscribeSuccess() = pushSuggestionEvents.emit(PushSuggestionType.SUBSCRIPTION)

/*
 * Emits the SUBSCRIPTION push suggestion type to the model's suggestion events.
 */
package ru.galnelio.osnova.mvvm.model.bookmarks

import ru.galnelio.feature_push_dialog.PushSuggestionType

internal suspend fun BookmarksModel.subsiteSubscriptionSuccess() {
    pushSuggestionEvents.emit(PushSuggestionType.SUBSCRIPTION)
}

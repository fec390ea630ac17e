/*
 * Sends PushSuggestionType.FAVORITE through reactionEvents; the value is fixed whatever action
 * completed.
 */
package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.reactions

import ru.galnelio.feature_push_dialog.PushSuggestionType

internal suspend fun BookmarkReactionsViewModel.postActionCompletedAction() {
    reactionEvents.emit(PushSuggestionType.FAVORITE)
}

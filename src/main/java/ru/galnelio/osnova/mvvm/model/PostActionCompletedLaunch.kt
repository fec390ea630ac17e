/*
 * After a post action completes, emits a FAVORITE push-suggestion event.
 */
package ru.galnelio.osnova.mvvm.model

import ru.galnelio.feature_push_dialog.PushSuggestionType

public suspend fun SubsiteEntriesModel.onPostActionCompleted() {
    pushSuggestionEvents.emit(PushSuggestionType.FAVORITE)
}

/*
 * Emits PushSuggestionType.FAVORITE on the view model's uiEvents, suspending until the emit
 * returns.
 */
package ru.galnelio.osnova.mvvm.fragment.reposts

import ru.galnelio.feature_push_dialog.PushSuggestionType

internal suspend fun emitPostActionCompleted(viewModel: RepostsViewModel) {
    viewModel.uiEvents.emit(PushSuggestionType.FAVORITE)
}

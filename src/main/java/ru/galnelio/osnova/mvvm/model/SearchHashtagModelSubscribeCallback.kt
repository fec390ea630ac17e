/*
 * Forwards SubscribeActionsDelegate callbacks to SearchHashtagModel: each callback launches a
 * coroutine in the model's viewModelScope and emits onto one of its event streams, either the
 * snackbar elements or the SUBSCRIPTION push suggestion.
 */
package ru.galnelio.osnova.mvvm.model

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import ru.galnelio.core_common.view.snackbar.SnackbarData
import ru.galnelio.feature_push_dialog.PushSuggestionType
import ru.galnelio.osnova.delegate.subscribeActions.SubscribeActionsDelegate

class SearchHashtagModelSubscribeCallback(private val model: SearchHashtagModel): SubscribeActionsDelegate.Callback {
    override fun onSnackbar(data: SnackbarData) {
        // Launching lets the plain callback hand off the suspending emit, and the coroutine is
        // cancelled along with the model's scope.
        model.viewModelScope.launch {
            model.snackbarEvents.emit(data.elements)
        }
    }

    override fun onAction() {
        model.viewModelScope.launch {
            model.badgeEvents.emit(PushSuggestionType.SUBSCRIPTION)
        }
    }
}

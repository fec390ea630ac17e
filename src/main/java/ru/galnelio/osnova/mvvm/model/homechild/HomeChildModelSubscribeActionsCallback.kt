/*
 * Forwards subscribe-action callbacks to the home child model as events. A snackbar request goes
 * to its snackbar stream, and a completed action asks for the subscription push suggestion.
 */
package ru.galnelio.osnova.mvvm.model.homechild

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.galnelio.core_common.view.snackbar.SnackbarData
import ru.galnelio.feature_push_dialog.PushSuggestionType
import ru.galnelio.osnova.delegate.subscribeActions.SubscribeActionsDelegate

class HomeChildModelSubscribeActionsCallback(
    private val model: HomeChildModel
) : SubscribeActionsDelegate.Callback {
    override fun onSnackbar(snackbarData: SnackbarData) {
        // emit suspends, so it runs in viewModelScope and stops once the model is cleared.
        model.viewModelScope.launch {
            // Only the snackbar's elements are passed on, not the SnackbarData object itself.
            model.snackbarEvents.emit(snackbarData.elements)
        }
    }

    /**
     * This uses the same launch pattern as onSnackbar, and each call emits one SUBSCRIPTION event,
     * so repeated actions emit repeated events.
     */
    override fun onAction() {
        model.viewModelScope.launch {
            model.pushSuggestionEvents.emit(PushSuggestionType.SUBSCRIPTION)
        }
    }
}

package ru.galnelio.osnova.mvvm.model.homechild

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.galnelio.core_common.view.snackbar.SnackbarData
import ru.galnelio.feature_push_dialog.PushSuggestionType
import ru.galnelio.osnova.delegate.subscribeActions.SubscribeActionsDelegate

class HomeChildModelSubscribeActionsCallback(
    private val model: HomeChildModel
) : SubscribeActionsDelegate.Callback {

    override fun showSnackbar(data: SnackbarData) {
        // emit suspends, so it runs in viewModelScope and stops once the model is cleared;
        // snackbar elements go out on cacheClearedEvents.
        model.viewModelScope.launch {
            model.cacheClearedEvents.emit(data.elements)
        }
    }

    override fun onSubsiteSubscriptionSuccess() {
        // A subscription success asks for the SUBSCRIPTION push suggestion.
        model.viewModelScope.launch {
            model.shareEvents.emit(PushSuggestionType.SUBSCRIPTION)
        }
    }
}

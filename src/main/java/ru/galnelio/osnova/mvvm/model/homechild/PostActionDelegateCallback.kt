package ru.galnelio.osnova.mvvm.model.homechild

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.galnelio.feature_push_dialog.PushSuggestionType
import ru.galnelio.osnova.delegate.postActions.PostActionsDelegate

/**
 * Delegate callbacks are not suspending, so each emit runs in its own coroutine in the model's
 * scope.
 */
class PostActionDelegateCallback internal constructor(private val model: HomeChildModel) : PostActionsDelegate.Callback {

    override fun showSnackbar(items: List<Any?>) {
        model.viewModelScope.launch {
            model.cacheClearedEvents.emit(items)
        }
    }

    override fun onPostActionCompleted() {
        model.viewModelScope.launch {
            model.shareEvents.emit(PushSuggestionType.FAVORITE)
        }
    }

}

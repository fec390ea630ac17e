/*
 * Passes post-action delegate callbacks on to the model. Results and completion are emitted as
 * events from coroutines in the model's viewModelScope, because these callbacks do not suspend. A
 * dismissal turns the loading flag off.
 */
package ru.galnelio.osnova.mvvm.model.homechild

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.galnelio.core_common.view.snackbar.items.SnackbarElement
import ru.galnelio.feature_push_dialog.PushSuggestionType
import ru.galnelio.osnova.delegate.postActions.PostActionsDelegate

class PostActionDelegateCallback internal constructor(private val model: HomeChildModel) : PostActionsDelegate.Callback {

    // Snackbar elements of the action's result; empty slots are dropped.
    override fun onItemsLoaded(items: List<*>) {
        model.viewModelScope.launch {
            model.snackbarEvents.emit(items.filterIsInstance<SnackbarElement<*>>())
        }
    }

    /**
     * Each completed action asks for the comment push suggestion.
     */
    override fun onComplete() {
        model.viewModelScope.launch {
            model.pushSuggestionEvents.emit(PushSuggestionType.COMMENT)
        }
    }

    // A removed post leaves the feed.
    override fun onDismissed() {
        model.setLoading(false)
    }
}

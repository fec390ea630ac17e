/*
 * Forwards post-action delegate callbacks to the search model's event flows, launching each
 * suspending emit in the model's viewModelScope so it ends with the model.
 */
package ru.galnelio.osnova.mvvm.model

import androidx.lifecycle.viewModelScope

import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

import ru.galnelio.feature_push_dialog.PushSuggestionType
import ru.galnelio.core_common.view.snackbar.items.SnackbarElement
import ru.galnelio.osnova.delegate.postActions.PostActionsDelegate

class PostActionDelegateCallback(
  private val model: SearchHashtagModel
) : PostActionsDelegate.Callback {

  /**
   * Non-snackbar items are dropped, and an empty list is still emitted.
   */
  override fun onItemsLoaded(items: List<*>) {
    model.viewModelScope.launch(EmptyCoroutineContext, CoroutineStart.DEFAULT) {
      model.snackbarEvents.emit(items.filterIsInstance<SnackbarElement<*>>())
    }
  }

  /**
   * Completion always signals the favorite push suggestion.
   */
  override fun onComplete() {
    model.viewModelScope.launch(EmptyCoroutineContext, CoroutineStart.DEFAULT) {
      model.badgeEvents.emit(PushSuggestionType.FAVORITE)
    }
  }
}

package ru.galnelio.osnova.mvvm.model

import androidx.lifecycle.viewModelScope

import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

import ru.galnelio.feature_push_dialog.PushSuggestionType
import ru.galnelio.osnova.delegate.postActions.PostActionsDelegate

/**
 * Each callback emits inside a coroutine launched in viewModelScope, so the emit can suspend
 * without blocking the caller. Work is cancelled when that scope ends.
 */
class PostActionDelegateCallback(
  private val model: SearchHashtagModel
) : PostActionsDelegate.Callback {

  override fun showSnackbar(items: List<Any?>) {
    model.viewModelScope.launch(EmptyCoroutineContext, CoroutineStart.DEFAULT) {
      model.navigationEvents.emit(items)
    }
  }

  override fun onPostActionCompleted() {
    model.viewModelScope.launch(EmptyCoroutineContext, CoroutineStart.DEFAULT) {
      model.badgeEvents.emit(PushSuggestionType.FAVORITE)
    }
  }
}

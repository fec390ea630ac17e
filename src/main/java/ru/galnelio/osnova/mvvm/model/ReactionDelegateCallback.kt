package ru.galnelio.osnova.mvvm.model

import androidx.lifecycle.viewModelScope

import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

import ru.galnelio.core_common.view.snackbar.SnackbarData
import ru.galnelio.feature_reaction.delegate.ReactionDelegate

class ReactionDelegateCallback(
  private val model: SearchHashtagModel
) : ReactionDelegate.Callback {
  /**
   * Only the snackbar elements are forwarded to snackbarEvents. Launching in viewModelScope lets
   * the emit suspend.
   */
  override fun onSnackbar(data: SnackbarData) {
    model.viewModelScope.launch(EmptyCoroutineContext, CoroutineStart.DEFAULT) {
      model.snackbarEvents.emit(data.elements)
    }
  }
}

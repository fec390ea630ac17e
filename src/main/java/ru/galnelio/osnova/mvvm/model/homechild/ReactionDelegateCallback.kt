/*
 * Relays reaction snackbar data to the model's snackbarEvents. Emission runs in viewModelScope
 * because the callback itself cannot suspend.
 */
package ru.galnelio.osnova.mvvm.model.homechild

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.galnelio.core_common.view.snackbar.SnackbarData
import ru.galnelio.feature_reaction.delegate.ReactionDelegate

class ReactionDelegateCallback(private val model: HomeChildModel): ReactionDelegate.Callback {
	override fun onSnackbar(data: SnackbarData) {
		model.viewModelScope.launch {
			model.snackbarEvents.emit(data.elements)
		}
	}
}

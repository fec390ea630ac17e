package ru.galnelio.osnova.mvvm.model.homechild

import androidx.lifecycle.viewModelScope
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import ru.galnelio.core_common.view.snackbar.SnackbarData
import ru.galnelio.feature_reaction.delegate.ReactionDelegate

class ReactionDelegateCallback(private val model: HomeChildModel): ReactionDelegate.Callback {
	override fun showSnackBar(data: SnackbarData) {
		model.viewModelScope.launch(EmptyCoroutineContext, CoroutineStart.DEFAULT) {
			// Feeds the snackbar's elements into the same event stream used for promo deletions.
			model.cacheClearedEvents.emit(data.elements)
		}
	}
}

package ru.galnelio.osnova.mvvm.model.homechild

import androidx.lifecycle.viewModelScope
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import ru.galnelio.osnova.delegate.promo.PromoDelegate

class PromoDelegateCallback(private val model: HomeChildModel) : PromoDelegate.Callback {
	override fun onShowSnackbar(deletedItems: ArrayList<*>) {
		// emit suspends, so it runs in a coroutine that ends when the model is cleared.
		model.viewModelScope.launch(EmptyCoroutineContext, CoroutineStart.DEFAULT) {
			model.cacheClearedEvents.emit(deletedItems)
		}
	}
}

/*
 * Forwards promo delegate items to the model's snackbarEvents. It launches in viewModelScope so
 * the suspending emit can run from a plain callback.
 */
package ru.galnelio.osnova.mvvm.model.homechild

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.galnelio.core_common.view.snackbar.items.SnackbarElement
import ru.galnelio.osnova.delegate.promo.PromoDelegate

class PromoDelegateCallback(private val model: HomeChildModel) : PromoDelegate.Callback {
	override fun onSnackbarItems(items: List<*>) {
		model.viewModelScope.launch {
			// Any item that is not a SnackbarElement is silently dropped.
			model.snackbarEvents.emit(items.filterIsInstance<SnackbarElement<*>>())
		}
	}
}

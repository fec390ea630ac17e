/*
 * Forwards promo snackbar requests to the entry model by emitting the given list on snackbarFlow
 * inside viewModelScope.
 */
package ru.galnelio.osnova.mvvm.model.entry

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.galnelio.osnova.delegate.promo.PromoDelegate

class PromoDelegateCallback(
    private val model: EntryModel
) : PromoDelegate.Callback {

    override fun onShowSnackbar(list: ArrayList<Any?>) {
        model.viewModelScope.launch {
            model.snackbarFlow.emit(list)
        }
    }
}

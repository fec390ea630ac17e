/*
 * Relays reaction snackbar requests to the entry model, emitting only the data's elements on
 * snackbarFlow from a coroutine launched in viewModelScope.
 */
package ru.galnelio.osnova.mvvm.model.entry

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.galnelio.core_common.view.snackbar.SnackbarData
import ru.galnelio.feature_reaction.delegate.ReactionDelegate

class ReactionDelegateCallback(private val model: EntryModel) : ReactionDelegate.Callback {

    override fun showSnackBar(data: SnackbarData) {
        model.viewModelScope.launch {
            model.snackbarFlow.emit(data.elements)
        }
    }
}

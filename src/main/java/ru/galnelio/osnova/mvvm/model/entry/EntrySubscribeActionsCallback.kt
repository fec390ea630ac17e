/*
 * Bridges SubscribeActionsDelegate callbacks to the EntryModel: actions are ignored and snackbar
 * requests forwarded.
 */
package ru.galnelio.osnova.mvvm.model.entry

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.galnelio.core_common.view.snackbar.SnackbarData
import ru.galnelio.osnova.delegate.subscribeActions.SubscribeActionsDelegate

class EntrySubscribeActionsCallback(private val model: EntryModel) : SubscribeActionsDelegate.Callback {
    override fun onAction() {
        // No-op
    }

    override fun showSnackbar(data: SnackbarData) {
        // Runs the emit in a coroutine on the model's viewModelScope, so showSnackbar returns at
        // once.
        model.viewModelScope.launch {
            model.snackbarMessages.emit(data.elements)
        }
    }
}

/*
 * Keeps a simple auth dialog's texts in a SavedStateHandle and turns the user's actions into
 * one-off events. setDataFactory writes the texts from a factory. Each click or dismissal launches
 * a viewModelScope coroutine that emits one Event on a shared flow, so the UI sees an event only
 * while it is collecting events.
 */
package ru.galnelio.osnova.mvvm.auth.dialogs.authSimple

import ru.galnelio.osnova.mvvm.auth.dialogs.dataFactory.CheckMailDialogDataFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class AuthSimpleDialogViewModel(
    val savedStateHandle: SavedStateHandle
) : ViewModel() {

    companion object {
        /**
         * Both keys are the class's qualified name plus a distinct suffix, so the data entry and
         * the key-name entry never overwrite each other.
         */
        val DATA_KEY: String = AuthSimpleDialogViewModel::class.java.name + "DATA"
        val DATA_KEY_NAME: String = AuthSimpleDialogViewModel::class.java.name + "DATA_KEY"
    }

    /**
     * With no replay or buffer, emit does not wait when nobody is collecting, and the event is
     * lost rather than queued.
     */
    private val _events = MutableSharedFlow<Event>()

    val events: SharedFlow<Event> = _events

    /**
     * Stores the dialog's texts where the dialog reads them, under no use case's key.
     */
    fun setDataFactory(factory: CheckMailDialogDataFactory) {
        savedStateHandle[DATA_KEY] = factory.createData()
        savedStateHandle[DATA_KEY_NAME] = null
    }

    fun onBackPressOrClickOutside() {
        viewModelScope.launch {
            _events.emit(Event.OnCancel.WithBackPressOrClickOutside)
        }
    }

    fun onCancelClick() {
        viewModelScope.launch {
            _events.emit(Event.OnCancel.WithButton)
        }
    }

    fun onConfirmClick() {
        viewModelScope.launch {
            _events.emit(Event.OnConfirmClick)
        }
    }

    sealed interface Event {
        /**
         * OnCancel does not extend Event and its objects do not implement it, so a check for
         * OnCancel never matches. Each cancel object must be matched on its own.
         */
        interface OnCancel {
            data object WithBackPressOrClickOutside : Event
            data object WithButton : Event
        }

        data object OnConfirmClick : Event
    }
}

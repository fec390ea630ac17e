/*
 * Holds the auth request dialog's UI state and passes its user events on. The state starts as
 * TextIsEmpty, is replaced wholesale by setState and is reset by setDataFactory. onEvent re-emits
 * each Event on a shared flow from viewModelScope. The dialog's texts go into the SavedStateHandle
 * under dataKey.
 */
package ru.galnelio.osnova.mvvm.auth.dialogs.authRequest

import ru.galnelio.osnova.mvvm.auth.dialogs.dataFactory.RestorePasswordDialogDataFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class AuthRequestDialogViewModel(
    val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    companion object {
        @JvmField
        val dataKey = AuthRequestDialogViewModel::class.java.name + "DATA"
    }

    /* STATE */

    private val mutableState = MutableStateFlow<AuthRequestDialog.State>(AuthRequestDialog.State.TextIsEmpty)
    val state: StateFlow<AuthRequestDialog.State> = mutableState

    /* EVENT */

    private val mutableEvents = MutableSharedFlow<Event>()
    /**
     * The backing flow has no replay or buffer. An event emitted while nothing collects is lost,
     * and a late collector never sees earlier events.
     */
    val events: SharedFlow<Event> = mutableEvents

    /**
     * Stores the dialog's texts where the dialog reads them; the state starts over.
     */
    fun setDataFactory(factory: RestorePasswordDialogDataFactory) {
        savedStateHandle[dataKey] = factory.createData()
        mutableState.value = AuthRequestDialog.State.TextIsEmpty
    }

    fun setState(state: AuthRequestDialog.State) {
        mutableState.value = state
    }

    /**
     * Each call launches its own coroutine, so emit can suspend on a slow collector without
     * blocking the caller. The returned Job lets the caller wait for or cancel that delivery.
     */
    fun onEvent(event: Event): Job = viewModelScope.launch {
        Timber.d("event: $event")
        mutableEvents.emit(event)
    }

    sealed interface Event {
        data class OnTextChanged(val text: String) : Event
        data object OnConfirmClick : Event

        /**
         * OnCancel is only a grouping name and is not itself an Event. The two ways of cancelling
         * are its nested objects.
         */
        object OnCancel {
            data object WithBackPressOrClickOutside : Event
            data object WithButton : Event
        }
    }
}

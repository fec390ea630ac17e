/*
 * Handles each edit of the address field. It stores the text at once, then emits Ready only for
 * text that is non-empty, differs from the current address and matches RegExHelper.pattern. Every
 * other input emits None.
 */
package ru.galnelio.osnova.mvvm.preference.accountemail

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.galnelio.osnova.util.helper.RegExHelper

fun PreferencesAccountEmailModel.onEmailFieldChanged(inputText: String) {
    // Assigned before the launch, so onDoneClicked sees the latest text even if the emission below
    // has not yet run.
    inputEmail = inputText
    viewModelScope.launch {
        // Clearing the field, or typing the unchanged address back in, resets the state to None.
        if (inputText.isEmpty() || inputText == args.userEmail) {
            mutableState.emit(PreferencesAccountEmailModel.State.None)
        } else {
            if (RegExHelper.pattern.matcher(inputText).matches())
                mutableState.emit(PreferencesAccountEmailModel.State.Ready)
            else
                mutableState.emit(PreferencesAccountEmailModel.State.None)
        }
    }
}

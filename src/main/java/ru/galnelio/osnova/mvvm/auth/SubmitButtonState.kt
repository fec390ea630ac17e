package ru.galnelio.osnova.mvvm.auth

/**
 * Each state is a single object, so states compare by identity.
 */
sealed interface SubmitButtonState {
    data object Disable : SubmitButtonState

    data object Enable : SubmitButtonState

    data object Loading : SubmitButtonState
}

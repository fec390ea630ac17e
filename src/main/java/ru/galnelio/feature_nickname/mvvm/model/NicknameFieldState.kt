package ru.galnelio.feature_nickname.mvvm.model

/**
 * The nickname field's availability check: not run, running, or its answer. Each state is a
 * single shared instance.
 */
sealed interface NicknameFieldState {
    data object Available : NicknameFieldState

    data object Checking : NicknameFieldState

    data object Idle : NicknameFieldState

    data object NotAvailable : NicknameFieldState
}

/*
 * Adapts auth screen states for widgets. A submit state drives a toolbar icon, and a
 * restore-password state is turned into the matching auth request dialog state.
 */
@file:JvmName("ExtensionsKt")

package ru.galnelio.osnova.mvvm.auth

import ru.galnelio.core_common.view.toolbar.widgets.ToolbarIconItem
import ru.galnelio.osnova.mvvm.auth.dialogs.authRequest.AuthRequestDialog
import ru.galnelio.osnova.mvvm.auth.restorePassword.RestorePasswordViewModel

fun ToolbarIconItem.applySubmitState(state: SubmitButtonState) {
    // Enabled and loading are set separately, and every state except Disable leaves the action
    // enabled.
    setActionEnabled(state !is SubmitButtonState.Disable)
    setLoading(state is SubmitButtonState.Loading)
}

/**
 * Any restore-password state other than the four handled below maps to null.
 */
fun RestorePasswordViewModel.State.toAuthRequestState(): AuthRequestDialog.State? =
    when (this) {
        RestorePasswordViewModel.State.Default -> AuthRequestDialog.State.Default
        is RestorePasswordViewModel.State.Error -> AuthRequestDialog.State.ErrorWithText(message)
        RestorePasswordViewModel.State.Loading -> AuthRequestDialog.State.Loading
        RestorePasswordViewModel.State.TextIsEmpty -> AuthRequestDialog.State.TextIsEmpty
        else -> null
    }

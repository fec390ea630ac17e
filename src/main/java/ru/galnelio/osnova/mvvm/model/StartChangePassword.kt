/*
 * Emits an event asking the UI to open the password-change screen.
 */
package ru.galnelio.osnova.mvvm.model

internal suspend fun startChangePassword(model: MainModel, password: String) {
    model.eventFlow.emit(MainModel.Event.NavigateToChangePasswordScreen(password))
}

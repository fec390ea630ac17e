/*
 * Starts the social sign-in flow that matches the given credentials by emitting a Google or Apple
 * auth event, while email and none credentials do nothing.
 */
package ru.galnelio.osnova.mvvm.preference.account

import ru.galnelio.osnova.modules.auth.Credentials

internal suspend fun PreferencesAccountModel.linkSocialByCredentials(credentials: Credentials) {
    when (credentials) {
        Credentials.GOOGLE -> mutableEvents.emit(PreferencesAccountEvent.StartGoogleAuth)
        Credentials.APPLE -> mutableEvents.emit(PreferencesAccountEvent.StartAppleAuth)
        Credentials.EMAIL -> Unit
        Credentials.NONE -> Unit
    }
}

/*
 * Logs the click event, logs out through auth, then emits navigation up to the profile.
 */
package ru.galnelio.osnova.mvvm.preference.account

internal suspend fun PreferencesAccountModel.signOut() {
    analyticsManager.logEvent("logout_clicked")
    auth.logout()
    mutableEvents.emit(PreferencesAccountEvent.NavigateUpToProfile)
}

/*
 * Shows progress while the user subsite credentials update runs, then hides it.
 */
package ru.galnelio.osnova.mvvm.preference.account

internal suspend fun PreferencesAccountModel.updateCredentialsWithProgress() {
    mutableProgressVisible.emit(true)
    callUpdateUserSubsiteCredentials()
    mutableProgressVisible.emit(false)
}

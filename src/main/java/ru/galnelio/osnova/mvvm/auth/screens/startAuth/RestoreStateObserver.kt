/*
 * Suspends while collecting the restore-password ViewModel's restore state flow, passing each
 * state to a RestoreStateListener for the fragment.
 */
package ru.galnelio.osnova.mvvm.auth.screens.startAuth

import ru.galnelio.osnova.mvvm.auth.restorePassword.RestorePasswordViewModel

class RestoreStateObserver(
  private val model: RestorePasswordViewModel,
  private val fragment: SignInSignUpFragment,
) {
  suspend fun observe() = model.restoreStateFlow().collect(RestoreStateListener(fragment))
}

/*
 * Suspends while collecting the restore-password ViewModel's signal flow, forwarding each emission
 * to SignalCollector for the fragment's model.
 */
package ru.galnelio.osnova.mvvm.auth.screens.startAuth

import ru.galnelio.osnova.mvvm.auth.restorePassword.RestorePasswordViewModel

class SignalObserver(
  private val model: RestorePasswordViewModel,
  private val fragment: SignInSignUpFragment,
) {
  suspend fun observe() = model.signalFlow().collect(SignalCollector(fragment))
}

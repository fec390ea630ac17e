/*
 * On each signal emission, tells the fragment's model that the signal arrived. The Unit value
 * carries no data.
 */
package ru.galnelio.osnova.mvvm.auth.screens.startAuth

import kotlinx.coroutines.flow.FlowCollector

class SignalCollector(
  private val fragment: SignInSignUpFragment,
) : FlowCollector<Unit> {
  override suspend fun emit(value: Unit) = collectSignal(value)

  private suspend fun collectSignal(unit: Unit) {
    fragment.model.onSignalReceived()
  }
}

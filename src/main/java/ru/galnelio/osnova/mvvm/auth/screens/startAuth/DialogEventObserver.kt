/*
 * Suspends while collecting the fragment's dialog event flow, passing each event to
 * DialogEventCollector.
 */
package ru.galnelio.osnova.mvvm.auth.screens.startAuth

class DialogEventObserver(private val fragment: SignInSignUpFragment) {
  suspend fun observe() =
    fragment.authSimpleDialogVm.eventFlow().collect(DialogEventCollector(fragment))
}

/*
 * Suspends while collecting the fragment model's navigation flow, handing each emission to
 * NavigateAwayCollector, which navigates away.
 */
package ru.galnelio.osnova.mvvm.auth.screens.startAuth

class NavigateAwayObserver(
  private val fragment: SignInSignUpFragment,
) {
  suspend fun observe() =
    fragment.model.navigationFlow().collect(NavigateAwayCollector(fragment))
}

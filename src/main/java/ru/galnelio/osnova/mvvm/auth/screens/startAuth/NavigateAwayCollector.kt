package ru.galnelio.osnova.mvvm.auth.screens.startAuth

import androidx.navigation.fragment.findNavController

import kotlinx.coroutines.flow.FlowCollector

import ru.galnelio.osnova.R
// aliased so the call reaches the app's extension instead of NavController's own navigate member
import ru.galnelio.osnova.ktx.navigate as appNavigate

class NavigateAwayCollector(
  private val fragment: SignInSignUpFragment,
) : FlowCollector<Unit> {
  override suspend fun emit(value: Unit) = navigateAway(value)

  private suspend fun navigateAway(unit: Unit) {
    // findNavController throws if the fragment has no NavController; the destination is fixed.
    fragment.findNavController()
      .appNavigate(R.id.d)
  }
}

/*
 * Turns each id emitted by the model into navigation to GraphsDirections.subsite. It goes through
 * the fragment's NavController and applies navigateWithDefaultOptions, so this screen uses the
 * shared navigation options.
 */
package ru.galnelio.osnova.mvvm.fragment

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.FlowCollector
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.ktx.navigateWithDefaultOptions

// Opens the subsite screen for the emitted id
internal class HomeChildOpenSubsiteCollector(
  private val fragment: HomeChildFragment
) : FlowCollector<Int> {
  public override suspend fun emit(value: Int) {
    // findNavController throws IllegalStateException when the fragment is not inside a navigation
    // host.
    val navController: NavController = fragment.findNavController()
    val directions: NavDirections = GraphsDirections.subsite(value)
    navController.navigateWithDefaultOptions(directions)
  }
}

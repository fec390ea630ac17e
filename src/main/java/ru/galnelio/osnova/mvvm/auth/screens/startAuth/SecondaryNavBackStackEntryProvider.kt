/*
 * On each call, returns the back stack entry for navGraphId from the fragment's NavController.
 * getBackStackEntry throws IllegalArgumentException if that destination isn't on the back stack.
 */
package ru.galnelio.osnova.mvvm.auth.screens.startAuth

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

class SecondaryNavBackStackEntryProvider(
  private val fragment: Fragment,
  private val navGraphId: Int,
) : Function0<NavBackStackEntry> {
  override fun invoke(): NavBackStackEntry =
    fragment.findNavController()
      .getBackStackEntry(navGraphId)
}

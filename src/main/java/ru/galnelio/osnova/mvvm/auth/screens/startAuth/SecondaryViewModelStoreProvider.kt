/*
 * Hands out the back stack entry's ViewModelStore, so ViewModels kept there live as long as that
 * entry.
 */
package ru.galnelio.osnova.mvvm.auth.screens.startAuth

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

import kotlin.Lazy

class SecondaryViewModelStoreProvider(
  private val entry: Lazy<NavBackStackEntry>,
) : Function0<ViewModelStore> {
  override fun invoke(): ViewModelStore =
    entry.value
      .viewModelStore
}

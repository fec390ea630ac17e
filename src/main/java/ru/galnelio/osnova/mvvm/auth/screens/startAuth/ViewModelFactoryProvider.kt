/*
 * Supplies the back stack entry's default ViewModel factory. The entry is read only when invoke
 * runs, not at construction.
 */
package ru.galnelio.osnova.mvvm.auth.screens.startAuth

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

import kotlin.Lazy

class ViewModelFactoryProvider(
  private val entry: Lazy<NavBackStackEntry>,
) : Function0<ViewModelProvider.Factory> {
  override fun invoke(): ViewModelProvider.Factory =
    entry.value
      .defaultViewModelProviderFactory
}

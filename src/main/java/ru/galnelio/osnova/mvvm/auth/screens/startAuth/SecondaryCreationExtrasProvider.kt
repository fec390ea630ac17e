/*
 * Returns CreationExtras for ViewModel creation, preferring the producer's output.
 */
package ru.galnelio.osnova.mvvm.auth.screens.startAuth

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

import kotlin.Lazy

class SecondaryCreationExtrasProvider(
  private val producer: (() -> CreationExtras)?,
  private val entry: Lazy<NavBackStackEntry>,
) : Function0<CreationExtras> {
  /**
   * The Lazy entry is read only when producer is null.
   */
  override fun invoke(): CreationExtras =
    producer
      ?.invoke()
      ?: entry.value.defaultViewModelCreationExtras
}

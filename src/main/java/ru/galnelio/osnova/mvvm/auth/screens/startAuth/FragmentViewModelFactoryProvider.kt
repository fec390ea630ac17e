/*
 * Picks a ViewModelProvider.Factory: the owner's default factory when the owner has one, otherwise
 * the fragment's default factory.
 */
package ru.galnelio.osnova.mvvm.auth.screens.startAuth

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

class FragmentViewModelFactoryProvider(
  private val fragment: Fragment,
  private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelProvider.Factory> {
  /**
   * If the owner isn't a HasDefaultViewModelProviderFactory, the safe cast gives null, which
   * selects the fragment's factory.
   */
  override fun invoke(): ViewModelProvider.Factory =
    ownerLazy.value
      .let { it as? HasDefaultViewModelProviderFactory }
      ?.defaultViewModelProviderFactory
      ?: fragment.defaultViewModelProviderFactory
}

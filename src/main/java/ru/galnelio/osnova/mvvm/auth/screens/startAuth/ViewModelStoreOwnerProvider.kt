/*
 * Wraps another ViewModelStoreOwner supplier and delegates to it on every call, returning whatever
 * owner it yields.
 */
package ru.galnelio.osnova.mvvm.auth.screens.startAuth

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(
  private val provider: Function0<ViewModelStoreOwner>,
) : Function0<ViewModelStoreOwner> {
  override fun invoke(): ViewModelStoreOwner = provider.invoke()
}

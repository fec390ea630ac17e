/*
 * Supplies CreationExtras from a lazily resolved owner, falling back to CreationExtras.Empty when
 * the owner has no default factory.
 */
package ru.galnelio.osnova.mvvm.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class LazyOwnerDefaultExtrasProvider(private val owner: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    /**
     * Reading owner.value resolves the Lazy on first call.
     */
    override fun invoke() = owner.value.run { if (this is HasDefaultViewModelProviderFactory) this.defaultViewModelCreationExtras else CreationExtras.Empty }
}

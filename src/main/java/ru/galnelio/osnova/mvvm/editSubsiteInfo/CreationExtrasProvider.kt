/*
 * Supplies view model creation extras from a lazily resolved owner. It returns the owner's default
 * extras when the owner has a default factory, and the empty extras otherwise.
 */
package ru.galnelio.osnova.mvvm.editSubsiteInfo

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

internal class CreationExtrasProvider(
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras by {
    val value by ownerLazy
    (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
}

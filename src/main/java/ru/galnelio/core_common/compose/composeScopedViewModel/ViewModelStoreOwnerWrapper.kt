/*
 * Combines two owners into one. View models live in the attached owner's store, while the default
 * factory and creation extras come from the parent owner.
 */
package ru.galnelio.core_common.compose.composeScopedViewModel

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelStoreOwnerWrapper(
    private val attachedOwner: ViewModelStoreOwner,
    private val parentOwner: ViewModelStoreOwner,
) : ViewModelStoreOwner, HasDefaultViewModelProviderFactory {

    /**
     * The parent must implement HasDefaultViewModelProviderFactory, because both getters cast it
     * on every read.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = (parentOwner as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = (parentOwner as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory

    /**
     * This reads through on each access rather than caching the store.
     */
    override val viewModelStore: ViewModelStore get() = attachedOwner.viewModelStore
}

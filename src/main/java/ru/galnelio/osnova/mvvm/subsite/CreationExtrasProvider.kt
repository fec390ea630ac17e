/*
 * Supplies creation extras from a lazily resolved owner, or empty extras.
 */
package ru.galnelio.osnova.mvvm.subsite

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val lazyOwner: Lazy<*>
) : Function0<CreationExtras> {
    /**
     * A non-owner value throws; an owner lacking a default factory yields CreationExtras.Empty.
     */
    override fun invoke() = lazyOwner.value
        .let { it as ViewModelStoreOwner }
        .let { it as? HasDefaultViewModelProviderFactory }
        ?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
}

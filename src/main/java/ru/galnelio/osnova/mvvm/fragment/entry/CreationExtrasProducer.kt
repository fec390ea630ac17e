/*
 * Supplies CreationExtras from a lazily resolved owner, which must be a ViewModelStoreOwner or the
 * cast throws.
 */
package ru.galnelio.osnova.mvvm.fragment.entry

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(
    private val owner: Lazy<*>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // Reading value resolves the lazy owner on first use.
        val storeOwner = owner.value as ViewModelStoreOwner
        var extras: CreationExtras? = null
        val factory =
                if (storeOwner is HasDefaultViewModelProviderFactory) storeOwner as HasDefaultViewModelProviderFactory else null
        if (factory != null) {
            extras = factory.defaultViewModelCreationExtras
        }
        // Owners without a default ViewModel provider factory, or whose default extras are null,
        // get CreationExtras.Empty.
        return extras ?: CreationExtras.Empty
    }
}

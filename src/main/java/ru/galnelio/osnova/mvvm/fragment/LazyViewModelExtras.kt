/*
 * Supplies creation extras, falling back to the lazily resolved owner's default extras.
 */
package ru.galnelio.osnova.mvvm.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class LazyViewModelExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val lazyOwner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The producer's result is non-null, so the fallback runs only when no producer was given;
        // the owner is then resolved here, not at construction, and an owner without default
        // extras yields CreationExtras.Empty.
        return extrasProducer?.invoke() ?: run {
            val owner = lazyOwner.value
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
    }
}

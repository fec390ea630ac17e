/*
 * Supplies CreationExtras for a ViewModel lookup, resolving the lazily held owner each time it is
 * invoked.
 */
package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.bookmarks

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(
    private val lazyOwner: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val owner = lazyOwner.value
        // Owners without a default factory get CreationExtras.Empty instead.
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}

/*
 * Supplies CreationExtras for a ViewModelStoreOwner that is created lazily, using the optional
 * function's non-null result first.
 */
package ru.galnelio.osnova.mvvm.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class LazyOwnerCreationExtras(
    private val function: (() -> CreationExtras?)?,
    private val lazyOwner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        function?.invoke()?.let { return it }
        // The lazy owner is resolved here only when the function gives no extras.
        val owner = lazyOwner.value
        // Owners that offer no default factory fall back to empty extras.
        return if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
    }
}

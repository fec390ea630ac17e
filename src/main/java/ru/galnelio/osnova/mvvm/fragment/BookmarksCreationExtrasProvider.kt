/*
 * Supplies the CreationExtras used when creating a view model. An explicit producer takes
 * priority; otherwise the extras come from the lazily resolved store owner.
 */
package ru.galnelio.osnova.mvvm.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

internal class BookmarksCreationExtrasProvider(
    private val function: (() -> CreationExtras?)?,
    private val lazy: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // If function is null or returns null, the Lazy owner is read here. Owners without a
        // default factory yield CreationExtras.Empty.
        return function?.invoke() ?: (
                lazy.value.let { owner ->
                    if (owner is HasDefaultViewModelProviderFactory)
                        owner.defaultViewModelCreationExtras
                    else CreationExtras.Empty
                }
                )
    }
}

/*
 * Returns the ViewModelStore of an owner held in a Lazy. The owner is not resolved until the store
 * is requested.
 */
package ru.galnelio.osnova.mvvm.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

internal class BookmarksViewModelStoreProvider(
    private val lazy: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Delegating to the Lazy means its value is first obtained on this invoke, not at
        // construction.
        val owner by lazy

        return owner.viewModelStore
    }
}

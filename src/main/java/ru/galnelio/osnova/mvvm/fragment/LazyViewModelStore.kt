/*
 * Returns the view-model store of the owner, resolving the lazy owner on first call.
 */
package ru.galnelio.osnova.mvvm.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class LazyViewModelStore(
    private val lazyOwner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke() = lazyOwner.value.viewModelStore
}

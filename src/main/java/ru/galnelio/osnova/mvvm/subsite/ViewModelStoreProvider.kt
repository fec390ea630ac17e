/*
 * Reads the lazy owner and returns its ViewModelStore; a non-owner value throws a cast error.
 */
package ru.galnelio.osnova.mvvm.subsite

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val lazyOwner: Lazy<*>
) : Function0<ViewModelStore> {
    override fun invoke() = lazyOwner.value.let { it as ViewModelStoreOwner }.viewModelStore
}

/*
 * Resolves the lazy owner and returns its ViewModelStore; a value that is not a
 * ViewModelStoreOwner makes the cast throw.
 */
package ru.galnelio.osnova.mvvm.fragment.entry

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(
    private val owner: Lazy<*>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return (owner.value as ViewModelStoreOwner).viewModelStore
    }
}

/*
 * Returns the fragment from FragmentOwnerProvider cast to ViewModelStoreOwner; a failed cast
 * throws.
 */
package ru.galnelio.osnova.mvvm.fragment

import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerProvider(
    private val owner: FragmentOwnerProvider
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = owner.invoke() as ViewModelStoreOwner
}

/*
 * Casts the owner fragment to ViewModelStoreOwner; the cast throws if it is not one.
 */
package ru.galnelio.osnova.mvvm.subsite

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(
    private val ownerProvider: OwnerFragmentProvider
) : Function0<ViewModelStoreOwner> {
    override fun invoke() = ownerProvider() as ViewModelStoreOwner
}

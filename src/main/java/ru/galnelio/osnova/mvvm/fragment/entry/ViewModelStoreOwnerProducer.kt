/*
 * Casts the fragment from FragmentOwnerProducer to ViewModelStoreOwner, throwing if it is not one.
 */
package ru.galnelio.osnova.mvvm.fragment.entry

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProducer(
    private val ownerProducer: FragmentOwnerProducer
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke() as ViewModelStoreOwner
    }
}

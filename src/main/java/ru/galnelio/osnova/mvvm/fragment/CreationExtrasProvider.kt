/*
 * Resolves the lazy owner on each call and returns its default creation extras, or
 * CreationExtras.Empty when it has no default factory.
 */
package ru.galnelio.osnova.mvvm.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.Lazy

class CreationExtrasProvider(
    private val owner: Lazy<Any>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Throws if the owner is not a ViewModelStoreOwner.
        val storeOwner = owner.value as ViewModelStoreOwner

        if (storeOwner is HasDefaultViewModelProviderFactory) {
            return storeOwner.defaultViewModelCreationExtras
        }

        return CreationExtras.Empty
    }
}

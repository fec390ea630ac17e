/*
 * Resolves the lazy owner on each call and returns its ViewModelStore, throwing ClassCastException
 * unless the owner is a ViewModelStoreOwner.
 */
package ru.galnelio.osnova.mvvm.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

class ViewModelStoreProvider(
    private val owner: Lazy<Any>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        val storeOwner = owner.value as ViewModelStoreOwner
        return storeOwner.viewModelStore
    }
}

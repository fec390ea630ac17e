/*
 * Adapts an untyped provider into a ViewModelStoreOwner supplier, casting the result on each call.
 */
package ru.galnelio.osnova.mvvm.fragment

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(
    private val provider: () -> Any?
) : () -> ViewModelStoreOwner {
    /**
     * A null or non-owner result fails here with a cast exception.
     */
    override fun invoke() = provider() as ViewModelStoreOwner
}

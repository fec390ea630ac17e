/*
 * Casts the wrapped provider's result to ViewModelStoreOwner on each call, so any other type
 * throws ClassCastException.
 */
package ru.galnelio.osnova.mvvm.editSubsiteInfo

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerProvider(
    private val ownerProvider: () -> Any
) : () -> ViewModelStoreOwner by { ownerProvider.invoke() as ViewModelStoreOwner }

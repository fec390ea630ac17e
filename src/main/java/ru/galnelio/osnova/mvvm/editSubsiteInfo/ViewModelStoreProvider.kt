/*
 * Returns the view model store of the lazily held owner. The owner is resolved on the first call
 * and reused on later calls.
 */
package ru.galnelio.osnova.mvvm.editSubsiteInfo

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

internal class ViewModelStoreProvider(
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore by { ownerLazy.value.viewModelStore }

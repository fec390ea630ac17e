/*
 * Builds a new ViewModelStoreOwnerViewModel on each call and ignores the CreationExtras it
 * receives.
 */
package ru.galnelio.core_common.compose.composeScopedViewModel

import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelStoreOwnerViewModelInitializer : (CreationExtras) -> ViewModelStoreOwnerViewModel {
    override fun invoke(it: CreationExtras): ViewModelStoreOwnerViewModel = ViewModelStoreOwnerViewModel()
}

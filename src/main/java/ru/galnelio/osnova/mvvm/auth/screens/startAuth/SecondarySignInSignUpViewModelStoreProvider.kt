/*
 * Returns the owner's ViewModelStore, resolving the lazy owner on first call and reusing it
 * afterwards.
 */
package ru.galnelio.osnova.mvvm.auth.screens.startAuth

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class SecondarySignInSignUpViewModelStoreProvider(
    private val lazyOwner: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = lazyOwner.value.viewModelStore
}

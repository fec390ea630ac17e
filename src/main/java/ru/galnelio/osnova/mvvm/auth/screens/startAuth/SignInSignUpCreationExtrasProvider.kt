/*
 * Produces CreationExtras from the given producer if one exists; otherwise it asks the lazily
 * resolved owner for its defaults, falling back to empty extras.
 */
package ru.galnelio.osnova.mvvm.auth.screens.startAuth

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class SignInSignUpCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val lazyOwner: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val extrasProducer = extrasProducer
        return if (extrasProducer != null) {
            extrasProducer()
        } else {
            // The owner is resolved only on this branch, so a supplied producer never forces it.
            val owner = lazyOwner.value
            if (owner is HasDefaultViewModelProviderFactory)
                owner.defaultViewModelCreationExtras
            else
                CreationExtras.Empty
        }
    }
}

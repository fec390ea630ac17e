/*
 * Supplies view model creation extras from the lazily resolved owner, falling back to empty extras
 * when the owner offers no default factory.
 */
package ru.galnelio.osnova.mvvm.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ChatCreationExtrasProvider(
	private val lazyOwner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

	override fun invoke(): CreationExtras {
		val factory = (lazyOwner.value as? HasDefaultViewModelProviderFactory)
		return factory?.defaultViewModelCreationExtras ?: CreationExtras.Empty
	}
}

/*
 * Returns the lazy owner's view model store, resolving the owner on first use.
 */
package ru.galnelio.osnova.mvvm.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ChatViewModelStoreProvider(
	private val lazyOwner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {

	override fun invoke(): ViewModelStore = lazyOwner.value.viewModelStore
}

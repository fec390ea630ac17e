/*
 * Casts the provider's fragment to ViewModelStoreOwner; a failed cast throws ClassCastException.
 */
package ru.galnelio.osnova.mvvm.fragment

import androidx.lifecycle.ViewModelStoreOwner

class ChatStoreOwnerProvider(
	private val provider: ChatFragmentProvider
) : () -> ViewModelStoreOwner {

	override fun invoke() = provider.invoke() as ViewModelStoreOwner
}

/*
 * Ignores the requested class and builds the view model from the fragment's factory and channel
 * id, casting unchecked.
 */
package ru.galnelio.osnova.mvvm.fragment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ChatViewModelFactory(
	private val fragment: MessengerChatFragment
) : ViewModelProvider.Factory {

	@Suppress("UNCHECKED_CAST")
	override fun <T: ViewModel> create(modelClass: Class<T>): T {
		return fragment.factory.create(fragment.channelId.value) as T
	}
}

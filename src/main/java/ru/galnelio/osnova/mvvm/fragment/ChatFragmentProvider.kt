/*
 * Returns the held chat fragment, typed as Any, on every call.
 */
package ru.galnelio.osnova.mvvm.fragment

class ChatFragmentProvider(
	private val fragment: MessengerChatFragment
) : () -> Any {

	override fun invoke() = fragment
}

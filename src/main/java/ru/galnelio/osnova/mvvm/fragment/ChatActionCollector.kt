/*
 * Feeds every value of the view model's action flow to a ChatActionFlowCollector.
 */
package ru.galnelio.osnova.mvvm.fragment

internal class ChatActionCollector(
	private val fragment: MessengerChatFragment
) {

	suspend fun collectActions() {
		fragment.viewModel.actions.collect(ChatActionFlowCollector(fragment))
	}
}

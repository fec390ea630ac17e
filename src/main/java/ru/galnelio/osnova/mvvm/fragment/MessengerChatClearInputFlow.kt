/*
 * Suspends while collecting clearInputFlow, resetting the input through
 * MessengerChatClearInputCollector on each emission.
 */
package ru.galnelio.osnova.mvvm.fragment

internal suspend fun collectChatClearInput(
    fragment: MessengerChatFragment
) {
    fragment.viewModel.clearInputFlow.collect(
        collector = MessengerChatClearInputCollector(fragment)
    )
}

package ru.galnelio.osnova.mvvm.fragment

/**
 * Suspends until startFlow completes, dispatching each StartAction to MessengerChatStartActionCollector.
 */
internal suspend fun collectChatStartActions(
    fragment: MessengerChatFragment
) {
    fragment.viewModel.startFlow.collect(
        collector = MessengerChatStartActionCollector(fragment)
    )
}

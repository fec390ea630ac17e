package ru.galnelio.osnova.mvvm.fragment

/**
 * Suspends until confirmFlow completes, passing each string to MessengerChatDeleteConfirmCollector.
 */
internal suspend fun collectChatConfirms(
    fragment: MessengerChatFragment
) {
    fragment.viewModel.confirmFlow.collect(
        collector = MessengerChatDeleteConfirmCollector(fragment)
    )
}

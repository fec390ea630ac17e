package ru.galnelio.osnova.mvvm.fragment

/**
 * Suspends until shareFlow completes, passing each pair to MessengerChatCopyTextCollector.
 */
internal suspend fun collectChatShares(
    fragment: MessengerChatFragment
) {
    fragment.viewModel.shareFlow.collect(
        collector = MessengerChatCopyTextCollector(fragment)
    )
}

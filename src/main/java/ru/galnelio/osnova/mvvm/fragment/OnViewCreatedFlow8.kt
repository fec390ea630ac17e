package ru.galnelio.osnova.mvvm.fragment

/**
 * Suspends until shareFlow completes, passing each pair to MessengerChatCopyTextCollector.
 */
internal suspend fun onViewCreatedFlow8(
    fragment: MessengerChatFragment
) {
    fragment.viewModel.shareFlow.collect(
        collector = MessengerChatCopyTextCollector(fragment)
    )
}

package ru.galnelio.osnova.mvvm.fragment

/**
 * Suspends the caller until clearInputFlow completes or the coroutine is cancelled.
 */
internal suspend fun onViewCreatedFlow4(
    fragment: MessengerChatFragment
) {
    fragment.viewModel.clearInputFlow.collect(
        collector = MessengerChatClearInputCollector(fragment)
    )
}

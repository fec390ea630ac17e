package ru.galnelio.osnova.mvvm.fragment

/**
 * Suspends until linkFlow completes, passing each Hyperlink to MessengerChatLinkActionsCollector.
 */
internal suspend fun collectChatLinks(
    fragment: MessengerChatFragment
) {
    fragment.viewModel.linkFlow.collect(
        collector = MessengerChatLinkActionsCollector(fragment)
    )
}

/*
 * Suspends collecting viewModel.eventFlow, handing each event to OnViewCreatedCollector3.
 */
package ru.galnelio.osnova.mvvm.fragment

internal suspend fun collectChatEvents(
    fragment: MessengerChatFragment
) {
    fragment.viewModel.eventFlow.collect(
        collector = OnViewCreatedCollector3(fragment)
    )
}

/*
 * Refreshes the main model's tabs on each messenger counter emission; the emitted number is not
 * read.
 */
package ru.galnelio.osnova.mvvm.fragment

import kotlinx.coroutines.flow.FlowCollector

@Suppress("ClassName")
internal class MessengerCounterCollector(
    private val fragment: MainFragment
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        fragment.model.updateTabs()
    }
}

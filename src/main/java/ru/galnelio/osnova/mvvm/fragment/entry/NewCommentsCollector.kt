package ru.galnelio.osnova.mvvm.fragment.entry

import kotlinx.coroutines.flow.FlowCollector

/**
 * Unpacks each Int and Boolean pair from the flow into updateNewCommentsLayout, with first and
 * second in that order.
 */
class NewCommentsCollector(private val fragment: EntryFragment) : FlowCollector<Pair<Int, Boolean>> {
    override suspend fun emit(value: Pair<Int, Boolean>) {
        fragment.updateNewCommentsLayout(value.first, value.second)
    }
}

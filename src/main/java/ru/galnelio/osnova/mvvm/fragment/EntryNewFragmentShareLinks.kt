/*
 * Suspends while collecting the writing model's share flow, handing each value to a fragment-bound
 * collector.
 */
package ru.galnelio.osnova.mvvm.fragment

class EntryNewFragmentShareLinks(private val fragment: EntryNewFragment) {
    suspend fun collectShareLinks() = fragment.writingModel.shareFlow.collect(EntryNewShareLinkCollector(fragment))
}

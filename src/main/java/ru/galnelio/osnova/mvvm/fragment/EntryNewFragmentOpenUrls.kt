/*
 * Suspends while collecting the writing model's open-URL flow, passing each value to a collector.
 */
package ru.galnelio.osnova.mvvm.fragment

class EntryNewFragmentOpenUrls(private val fragment: EntryNewFragment) {
    suspend fun collectOpenUrls() = fragment.writingModel.openUrlFlow.collect(OpenUrlCollector(fragment))
}

/*
 * Suspends while collecting the model's additional data flow, handing each value to the comment
 * view.
 */
package ru.galnelio.osnova.mvvm.fragment.entry

internal suspend fun EntryFragment.collectAdditionalDataFlow() = model.additionalDataFlow.collect(AdditionalDataCollector(this))

/*
 * Collects the model's loading flow, forwarding each value to the comment view.
 */
package ru.galnelio.osnova.mvvm.fragment.entry

internal suspend fun EntryFragment.collectLoadingFlow() = model.loadingFlow.collect(LoadingCollector(this))

/*
 * Collects the model's push type flow, forwarding each type to the dialog helper.
 */
package ru.galnelio.osnova.mvvm.fragment.entry

internal suspend fun EntryFragment.collectPushTypeFlow() = model.pushTypeFlow.collect(PushTypeCollector(this))

/*
 * Collects the model's comment push flow into a push suggestion collector.
 */
package ru.galnelio.osnova.mvvm.fragment.entry

internal suspend fun EntryFragment.collectCommentPushFlow() = model.commentPushFlow.collect(PushSuggestionCollector(this))

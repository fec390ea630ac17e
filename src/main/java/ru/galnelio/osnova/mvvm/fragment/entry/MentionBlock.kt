/*
 * Collects the model's mention flow, inserting each chosen mention into the comment field.
 */
package ru.galnelio.osnova.mvvm.fragment.entry

internal suspend fun EntryFragment.collectMentionFlow() = model.mentionFlow.collect(MentionCollector(this))

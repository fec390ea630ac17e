package ru.galnelio.osnova.mvvm.fragment.entry

/**
 * Collects the model's linkActions flow and forwards each hyperlink to LinkActionsCollector.
 */
suspend fun EntryFragment.observeLinkActions() = model.linkActions.collect(LinkActionsCollector(this))

package ru.galnelio.osnova.mvvm.fragment.entry

/**
 * Sends the model's externalLink strings to ExternalLinkCollector to be opened.
 */
suspend fun EntryFragment.observeExternalLinks() = model.externalLink.collect(ExternalLinkCollector(this))

package ru.galnelio.osnova.mvvm.fragment.entry

/**
 * Routes the model's openEntry flow through EntryActionCollector for navigation.
 */
suspend fun EntryFragment.observeEntryActions() = model.openEntry.collect(EntryActionCollector(this))

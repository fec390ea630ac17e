package ru.galnelio.osnova.mvvm.fragment.entry

/**
 * Forwards the model's startMain link flow into StartMainCollector.
 */
suspend fun EntryFragment.observeStartMain() = model.startMain.collect(StartMainCollector(this))

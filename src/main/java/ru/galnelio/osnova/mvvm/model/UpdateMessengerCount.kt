package ru.galnelio.osnova.mvvm.model

/**
 * Asks the messenger to refresh its counter, as a plain non-suspending call.
 */
internal fun updateMessengerCount(model: MainModel) { model.messenger.updateCounter() }

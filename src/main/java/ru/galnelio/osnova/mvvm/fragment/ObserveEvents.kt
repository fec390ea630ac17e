/*
 * Collects model events into MainModelEventCollector, suspending until collection ends.
 */
package ru.galnelio.osnova.mvvm.fragment

internal suspend fun MainFragment.observeEvents() {
    model.events.collect(MainModelEventCollector(this@observeEvents))
}

/*
 * Collects the messenger counter into MessengerCounterCollector, suspending until collection ends.
 */
package ru.galnelio.osnova.mvvm.fragment

internal suspend fun MainFragment.observeMessengerCounter() {
    messenger.counter.collect(MessengerCounterCollector(this@observeMessengerCounter))
}

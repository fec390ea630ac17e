/*
 * Routes navigation bus events to ScreenDataCollector, suspending while collection runs.
 */
package ru.galnelio.osnova.mvvm.fragment

internal suspend fun MainFragment.observeScreenData() {
    model.navigationEventBus.navigationEvents.collect(ScreenDataCollector(this@observeScreenData))
}

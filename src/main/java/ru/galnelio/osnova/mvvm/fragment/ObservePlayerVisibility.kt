/*
 * Feeds mini-player visibility flags to PlayerVisibilityCollector, suspending while collection
 * runs.
 */
package ru.galnelio.osnova.mvvm.fragment

internal suspend fun MainFragment.observePlayerVisibility() {
    model.isShowMiniPlayerFlow.collect(PlayerVisibilityCollector(this@observePlayerVisibility))
}

package ru.galnelio.osnova.mvvm.fragment

/**
 * Suspends until isShowMiniPlayer completes or the calling coroutine is cancelled.
 */
internal suspend fun MainFragment.observePlayerVisibility() {
    model.isShowMiniPlayer.collect(PlayerVisibilityCollector(this@observePlayerVisibility))
}

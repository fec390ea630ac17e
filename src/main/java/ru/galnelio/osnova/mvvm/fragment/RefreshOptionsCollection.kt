/*
 * Suspends while collecting the media connection's playback-state flow, refreshing the fragment's
 * options menu through a RefreshOptionsCollector.
 */
package ru.galnelio.osnova.mvvm.fragment

import kotlinx.coroutines.InternalCoroutinesApi

@InternalCoroutinesApi
internal suspend fun collectRefreshOptions(fragment: EntryFragment) {
    fragment.getViewModelOf().mediaConnection.playbackState.collect(RefreshOptionsCollector(fragment))
}

/*
 * Waits 100 ms, resets the playback position if no holder is current, then starts playback.
 */
package ru.galnelio.osnova.mvvm.fragment.entry

import kotlinx.coroutines.delay

private suspend fun EntryFragment.resumePlayback() {
    delay(100)
    if (getCurrentPlaybackHolder() == null) {
        currentPlaybackPosition = layoutManager?.U0() ?: 0
    }
    getCurrentPlaybackHolder()?.startPlayback()
}

/*
 * Refreshes the fragment's options menu each time a non-null playback state arrives.
 */
package ru.galnelio.osnova.mvvm.fragment

import android.support.v4.media.session.PlaybackStateCompat
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector

@InternalCoroutinesApi
class RefreshOptionsCollector(private val fragment: EntryFragment) : FlowCollector<PlaybackStateCompat?> {

    override suspend fun emit(value: PlaybackStateCompat?) {
        // Null states are skipped, and the state's contents are never read: only its arrival
        // triggers the refresh.
        value?.let {
            fragment.refreshOptionsMenuOf()
        }
    }
}

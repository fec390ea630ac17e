package ru.galnelio.feature_gallery.component

/**
 * The copy of PlaybackState for Kotlin callers: each omitted argument keeps the receiver's value.
 */
internal fun PlaybackState.copy(
    isPlaying: Boolean = this.isPlaying,
    isLoading: Boolean = this.isLoading,
    durationSec: Long = this.durationSec,
    seekPosition: Long = this.seekPosition,
) = PlaybackState(durationSec, seekPosition, isPlaying, isLoading)

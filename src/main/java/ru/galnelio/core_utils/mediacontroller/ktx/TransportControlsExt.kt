/*
 * Moves playback 15 seconds forward or back from a given position, keeping the target between zero
 * and the duration, both in milliseconds.
 */
package ru.galnelio.core_utils.mediacontroller.ktx

import android.support.v4.media.session.MediaControllerCompat
import android.text.format.DateUtils

fun MediaControllerCompat.TransportControls.seekForward(position: Long, duration: Int) {
    val newPosition = position + DateUtils.SECOND_IN_MILLIS * 15
    // With position 50000 and duration 60000 the target is 65000, which is past the duration, so
    // the seek goes to 60000.
    seekTo(if (newPosition > duration) duration.toLong() else newPosition)
}

fun MediaControllerCompat.TransportControls.seekBackward(position: Long) {
    val newPosition = position - DateUtils.SECOND_IN_MILLIS * 15
    seekTo(if (newPosition < 0) 0 else newPosition)
}

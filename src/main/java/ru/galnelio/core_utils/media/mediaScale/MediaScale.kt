package ru.galnelio.core_utils.media.mediaScale

/**
 * Scale of a media view on each axis, and the Y position the scaling ends at (see getMediaScale).
 */
data class MediaScale(val scaleX: Float, val scaleY: Float, val endY: Float)

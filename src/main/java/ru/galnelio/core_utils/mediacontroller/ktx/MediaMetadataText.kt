package ru.galnelio.core_utils.mediacontroller.ktx

import androidx.media3.common.MediaMetadata

/**
 * The track's title, empty when there is no track or it has no title.
 */
val MediaMetadata?.mediaTitle: String
    get() = this?.title?.toString().orEmpty()

/**
 * The track as one line, "artist — title"; a part the track lacks is left out, and no track gives
 * an empty line.
 */
val MediaMetadata?.mediaMetadataText: String
    get() = listOf(this?.artist, this?.title)
        .mapNotNull { it?.toString()?.takeIf { text -> text.isNotBlank() } }
        .joinToString(" — ")

/*
 * A picked image or video with its uri, and an optional duration and folder id.
 */
package ru.galnelio.feature_mediapicker

import android.net.Uri

data class MediaItem(
    val uri: Uri,
    val type: Type,
    val durationInMs: Long?,
    val folderId: Long?,
) {
    enum class Type { IMAGE, VIDEO }
}

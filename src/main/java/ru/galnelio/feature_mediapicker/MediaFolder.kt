/*
 * Identifies a media folder, labelled by either a plain name or a string resource.
 */
package ru.galnelio.feature_mediapicker

import androidx.annotation.StringRes

data class MediaFolder (
    val id: Long,
    val folderName: String? = null,
    @StringRes val folderResId: Int? = null,
)

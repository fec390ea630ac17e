/*
 * Immutable input for Header; only title and primaryImageSource are required, and any null field
 * hides its element.
 */
package ru.galnelio.feature_post.ui.component

import ru.galnelio.core_utils.file.FileSource

data class HeaderState(
    val title: String,
    val subtitle: String?,
    val subtitleRightText: String?,
    val titleRightIconSource: FileSource?,
    val primaryImageSource: FileSource,
    val secondaryImageSource: FileSource?
)

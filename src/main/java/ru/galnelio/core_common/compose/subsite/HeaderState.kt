/*
 * Header data: a required title and primary image source, while the subtitle, right text, title
 * icon and secondary image may be null.
 */
package ru.galnelio.core_common.compose.subsite

import ru.galnelio.core_utils.file.FileSourceStable

data class HeaderState(
    val title: String,
    val subtitle: String?,
    val subtitleRightText: String?,
    val titleRightIconSource: FileSourceStable?,
    val primaryImageSource: FileSourceStable,
    val secondaryImageSource: FileSourceStable?,
)

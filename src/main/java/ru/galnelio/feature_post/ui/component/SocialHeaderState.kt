/*
 * Immutable header data for a social block: title, optional extra title text, subtitle, main image
 * source, and an end icon resource defaulting to `ic_telegram`.
 */
package ru.galnelio.feature_post.ui.component

import ru.galnelio.core_utils.file.FileSourceStable
import ru.galnelio.feature_post.R

data class SocialHeaderState(
    val title: String,
    val titleRightText: String? = null,
    val subtitle: String,
    val primaryImage: FileSourceStable,
    val endIconResId: Int = R.drawable.ic_telegram
)

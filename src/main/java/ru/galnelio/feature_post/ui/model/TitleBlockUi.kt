/*
 * Title block holding styled text and a flag for showing a verification badge.
 */
package ru.galnelio.feature_post.ui.model

import androidx.compose.ui.text.AnnotatedString

data class TitleBlockUi(
    val text: AnnotatedString,
    val showVerificationBadge: Boolean
) : BlockUi

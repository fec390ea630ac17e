/*
 * Quote block holding styled primary text and nullable styled secondary text.
 */
package ru.galnelio.feature_post.ui.model

import androidx.compose.ui.text.AnnotatedString

data class QuoteBlockUi(
    val primaryText: AnnotatedString,
    val secondaryText: AnnotatedString?
) : BlockUi

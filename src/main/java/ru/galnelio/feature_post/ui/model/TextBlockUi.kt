package ru.galnelio.feature_post.ui.model

import androidx.compose.ui.text.AnnotatedString

/**
 * A paragraph of post text, already parsed from its html.
 */
data class TextBlockUi(
    val text: AnnotatedString
) : BlockUi

package ru.galnelio.feature_post.ui.model

import androidx.compose.ui.text.AnnotatedString

/**
 * A header inside a post.
 */
data class HeaderBlockUi(
    val text: AnnotatedString
) : BlockUi

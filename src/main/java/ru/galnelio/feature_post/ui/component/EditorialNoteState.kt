package ru.galnelio.feature_post.ui.component

import androidx.compose.ui.text.AnnotatedString

/**
 * The editorial note under a post: its parsed text.
 */
data class EditorialNoteState(val text: AnnotatedString)

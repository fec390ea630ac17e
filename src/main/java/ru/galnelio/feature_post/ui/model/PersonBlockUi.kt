/*
 * Person block with a styled title, plus an optional styled description and an optional avatar
 * source; null marks either one as absent.
 */
package ru.galnelio.feature_post.ui.model

import androidx.compose.ui.text.AnnotatedString

import ru.galnelio.core_utils.file.FileSourceStable

data class PersonBlockUi(
    val title: AnnotatedString,
    val description: AnnotatedString?,
    val avatarSource: FileSourceStable?
) : BlockUi

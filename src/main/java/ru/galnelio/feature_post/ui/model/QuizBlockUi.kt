/*
 * Quiz block holding a title and its option strings in an immutable list.
 */
package ru.galnelio.feature_post.ui.model

import ru.galnelio.core_common.compose.list.ImmutableList

data class QuizBlockUi(
    val title: String,
    val options: ImmutableList<String>
) : BlockUi

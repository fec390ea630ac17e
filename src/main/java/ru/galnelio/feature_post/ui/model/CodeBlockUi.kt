/*
 * Code block holding the code text and a flag for an action button, which defaults to false.
 */
package ru.galnelio.feature_post.ui.model

data class CodeBlockUi(
    val code: String,
    val showActionButton: Boolean = false
) : BlockUi

package ru.galnelio.feature_post.ui.model

/**
 * A button block; text is the button's label.
 */
data class ButtonBlockUi(
    val text: String
) : BlockUi

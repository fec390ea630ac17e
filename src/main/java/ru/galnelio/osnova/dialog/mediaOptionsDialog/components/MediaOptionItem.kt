package ru.galnelio.osnova.dialog.mediaOptionsDialog.components

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import ru.galnelio.core_utils.text.Text

/**
 * Immutable value for one option row; equals compares all four fields: id, text, iconRes and
 * color.
 */
data class MediaOptionItem(
    val id: Int,
    val text: Text.Resource,
    @DrawableRes val iconRes: Int,
    @ColorRes val color: Int
)

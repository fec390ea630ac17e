package ru.galnelio.core_common.compose

import androidx.compose.ui.graphics.Color

/**
 * What an image shows while it loads, when it fails and when it has no source.
 */
sealed interface Placeholder {

    data class FromColor(val color: Color) : Placeholder
}

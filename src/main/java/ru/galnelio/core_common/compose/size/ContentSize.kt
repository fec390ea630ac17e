package ru.galnelio.core_common.compose.size

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * How much room a content block takes: its full layout, or the compact one used where it is
 * shown inside something else (an embed, a mention).
 */
sealed interface ContentSize {
    /** Side of the avatar that leads the content, and the gap after it. */
    val size: Dp
    val spacing: Dp

    data object Default : ContentSize {
        override val size: Dp get() = 40.dp
        override val spacing: Dp get() = 12.dp
    }
    data object Compact : ContentSize {
        override val size: Dp get() = 32.dp
        override val spacing: Dp get() = 8.dp
    }
}

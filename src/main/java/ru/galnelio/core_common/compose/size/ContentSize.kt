package ru.galnelio.core_common.compose.size

/**
 * How much room a content block takes: its full layout, or the compact one used where it is
 * shown inside something else (an embed, a mention).
 */
sealed interface ContentSize {
    data object Default : ContentSize
    data object Compact : ContentSize
}

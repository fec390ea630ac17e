/*
 * Pads content by the safe-drawing window insets, keeping it clear of system bars, display cutouts
 * and the on-screen keyboard.
 */
package ru.galnelio.core_common.compose.insets

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

fun Modifier.applyInsets() = composed {
    windowInsetsPadding(
        insets = WindowInsets.safeDrawing
    )
}

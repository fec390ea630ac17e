/*
 * Provides a Compose ripple theme that uses the color passed in and a fixed alpha of 0.1 for every
 * interaction state.
 */
package ru.galnelio.core_common.compose.button

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal class TertiaryButtonRippleTheme(
    private val color: Color
) : RippleTheme {

    @Composable
    override fun defaultColor(): Color = color

    /**
     * The same 0.1 alpha is used for dragged, focused, hovered and pressed states.
     */
    @Composable
    override fun rippleAlpha(): RippleAlpha = RippleAlpha(
        draggedAlpha = 0.1F,
        focusedAlpha = 0.1F,
        hoveredAlpha = 0.1F,
        pressedAlpha = 0.1F
    )
}

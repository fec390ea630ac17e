/*
 * Converts a text style's line height from sp to dp using the current density, or gives
 * Dp.Unspecified when the style sets none.
 */
package ru.galnelio.core_common.compose.ktx

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.isSpecified

@Composable
fun TextStyle.lineHeightInDp() = with(LocalDensity.current) {
    if (lineHeight.isSpecified) lineHeight.toDp() else Dp.Unspecified
}

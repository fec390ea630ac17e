package ru.galnelio.core_common.compose.dialog

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object SimpleDialogDefaults {

    /**
     * Start and end default to 16. Top and bottom are always 12.
     */
    fun titlePadding(start: Dp = 16.dp, end: Dp = 16.dp): PaddingValues = PaddingValues(start, 12.dp, end, 12.dp)

    /**
     * The text lines up with the title; top is 0, as the title's bottom padding already separates
     * them.
     */
    fun textPadding(start: Dp = 16.dp, end: Dp = 16.dp): PaddingValues = PaddingValues(start, 0.dp, end, 12.dp)

    /**
     * Same rule as titlePadding, with 8 in place of 16. Top is always 0 and bottom is 12.
     */
    fun contentPadding(start: Dp = 8.dp, end: Dp = 8.dp): PaddingValues = PaddingValues(start, 0.dp, end, 12.dp)
}

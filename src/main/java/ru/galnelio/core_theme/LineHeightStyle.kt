package ru.galnelio.core_theme

import androidx.compose.ui.text.style.LineHeightStyle

/**
 * Built once with Alignment.Center.
 */
// Shared by every style in TextStyle.kt, so changing it changes them all.
@JvmField
val lineHeightStyle: LineHeightStyle = LineHeightStyle(
    alignment = LineHeightStyle.Alignment.Center,
    trim = LineHeightStyle.Trim.None,
)

@JvmField
val defaultLineHeightStyle: LineHeightStyle = lineHeightStyle

package ru.galnelio.core_theme

import androidx.compose.ui.text.font.DeviceFontFamilyName
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

// Order is kept: "sans-serif" first, then "sans-serif-medium".
// Built once and shared; Type.kt reads it when initializing typography.
@JvmField
val fontFamily: FontFamily = FontFamily(
    Font(DeviceFontFamilyName("sans-serif")),
    Font(DeviceFontFamilyName("sans-serif-medium"), weight = FontWeight.Medium),
)

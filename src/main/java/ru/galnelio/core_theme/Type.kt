package ru.galnelio.core_theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

// Copies values from mediumTitle and adds fontFamily and FontWeight.Normal as bodyMedium.
// Reading these values initializes both files first, and changing mediumTitle changes
// this style too.
@JvmField
val typography: Typography = Typography(
    bodyMedium = TextStyle(
        fontSize = mediumTitle.fontSize,
        fontWeight = FontWeight.Normal,
        fontStyle = mediumTitle.fontStyle,
        fontFamily = fontFamily,
        letterSpacing = mediumTitle.letterSpacing,
        lineHeight = mediumTitle.lineHeight,
    ),
)

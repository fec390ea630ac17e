package ru.galnelio.core_theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/**
 * The app's Material theme over [colorScheme]'s Material colors, with the app typography. When
 * colorScheme is omitted it is taken from AppTheme.resolveColorScheme, so it follows the night
 * mode on each recomposition.
 */
@Composable
fun ComposeTheme(
    colorScheme: ComposeColorScheme = AppTheme.resolveColorScheme(),
    content: @Composable () -> Unit,
) {
    // Only the first Shapes slot is replaced, using RoundedCornerShape(10); the other four come
    // from the current MaterialTheme shapes.
    val shapes = MaterialTheme.shapes
    MaterialTheme(
        colorScheme = colorScheme.getColorScheme(),
        shapes = shapes.copy(extraSmall = RoundedCornerShape(10)),
        typography = typography,
        content = content,
    )
}

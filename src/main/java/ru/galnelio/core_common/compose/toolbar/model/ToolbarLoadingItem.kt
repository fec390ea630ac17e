/*
 * Draws the small spinner that a toolbar slot shows while it loads; ToolbarIconItem uses it as its
 * default loading content.
 */
package ru.galnelio.core_common.compose.toolbar.model

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ru.galnelio.core_theme.AppTheme

/**
 * A 15 dp loader centred in a 48 dp box, the size of a toolbar icon button.
 */
@Composable
fun ToolbarLoadingItem(modifier: Modifier = Modifier) {
    // The box adds its fixed 48 dp size to the caller's modifier, so swapping between button and
    // loader keeps the slot's footprint.
    Box(modifier = modifier.size(48.dp), contentAlignment = Alignment.Center) {
        // With a transparent track only the moving arc shows, coloured with progressColor, which
        // reads getControlAccent.
        CircularProgressIndicator(
            modifier = Modifier.size(15.dp),
            color = AppTheme.resolveColorScheme().progressColor(),
            strokeWidth = 2.dp,
            trackColor = Color.Transparent,
        )
    }
}

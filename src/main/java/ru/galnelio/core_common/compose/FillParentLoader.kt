/*
 * Shows a centred loading spinner that fills whatever space its modifier allows, tinted with the
 * theme's progress colour.
 */
package ru.galnelio.core_common.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.galnelio.core_theme.AppTheme

/**
 * Fills the given size with a progress indicator sized 36.
 */
@Composable
fun FillParentLoader(modifier: Modifier = Modifier) {
    // fillMaxSize is added after the caller's modifier, so the caller's constraints bound the area
    // the box fills.
    Box(modifier = modifier.fillMaxSize()) {
        // The spinner keeps its fixed 36 dp size whatever size the box takes.
        CircularProgressIndicator(
            modifier = Modifier.size(36.dp).align(Alignment.Center),
            color = AppTheme.resolveColorScheme().progressColor(),
        )
    }
}

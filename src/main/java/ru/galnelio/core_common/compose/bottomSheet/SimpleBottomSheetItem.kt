/*
 * Renders an always-enabled bottom sheet row showing a string resource in a caller-chosen color.
 */
package ru.galnelio.core_common.compose.bottomSheet

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_utils.text.Text
import ru.galnelio.core_utils.text.ktx.resolveString

/**
 * The default color is read from the theme on each call, so it follows the active color scheme.
 */
@Composable
fun SimpleBottomSheetItem(
    modifier: Modifier = Modifier,
    resource: Text.Resource,
    color: Color = AppTheme.resolveColorScheme().textPrimary,
    onClick: () -> Unit
) {
    // enabled is fixed to true, so every such row stays clickable.
    BottomSheetItem(
        modifier = modifier,
        onClick = onClick,
        enabled = true,
        content = {
            androidx.compose.material3.Text(
                text = resource.resolveString(),
                color = color
            )
        }
    )
}

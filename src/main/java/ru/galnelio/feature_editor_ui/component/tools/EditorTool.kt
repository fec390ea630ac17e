/*
 * Draws one toolbar icon as a tinted image inside a full-height tappable box. ToolIcon works out
 * both the enabled flag and the tint from a ToolState, then hands them to ClickableToolIcon, which
 * takes colour and enabled directly. toolStateColor reads theme colours, so every function here
 * must run inside composition.
 */
package ru.galnelio.feature_editor_ui.component.tools

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.feature_editor_ui.post.tool.ToolState

/**
 * ACTIVE and INACTIVE accept taps; DISABLED ignores them. Each state has its own tint.
 */
@Composable
fun ToolIcon(
    modifier: Modifier = Modifier,
    iconId: Int,
    state: ToolState,
    onClick: () -> Unit
) {
    // This is a when expression with no else, so adding a constant to ToolState stops compilation
    // here until the new constant is mapped.
    val enabled = when (state) {
        ToolState.DISABLED -> false
        ToolState.ACTIVE -> true
        ToolState.INACTIVE -> true
    }

    ClickableToolIcon(
        modifier = modifier,
        iconId = iconId,
        color = state.toolStateColor(),
        enabled = enabled,
        onClick = onClick
    )
}

/**
 * The caller sets the tint and the enabled flag directly. When enabled is false, clickable drops
 * taps, but the colour is still whatever the caller passed.
 */
@Composable
fun ClickableToolIcon(
    modifier: Modifier = Modifier,
    iconId: Int,
    color: Color,
    enabled: Boolean,
    onClick: () -> Unit
) {
    // fillMaxHeight makes the tap target as tall as the parent. Unless the modifier sets a width,
    // the box wraps the 24dp icon plus 16dp of padding on each side, giving a 56dp-wide tap area.
    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier.fillMaxHeight().clickable(enabled = enabled, onClick = onClick)
    ) {
        Image(
            painter = painterResource(iconId),
            contentDescription = null,
            colorFilter = ColorFilter.tint(color),
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .size(24.dp)
        )
    }
}

@Composable
fun ToolState.toolStateColor() = when (this) {
    ToolState.DISABLED -> AppTheme.colors.iconSecondary
    ToolState.ACTIVE -> AppTheme.colors.accent
    ToolState.INACTIVE -> AppTheme.colors.iconColor
}

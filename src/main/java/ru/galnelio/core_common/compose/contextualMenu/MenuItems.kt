package ru.galnelio.core_common.compose.contextualMenu

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_theme.subhead

/*
 * Rows of a ContextualMenu.
 */

/**
 * A text row; [color] colours the text, e.g. red for a removing action.
 */
@Composable
fun MenuItem(
    onClick: () -> Unit,
    @StringRes text: Int,
    color: Color = AppTheme.resolveColorScheme().textPrimary,
) = DropdownMenuItem(
    text = { Text(text = stringResource(text), style = subhead, color = color) },
    onClick = onClick,
)

/**
 * A text row with an icon after the text.
 */
@Composable
fun ButtonWithIconMenuItem(
    title: String,
    painter: Painter,
    onClick: () -> Unit,
) = DropdownMenuItem(
    text = { Text(text = title, style = subhead, color = AppTheme.resolveColorScheme().textPrimary) },
    trailingIcon = { Icon(painter = painter, contentDescription = null, tint = AppTheme.resolveColorScheme().iconColor) },
    onClick = onClick,
)

/**
 * A text row with a switch; a tap anywhere on the row reports the value it had before the tap.
 */
@Composable
fun ContextualSwitchMenuItem(
    title: String,
    value: Boolean,
    enabled: Boolean = true,
    onValueChange: (Boolean) -> Unit,
) = DropdownMenuItem(
    text = {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(text = title, modifier = Modifier.weight(1f), style = subhead, color = AppTheme.resolveColorScheme().textPrimary)
            Spacer(modifier = Modifier.width(8.dp))
            Switch(checked = value, onCheckedChange = null, enabled = enabled)
        }
    },
    onClick = { onValueChange(value) },
    enabled = enabled,
)

@Composable
fun DividerMenuItem() = HorizontalDivider(modifier = Modifier.padding(vertical = 4.dp))

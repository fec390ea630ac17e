package ru.galnelio.core_common.compose.toolbar.model

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_theme.displaySmallMedium
import ru.galnelio.core_utils.text.Text

/**
 * Single-line toolbar title that ellipsizes on overflow. The enabled argument goes to the Text
 * itself, while the wrapping ToolbarItem always gets enabled = false.
 */
@Composable
fun ToolbarTextItem(
    modifier: Modifier = Modifier,
    text: Text,
    style: TextStyle = displaySmallMedium.copy(color = AppTheme.colors.contentPrimary),
    enabled: Boolean = true,
    icon: @Composable () -> Unit = {}
) = ToolbarItem(
    item = {
        Text(
            modifier = modifier,
            text = text,
            style = style,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            enabled = enabled
        )
    },
    icon = icon,
    enabled = false
)

package ru.galnelio.core_common.compose.contextualMenu.simple

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

import ru.galnelio.core_common.compose.contextualMenu.ContextualItem
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_utils.text.Text
import ru.galnelio.core_utils.text.ktx.resolveString
import androidx.compose.material3.Icon
import androidx.compose.material3.Text as MaterialText

/**
 * Renders simple item for list from [Painter], text and [onClick] function
 */
@Composable
fun SimpleContextualMenuItem(
    startIcon: Painter,
    tint: Color = AppTheme.resolveColorScheme().iconColor(),
    label: Text.Resource,
    contentColor: Color = AppTheme.resolveColorScheme().textColor,
    onClick: () -> Unit
) = ContextualItem(
    icon = {
        Icon(
            painter = startIcon,
            contentDescription = null,
            tint = tint
        )
    },
    text = {
        MaterialText(
            text = label.resolveString(),
            color = contentColor
        )
    },
    onClick = onClick
)

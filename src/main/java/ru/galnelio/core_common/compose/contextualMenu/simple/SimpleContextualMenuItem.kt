package ru.galnelio.core_common.compose.contextualMenu.simple

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

import ru.galnelio.core_common.compose.contextualMenu.ContextualItem
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_utils.text.Text

import unnamed.BottomSheetContent
import unnamed.textColor

/**
 * Renders simple item for list from [Painter], text and [onClick] function
 */
@Composable
fun SimpleContextualMenuItem(
    startIcon: Painter,
    tint: Color = AppTheme.resolveColorScheme().iconColor(),
    label: Text.Resource,
    contentColor: Color = AppTheme.textColor(),
    onClick: () -> Unit
) = ContextualItem(
    null,
    leadingContent = {
        BottomSheetContent(
            tint = tint,
            content = startIcon
        )
    },
    centerContent = {
        BottomSheetContent(
            color = contentColor,
            content = label
        )
    },
    null,
    onClick = onClick
)

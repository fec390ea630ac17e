package ru.galnelio.core_common.compose.contextualMenu

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties
import ru.galnelio.core_theme.AppTheme

/**
 * A dropdown menu at least 200 dp wide on the theme's popup background. The popup does not take
 * focus, so the screen under it keeps its keyboard and focus state.
 */
@Composable
fun ContextualMenu(
    modifier: Modifier = Modifier,
    offset: DpOffset = DpOffset(0.dp, 0.dp),
    expanded: Boolean,
    backgroundColor: Color = AppTheme.resolveColorScheme().popupBackground,
    onDismiss: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismiss,
        modifier = modifier.background(backgroundColor).widthIn(min = 200.dp),
        offset = offset,
        properties = PopupProperties(focusable = false),
        content = content,
    )
}

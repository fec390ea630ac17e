package ru.galnelio.core_common.compose.toolbar.model

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_theme.displaySmallMedium
import ru.galnelio.core_utils.text.Text
import ru.galnelio.core_utils.text.ktx.resolveString
import androidx.compose.material3.Text as MaterialText

/**
 * Single-line toolbar title that ellipsizes on overflow.
 */
@Composable
fun ToolbarTextItem(
    modifier: Modifier = Modifier,
    text: Text,
    style: TextStyle = displaySmallMedium.copy(color = AppTheme.colors.textPrimary),
    enabled: Boolean = true,
    icon: @Composable () -> Unit = {}
) = ToolbarItem(
    content = {
        MaterialText(
            modifier = modifier,
            text = text.resolveString(),
            style = style,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    },
    loadingContent = icon,
    isLoading = false
)

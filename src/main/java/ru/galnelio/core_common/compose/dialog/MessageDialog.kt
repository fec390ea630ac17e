package ru.galnelio.core_common.compose.dialog

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import ru.galnelio.core_utils.text.Text
import androidx.compose.material3.Text as MaterialText
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_theme.displaySmallMedium
import ru.galnelio.core_theme.subhead
import ru.galnelio.core_utils.text.ktx.resolveString

/**
 * Renders simple alert dialog with given [title], [text] (can be null)
 * and [content]
 */
@Composable
fun MessageDialog(
    title: String,
    text: Text?,
    content: @Composable ColumnScope.() -> Unit,
    onDismiss: () -> Unit,
) = SimpleDialog(
    headerContent = { MaterialText(text = title, style = displaySmallMedium, color = AppTheme.resolveColorScheme().textPrimary) },
    text = text?.let { { MaterialText(text = it.resolveString(), style = subhead, color = AppTheme.resolveColorScheme().textPrimary) } },
    buttons = content,
    onDismiss = onDismiss
)

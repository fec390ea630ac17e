package ru.galnelio.core_common.compose.dialog

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import ru.galnelio.core_utils.text.Text

import unnamed.MessageDialogContent
import unnamed.TextContentRenderer
import unnamed.TextItemContent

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
    headerContent = { TextContentRenderer(title = title) },
    text = text?.let { { TextItemContent(it) } },
    buttons = { MessageDialogContent(content) },
    onDismiss = onDismiss
)

package ru.galnelio.core_common.compose.toolbar.model

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.galnelio.core_utils.text.Text

/**
 * Wraps the editable field in a ToolbarItem.
 */
@Composable
fun ToolbarTextFieldItem(
    modifier: Modifier = Modifier,
    value: String,
    text: Text?,
    requestFocus: Boolean,
    onTextChanged: (value: String) -> Unit,
    icon: @Composable (() -> Unit) = {}
) = ToolbarItem(
    content = {
        ToolbarTextFieldItemContent(
            modifier = modifier,
            text = text,
            value = value,
            onTextChanged = onTextChanged,
            requestFocus = requestFocus
        )
    },
    loadingContent = icon,
    isLoading = false
)

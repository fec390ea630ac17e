package ru.galnelio.core_common.compose.toolbar.model

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.galnelio.core_utils.text.Text

/**
 * Wraps the editable field in a ToolbarItem. The wrapper always gets enabled = false, whatever the
 * field's own state.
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
    item = {
        ToolbarTextFieldItemContent(
            modifier = modifier,
            text = text,
            value = value,
            onTextChanged = onTextChanged,
            requestFocus = requestFocus
        )
    },
    icon = icon,
    enabled = false
)

package ru.galnelio.core_common.compose.toolbar.model

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import ru.galnelio.core_common.compose.textField.SimpleTextField
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_theme.mediumTitle
import ru.galnelio.core_utils.text.Text
import ru.galnelio.core_utils.text.ktx.resolveString

/**
 * Content block for the toolbar text field: a one-line field in mediumTitle with [text] as its
 * hint, focused on request.
 */
@Composable
fun ToolbarTextFieldItemContent(
    modifier: Modifier,
    text: Text?,
    value: String,
    onTextChanged: (value: String) -> Unit,
    requestFocus: Boolean,
) {
    // Created only on the first composition and reused afterwards, so the focus effect always
    // targets the requester attached to the field.
    val focusRequester = remember { FocusRequester() }
    val interactionSource = remember { MutableInteractionSource() }
    // Focus state comes from the same interaction source given to the text field, so it follows
    // that field's focus.
    val isFocused = interactionSource.collectIsFocusedAsState()
    SimpleTextField(
        value = value,
        onValueChange = onTextChanged,
        modifier = modifier.focusRequester(focusRequester),
        textStyle = mediumTitle.copy(color = AppTheme.resolveColorScheme().textPrimary),
        maxLines = 1,
        interactionSource = interactionSource,
        hint = text?.resolveString().orEmpty(),
        color = AppTheme.resolveColorScheme().getPlaceholderColor().let { androidx.compose.ui.graphics.Color(it.toULong()) },
    )
    // Both requestFocus and the current focus value are keys, so a focus change runs the effect
    // again.
    LaunchedEffect(requestFocus, isFocused.value) {
        ToolbarTextFieldItemFocus(requestFocus, isFocused, focusRequester)
    }
}

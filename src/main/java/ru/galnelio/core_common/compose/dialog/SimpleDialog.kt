/*
 * Builds a modal dialog shell: a rounded surface holds a header, an optional text block and a
 * button area, stacked top to bottom in one column. Callers supply each section as a ColumnScope
 * lambda, and the paddings default to values from SimpleDialogDefaults.
 */
package ru.galnelio.core_common.compose.dialog

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.galnelio.core_theme.AppTheme

@Composable
fun SimpleDialog(
    headerContent: @Composable ColumnScope.() -> Unit,
    text: (@Composable ColumnScope.() -> Unit)?,
    buttons: @Composable ColumnScope.() -> Unit,
    onDismiss: () -> Unit,
    titlePadding: PaddingValues = SimpleDialogDefaults.titlePadding(),
    textPadding: PaddingValues = SimpleDialogDefaults.textPadding(),
    buttonPadding: PaddingValues = SimpleDialogDefaults.contentPadding()
) {
    // A back press or a tap outside calls onDismiss, but the dialog keeps no shown state of its
    // own, so the caller must stop composing it to close it.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties()
    ) {
        Surface(shape = RoundedCornerShape(16.dp), color = AppTheme.resolveColorScheme().popupBackground) {
            Column {
                Column(modifier = Modifier.padding(titlePadding), content = headerContent)
                if (text != null) {
                    // Only the text section scrolls, and when text is null this section and its
                    // padding are left out.
                    Column(modifier = Modifier.padding(textPadding).verticalScroll(rememberScrollState()), content = text)
                }
                Column(modifier = Modifier.padding(buttonPadding), content = buttons)
            }
        }
    }
}

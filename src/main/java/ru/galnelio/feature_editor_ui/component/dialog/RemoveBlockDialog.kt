/*
 * Asks the user to confirm removal of one editor block. The blockId is captured so that OK can
 * return it through onPositiveClicked and then dismiss.
 */
package ru.galnelio.feature_editor_ui.component.dialog

import androidx.annotation.StringRes
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import ru.galnelio.core_common.compose.dialog.MessageDialog

@Composable
internal fun RemoveBlockDialog(
    blockId: String,
    @StringRes messageRes: Int,
    onPositiveClicked: (String) -> Unit,
    onDismissRequest: () -> Unit
) {
    // The messageRes text is the title and there is no body. An outside dismiss calls only
    // onDismissRequest, so the block is not removed.
    MessageDialog(
        title = stringResource(messageRes),
        text = null,
        content = {
            TextButton(onClick = {
                onPositiveClicked(blockId)
                onDismissRequest()
            }) {
                Text(text = stringResource(android.R.string.ok))
            }
        },
        onDismiss = onDismissRequest
    )
}

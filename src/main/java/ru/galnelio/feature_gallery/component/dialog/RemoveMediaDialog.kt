/*
 * Shows a confirmation dialog that asks whether to delete one media file from the server. The
 * cancel button and an outside dismissal both call onDismissRequest. The OK button hands the given
 * id back to the caller.
 */
package ru.galnelio.feature_gallery.component.dialog

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.galnelio.core_common.compose.dialog.MessageDialog
import ru.galnelio.feature_gallery.R

@Composable
internal fun RemoveMediaDialog(
    id: String,
    onPositiveClicked: (String) -> Unit,
    onDismissRequest: () -> Unit
) {
    // The text is null, so only the title and the two buttons are shown.
    MessageDialog(
        title = stringResource(R.string.is_delete_this_file_from_server_question),
        text = null,
        content = {
            TextButton(onClick = onDismissRequest) {
                Text(stringResource(android.R.string.cancel))
            }
            TextButton(onClick = { onPositiveClicked(id) }) {
                Text(stringResource(android.R.string.ok))
            }
        },
        onDismiss = onDismissRequest,
    )
}

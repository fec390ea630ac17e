/*
 * Shows the shared UnsupportedBlock in the editor with editor-specific title and helper strings,
 * sending its click to onActionClicked.
 */
package ru.galnelio.feature_editor_ui.component.editorBlocks

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.galnelio.feature_editor_ui.R
import ru.galnelio.feature_post.ui.block.UnsupportedBlock

@Composable
fun EditorUnsupportedBlock(modifier: Modifier, onActionClicked: () -> Unit) {
  // The 16 dp padding is chained after the caller's modifier, so it sits inside any padding the
  // caller set.
  return UnsupportedBlock(modifier.padding(horizontal = 16.dp), stringResource(id = R.string.editor_block_unsupported_title), stringResource(id = R.string.editor_block_unsupported_helper), onClick = onActionClicked)
}

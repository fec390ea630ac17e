/*
 * Wraps an embed block in the editor with a one-item remove menu. Here the tap goes to EmbedBlock
 * itself through its onClick, with enabled passed down, rather than to a clickable wrapper. That
 * click flips a remembered expanded flag that drives the menu, and choosing remove closes the menu
 * before calling onRemoveClicked.
 */
package ru.galnelio.feature_editor_ui.component.editorBlocks

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.galnelio.core_common.compose.contextualMenu.ContextualMenu
import ru.galnelio.core_common.compose.contextualMenu.MenuItem
import ru.galnelio.core_common.compose.modifier.crop
import ru.galnelio.feature_editor_ui.R
import ru.galnelio.feature_post.ui.block.EmbedBlock
import ru.galnelio.feature_post.ui.model.EmbedBlockUi

@Composable
fun EditorEmbed(
    modifier: Modifier,
    state: EmbedBlockUi,
    enabled: Boolean,
    onRemoveClicked: () -> Unit
) {
    Box(modifier.padding(horizontal = 16.dp), contentAlignment = Alignment.TopStart) {
        // This is declared inside the Box content but is still remembered at this position across
        // recompositions, and it starts closed.
        var expanded by remember { mutableStateOf(false) }
        // The child gets a bare Modifier, so the caller's modifier and the 16 dp side padding
        // apply only to the outer Box.
        EmbedBlock(
            modifier = Modifier,
            state = state,
            enabled = enabled,
            onClick = { expanded = !expanded }
        )
        // This anchor sits at the bottom-end corner even though the Box aligns content to the top
        // start; unlike the divider, no offset is given to the menu.
        Box(Modifier.align(Alignment.BottomEnd)) {
            ContextualMenu(
                modifier = Modifier
                    .crop(8.dp)
                    .clip(RoundedCornerShape(8.dp)),
                expanded = expanded,
                onDismiss = { expanded = false }
            ) {
                // The menu closes first and then the caller is told to remove the block.
                MenuItem(
                    text = R.string.remove,
                    onClick = {
                        expanded = false
                        onRemoveClicked()
                    }
                )
            }
        }
    }
}

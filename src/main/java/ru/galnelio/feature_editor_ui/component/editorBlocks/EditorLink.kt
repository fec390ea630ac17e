/*
 * Shows a link preview in the editor, and tapping anywhere in the column opens or closes a
 * one-item remove menu. The tap is caught by the column through noRippleClickable with enabled,
 * not by LinkBlock. That tap flips a remembered flag, and picking remove closes the menu before
 * calling onRemoveLinkClicked.
 */
package ru.galnelio.feature_editor_ui.component.editorBlocks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import ru.galnelio.core_common.compose.modifier.noRippleClickable
import ru.galnelio.feature_editor_ui.R
import ru.galnelio.feature_post.ui.block.LinkBlock
import ru.galnelio.feature_post.ui.model.LinkBlockUi

@Composable
fun EditorLink(
    modifier: Modifier,
    linkBlockUi: LinkBlockUi,
    enabled: Boolean,
    onRemoveLinkClicked: () -> Unit
) {
    // Kept only in this composition: it starts closed and resets if the link block leaves the
    // composition.
    var expanded by remember { mutableStateOf(false) }
    Column(
        modifier
            .padding(horizontal = 16.dp)
            .noRippleClickable(enabled) { expanded = !expanded },
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        // The 8 dp bottom padding leaves space above the menu anchor; the third argument is always
        // false, whatever enabled is.
        LinkBlock(Modifier.padding(bottom = 8.dp), linkBlockUi, false)
        // As the column's last child it sits below the preview at the start edge, so the menu
        // opens there and not over the link.
        ContextualMenu(
            modifier = Modifier
                .crop(8.dp)
                .clip(RoundedCornerShape(8.dp)),
            expanded = expanded,
            onDismiss = { expanded = false }
        ) {
            // Same order as the other blocks: close the menu, then report the removal.
            MenuItem(
                text = R.string.remove,
                onClick = {
                    expanded = false
                    onRemoveLinkClicked()
                }
            )
        }
    }
}

/*
 * Draws a divider block in the editor as a small dots icon centred in a full-width row; tapping
 * the row opens or closes a one-item remove menu. Whether the menu is open lives only in a
 * remembered local flag. Tapping the row flips it, dismissing the menu clears it, and choosing
 * remove first closes the menu and then calls onActionClicked so the caller can drop the block.
 */
package ru.galnelio.feature_editor_ui.component.editorBlocks

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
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
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import ru.galnelio.core_common.compose.contextualMenu.ContextualMenu
import ru.galnelio.core_common.compose.contextualMenu.MenuItem
import ru.galnelio.core_common.compose.modifier.crop
import ru.galnelio.core_common.compose.modifier.noRippleClickable
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.feature_editor_ui.R

@Composable
fun EditorDivider(
    modifier: Modifier,
    onActionClicked: () -> Unit,
    enabled: Boolean
) {
    // Because of remember, the flag survives recomposition but starts closed again if this divider
    // leaves and re-enters the composition; the caller never sees it.
    var expanded by remember { mutableStateOf(false) }
    // The padding and full width make the whole row the tap target, not just the 10 dp icon;
    // enabled is handed to noRippleClickable along with the toggle.
    Box(
        modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .fillMaxWidth()
            .noRippleClickable(enabled) { expanded = !expanded }
    ) {
        // The content description is null, so this icon is not announced as content.
        Icon(
            painterResource(R.drawable.ic_dots),
            null,
            modifier = Modifier.size(10.dp).align(Alignment.Center),
            tint = AppTheme.colorScheme.iconTint
        )
        // This inner box pinned to the bottom-end corner anchors the menu, so the menu opens at
        // that corner, moved 8 dp down by the offset below.
        Box(Modifier.align(Alignment.BottomEnd)) {
            ContextualMenu(
                modifier = Modifier
                    .crop(8.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .align(Alignment.Center),
                offset = DpOffset(0.dp, 8.dp),
                expanded = expanded,
                onDismiss = { expanded = false }
            ) {
                // Closing before the callback keeps the menu from staying open when the caller
                // keeps the block.
                MenuItem(
                    text = R.string.remove,
                    onClick = {
                        expanded = false
                        onActionClicked()
                    }
                )
            }
        }
    }
}

/*
 * Renders a person block in the editor as a column with an optional animated avatar, a styled
 * title and an optional styled subtitle. Tapping the column while it is enabled opens a contextual
 * menu with edit and remove actions, and each action reports back through its callback. Whether
 * the menu is open is kept only in this composable's remembered state, so the caller never sees
 * it.
 */
package ru.galnelio.feature_editor_ui.component.editorBlocks

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import ru.galnelio.core_common.compose.contextualMenu.ContextualMenu
import ru.galnelio.core_common.compose.contextualMenu.MenuItem
import ru.galnelio.core_common.compose.modifier.noRippleClickable
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_theme.displaySmallMedium
import ru.galnelio.core_theme.subhead
import ru.galnelio.core_utils.textfield.StyleVisualTransformation
import ru.galnelio.feature_avatar.compose.AnimatedAvatar
import ru.galnelio.feature_avatar.view.Avatar
import ru.galnelio.feature_editor_ui.R.string as resString
import ru.galnelio.feature_editor_ui.mvvm.model.EditorBlockTextInfo
import unnamed.themeColor

@Composable
fun PersonBlock(
    modifier: Modifier,
    title: EditorBlockTextInfo,
    avatar: Avatar?,
    enabled: Boolean,
    subtitle: EditorBlockTextInfo?,
    onEditPersonClicked: () -> Unit,
    onRemovePersonClicked: () -> Unit,
) {
    // The title is split into its raw text and the style that the visual transformation below
    // applies to it.
    val (text, style) = title
    // Because this uses remember rather than rememberSaveable, an open menu survives recomposition
    // but is closed again after a configuration change.
    var isContextualMenuVisible by remember { mutableStateOf(false) }
    // This shifts the menu 16 dp down from its anchor, with no horizontal shift.
    val menuOffset = DpOffset(0.dp, 16.dp)

    // The whole padded, full-width column is the tap target, and it shows no ripple; when enabled
    // is false, taps do nothing and the menu cannot open.
    Column(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .noRippleClickable(enabled) { isContextualMenuVisible = true },
    ) {
        // When there is no avatar, the title becomes the first child and the avatar's 8 dp top
        // padding is lost.
        if (avatar != null) {
            AnimatedAvatar(
                modifier = Modifier
                    .padding(top = 8.dp, bottom = 12.dp)
                    .size(90.dp),
                avatar = avatar
            )
        }

        // The transformation is rebuilt only when the style changes, so recomposing with the same
        // style reuses the same instance.
        val transformation = remember(style) { StyleVisualTransformation(style) }
        // Only the styled text of the filter result is kept; the offset mapping is dropped because
        // this Text is read-only and never maps cursor positions.
        val annotatedString = remember(text, style) { transformation.filter(AnnotatedString(text)).text }
        Text(
            text = annotatedString,
            style = displaySmallMedium.copy(color = AppTheme.themeColor)
        )

        if (subtitle != null) {
            val (subtitleText, subtitleStyle) = subtitle
            // The subtitle uses its own transformation and cache keys, so a change to the subtitle
            // style does not rebuild the title's transformation, and a change to the title style
            // does not rebuild the subtitle's.
            val transformation = remember(subtitleStyle) { StyleVisualTransformation(subtitleStyle) }
            val subtitleAnnotatedString = remember(subtitleText, subtitleStyle) {
                transformation.filter(AnnotatedString(subtitleText)).text
            }
            Text(
                text = subtitleAnnotatedString,
                style = subhead.copy(color = AppTheme.colorScheme.primary),
            )
        }

        // Each item sets the visibility flag to false before it calls its callback, so the menu is
        // already closed when the edit or remove handler runs.
        ContextualMenu(
            expanded = isContextualMenuVisible,
            offset = menuOffset,
            onDismiss = { isContextualMenuVisible = false },
            content = {
                MenuItem(
                    onClick = {
                        isContextualMenuVisible = false
                        onEditPersonClicked()
                    },
                    text = resString.common_edit,
                )

                HorizontalDivider()
                MenuItem(
                    onClick = {
                        isContextualMenuVisible = false
                        onRemovePersonClicked()
                    },
                    text = resString.common_remove,
                    color = MaterialTheme.colorScheme.error,
                )
            },
        )
    }
}

/*
 * Draws a rounded, tinted pill with an optional leading icon and a label, padded 16dp from its
 * start edge and filling the available width. Tapping the pill calls onEditClicked, or, while
 * selected, opens a contextual menu with Open and Remove actions instead. When enabled is false,
 * taps on the pill are ignored. The menu's visibility lives only in local remembered state, and
 * each menu action closes the menu before invoking its callback.
 */
package ru.galnelio.feature_editor_ui.component.editorBlocks

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

import ru.galnelio.core_common.compose.contextualMenu.ContextualMenu
import ru.galnelio.core_common.compose.modifier.noRippleClickable
import ru.galnelio.core_common.compose.modifier.crop
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_theme.smallTitle
import ru.galnelio.core_theme.subhead
import ru.galnelio.feature_editor_ui.R

@Composable
internal fun EditorButton(
    modifier: Modifier,
    color: Color,
    text: String,
    enabled: Boolean,
    selected: Boolean,
    badgeCount: Int?,
    onRemoveClicked: () -> Unit,
    onOpenClicked: () -> Unit,
    onEditClicked: () -> Unit,
) {
    // Remembered per call site, so it survives recomposition but resets if this button leaves the
    // composition; it becomes true only from a tap on a selected button and false on dismiss or on
    // either menu action.
    var openContextualMenu by remember { mutableStateOf(false) }

    Box(
        modifier = modifier.padding(start = 16.dp)
            .fillMaxWidth()
            .noRippleClickable(enabled = enabled) {
                // A selected button opens its menu instead of the editor
                if (selected) {
                    openContextualMenu = true
                } else {
                    onEditClicked()
                }
            },
    ) {
        // Leading padding shrinks when an icon is shown: with an icon the content starts 16dp in,
        // the 24dp icon plus a 10dp gap puts the text at 50dp; without one the text starts at
        // 20dp.
        Row(
            modifier = Modifier.clip(RoundedCornerShape(30))
                .background(color)
                .padding(
                    start = if (badgeCount != null) 16.dp else 20.dp,
                    top = 9.dp,
                    end = 20.dp,
                    bottom = 9.dp,
                ),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The value is handed to painterResource, so it is used as a drawable resource id
            // rather than shown as a number; null simply omits the image.
            badgeCount?.let { count ->
                Image(
                    modifier = Modifier.size(24.dp),
                    painter = painterResource(count),
                    contentDescription = null,
                )
            }

            // The label always uses the secondary text colour, whatever background colour is
            // passed in.
            Text(
                text = text,
                style = smallTitle.copy(
                    color = AppTheme.colorScheme.textSecondary
                ),
            )
        }

        // Aligning this holder to the bottom end and giving it 16dp horizontal padding anchors the
        // menu near the pill's lower trailing corner; the 8dp vertical offset pushes it just
        // below.
        Box(
            modifier = Modifier.align(Alignment.BottomEnd)
                .padding(horizontal = 16.dp),
        ) {
            // Visibility is driven entirely by openContextualMenu; onDismiss must reset it,
            // otherwise the menu would stay expanded.
            ContextualMenu(
                modifier = Modifier.crop(8.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .align(Alignment.Center),
                expanded = openContextualMenu,
                onDismiss = {
                    openContextualMenu = false
                },
                offset = DpOffset(0.dp, 8.dp),
                content = {
                    Column(
                        modifier = Modifier.background(AppTheme.colorScheme.popupBackground)
                            .padding(20.dp),
                        verticalArrangement = Arrangement.spacedBy(20.dp),
                    ) {
                        Text(
                            modifier = Modifier.clickable {
                                // Closing the menu first leaves the state false no matter what the
                                // callback does.
                                openContextualMenu = false
                                onOpenClicked()
                            },
                            text = stringResource(R.string.editor_open),
                            style = subhead,
                            color = AppTheme.colorScheme.textPrimary,
                        )

                        // Remove uses the error colour and follows the same close-then-call order
                        // as Open.
                        Text(
                            modifier = Modifier.clickable {
                                openContextualMenu = false
                                onRemoveClicked()
                            },
                            text = stringResource(R.string.editor_remove),
                            style = subhead,
                            color = AppTheme.colorScheme.error,
                        )
                    }
                },
            )
        }
    }
}

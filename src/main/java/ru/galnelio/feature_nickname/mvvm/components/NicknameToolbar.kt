/*
 * Builds the nickname editor's top bar from a three-slot toolbar: a back arrow first, the editor
 * title taking the free width, and a save text button at the end. The caller owns the enabled
 * state and both click handlers, and this composable only maps saveEnabled onto the button's
 * clickability and colour.
 */
package ru.galnelio.feature_nickname.mvvm.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.galnelio.core_common.compose.toolbar.SimpleToolbarWithSlots
import ru.galnelio.core_common.compose.toolbar.model.ToolbarTextItem
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_utils.text.Text as TextModel
import ru.galnelio.feature_nickname.R

@Composable
fun NicknameToolbar(
    modifier: Modifier = Modifier,
    saveEnabled: Boolean,
    onBackClicked: () -> Unit,
    onSaveClicked: () -> Unit
) {
    SimpleToolbarWithSlots(
        modifier = modifier,
        primary = {
            IconButton(onClick = onBackClicked) {
                // No content description is set, so screen readers get no label for the back
                // button.
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
        secondary = {
            ToolbarTextItem(
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically)
                    .padding(start = 8.dp),
                text = TextModel.Resource(R.string.nickname_editor_title),
            )
        },
        tertiary = {
            TextButton(
                modifier = Modifier.align(Alignment.CenterVertically),
                enabled = saveEnabled,
                onClick = onSaveClicked
            ) {
                Text(
                    text = stringResource(id = R.string.nickname_toolbar_save_button),
                    color = if (saveEnabled) AppTheme.colors.accent else AppTheme.colors.textTertiary
                )
            }
        }
    )
}

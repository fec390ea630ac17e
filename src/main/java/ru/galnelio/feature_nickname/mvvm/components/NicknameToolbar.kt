package ru.galnelio.feature_nickname.mvvm.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import ru.galnelio.core_common.compose.toolbar.SimpleToolbarWithSlots
import ru.galnelio.core_common.compose.toolbar.ToolbarButton
import ru.galnelio.core_common.compose.toolbar.ToolbarIcon
import ru.galnelio.core_common.compose.toolbar.ToolbarTextStyle
import ru.galnelio.feature_nickname.R

/**
 * Save is clickable only while saveEnabled is true and never shows progress, so callers disable it
 * during a save.
 */
@Composable
fun NicknameToolbar(
    modifier: Modifier = Modifier,
    saveEnabled: Boolean,
    onBackClicked: () -> Unit,
    onSaveClicked: () -> Unit
) {
    SimpleToolbarWithSlots(
        modifier = modifier,
        mainIcon = {
            ToolbarIcon(
                imageVector = Icons.Default.ArrowBack,
                onClick = onBackClicked
            )
        },
        contextMenuIcon = { nicknameToolbarLambda(it) },
        buttonsContent = {
            ToolbarButton(
                modifier = Modifier.align(Alignment.CenterVertically),
                text = stringResource(id = R.string.nickname_toolbar_save_button),
                textStyle = ToolbarTextStyle.Red,
                enabled = saveEnabled,
                isProgress = false,
                onClick = onSaveClicked
            )
        }
    )
}

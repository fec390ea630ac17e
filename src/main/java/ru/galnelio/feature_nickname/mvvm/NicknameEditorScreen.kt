/*
 * Builds the nickname editor UI and wires it to the view model. NicknameEditorContent has no state
 * of its own: it draws a toolbar, a text field with a clear button and a status hint coloured by
 * the field state, then a rules caption. NicknameEditorScreen collects the view model's actions
 * while the screen is at least STARTED, turning them into the back and save callbacks or into a
 * remembered error text that shows a dialog. Field value, field state and the save flag are read
 * from view model flows. Edits, back clicks and save clicks go back through three small callback
 * objects.
 */
package ru.galnelio.feature_nickname.mvvm

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import kotlinx.coroutines.Dispatchers

import ru.galnelio.core_common.compose.textField.IndicatorTextField
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_theme.caption
import ru.galnelio.core_theme.mediumTitle
import ru.galnelio.core_theme.smallTitle
import ru.galnelio.feature_nickname.R
import ru.galnelio.feature_nickname.mvvm.components.NicknameErrorDialog
import ru.galnelio.feature_nickname.mvvm.components.NicknameToolbar
import ru.galnelio.feature_nickname.mvvm.model.NicknameFieldState

@Composable
fun NicknameEditorContent(
    value: TextFieldValue,
    state: NicknameFieldState,
    isSaveEnabled: Boolean,
    onValueChange: (TextFieldValue) -> Unit,
    onBackClick: () -> Unit,
    onSaveClick: () -> Unit,
) {
    // The focus requester is remembered in this outer scope so the text field modifier and the
    // LaunchedEffect below share one instance across recompositions.
    Box(modifier = Modifier.background(AppTheme.colors.background)) {
        val focusRequester = remember { FocusRequester() }
        Column(modifier = Modifier.fillMaxSize()) {
            NicknameToolbar(
                saveEnabled = isSaveEnabled,
                onBackClicked = onBackClick,
                onSaveClicked = onSaveClick,
            )
            Spacer(modifier = Modifier.height(8.dp))
            // weight(1f) gives this column all the height left below the toolbar and spacer.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                val placeholder = stringResource(R.string.nickname_editor_placeholder)
                val textStyle = mediumTitle.copy(color = AppTheme.colors.textPrimary)
                val keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Done,
                )
                // Only NotAvailable uses the error colour; Available, Checking and Idle all keep
                // the divider colour. The when is used as a value with no else branch, so the
                // compiler requires every state to be listed.
                val indicatorColor = when (state) {
                    NicknameFieldState.Available,
                    NicknameFieldState.Checking,
                    NicknameFieldState.Idle -> AppTheme.colors.divider
                    NicknameFieldState.NotAvailable -> AppTheme.colors.error
                }
                IndicatorTextField(
                    value = value,
                    onValueChange = onValueChange,
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(focusRequester),
                    textStyle = textStyle,
                    keyboardOptions = keyboardOptions,
                    placeholder = placeholder,
                    labelColor = indicatorColor,
                    leadingIcon = { iconModifier ->
                        if (value.text.isNotEmpty()) {
                            // Clearing goes through onValueChange, the same path as typing; in the
                            // screen that is NicknameTextChange, which forwards empty text without
                            // filtering.
                            IconButton(onClick = { onValueChange(value.copy(text = "")) }, modifier = iconModifier) {
                                Icon(Icons.Filled.Close, contentDescription = null)
                            }
                        }
                    },
                )

                // Hint under the field: text, its color and whether it is shown
                val (hintText, hintColor, isHintVisible) = when (state) {
                    NicknameFieldState.Available -> Triple(
                        stringResource(R.string.nickname_editor_available),
                        AppTheme.colors.textPositive,
                        true,
                    )
                    NicknameFieldState.NotAvailable -> Triple(
                        stringResource(R.string.nickname_editor_not_available),
                        AppTheme.colors.textNegative,
                        true,
                    )
                    NicknameFieldState.Checking -> Triple(
                        stringResource(R.string.nickname_editor_checking),
                        AppTheme.colors.textSecondary,
                        true,
                    )
                    // Idle hides the hint, and its text and colour become empty at the same
                    // moment, so the hint already holds empty text while it animates out.
                    NicknameFieldState.Idle -> Triple("", Color.Unspecified, false)
                }
                // The hint appears and disappears with an animation instead of appearing at once,
                // so the rules caption below shifts smoothly.
                AnimatedVisibility(
                    visible = isHintVisible,
                    modifier = Modifier.padding(top = 4.dp),
                ) {
                    Text(
                        text = hintText,
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.Start),
                        color = hintColor,
                        style = smallTitle,
                    )
                }
                Text(
                    text = stringResource(R.string.nickname_editor_rules),
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.Start)
                        .padding(top = 4.dp),
                    style = caption.copy(color = AppTheme.colors.textSecondary),
                )
            }
        }
        // Keyed on Unit, this runs once when the content enters composition, after the field's
        // focusRequester modifier is in place, so the field gets focus when the screen opens.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }
    }
}

@Composable
fun NicknameEditorScreen(
    viewModel: NicknameEditorViewModel,
    onSaveResult: () -> Unit,
    onBackClicked: () -> Unit,
) {
    // The qualified name is needed because the material3 Text composable is imported under the
    // same simple name. A non-null value shows the dialog, and dismissing it sets the value back
    // to null.
    var errorText by remember { mutableStateOf<ru.galnelio.core_utils.text.Text?>(null) }
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    LaunchedEffect(Unit) {
        // Collection runs only while the lifecycle is at least STARTED. It is cancelled on stop
        // and started again on the next start, so actions are not handled while the screen is in
        // the background.
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Each received action first resets actionState to null before it is handled. The flow
            // can also emit null, which the last branch ignores.
            viewModel.actions.collect { action ->
                viewModel.actionState.value = null
                when (action) {
                    NicknameEditorViewModel.Action.NavigateBack -> onBackClicked()
                    // The result callback runs before back navigation, so the caller is told about
                    // the save before the screen is left.
                    NicknameEditorViewModel.Action.SaveResultAndNavigateBack -> {
                        onSaveResult()
                        onBackClicked()
                    }
                    is NicknameEditorViewModel.Action.ShowErrorDialog -> errorText =
                        action.message
                    null -> Unit
                }
            }
        }
    }

    // Collecting on Main.immediate delivers field updates without a second dispatch when already
    // on the main thread. This keeps the shown text in step with what the user types.
    val fieldValue by viewModel.fieldValue.collectAsStateWithLifecycle(
        context = Dispatchers.Main.immediate,
    )
    val fieldState by viewModel.fieldState.collectAsStateWithLifecycle()
    // This flag is passed into the toolbar as saveEnabled.
    val canSave by viewModel.isSaveButtonVisible.collectAsStateWithLifecycle()

    Surface {
        NicknameEditorContent(
            value = fieldValue,
            state = fieldState,
            isSaveEnabled = canSave,
            onValueChange = NicknameTextChange(viewModel),
            onBackClick = NicknameBackClick(viewModel),
            onSaveClick = NicknameSaveClick(viewModel),
        )
    }

    // A later ShowErrorDialog action replaces the text of a dialog that is already open instead of
    // opening a second one.
    errorText?.let {
        NicknameErrorDialog(
            text = it,
            onDismissRequest = { errorText = null },
        )
    }
}

/*
 * Renders the screen for editing a button's text and link and connects it to EditButtonViewModel.
 * EditButtonScreen reads the view model's values and passes them into the stateless
 * EditButtonContent. Small handler objects turn user input back into writes on the view model. A
 * collector tied to the lifecycle maps each action from the view model to local state: an error
 * dialog, a remove-confirmation dialog or back navigation. Save and remove requests are forwarded
 * to the view model.
 */
package ru.galnelio.feature_editor_ui.mvvm.editButton

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import ru.galnelio.core_common.compose.button.ButtonVariant
import ru.galnelio.core_common.compose.button.TertiaryButton
import ru.galnelio.core_common.compose.dialog.MessageDialog
import ru.galnelio.core_common.compose.textField.IndicatorTextFieldWithPlaceholder
import ru.galnelio.core_common.compose.toolbar.SimpleToolbarWithSlots
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_theme.mediumTitle
import ru.galnelio.core_utils.text.Text
import ru.galnelio.feature_editor_ui.R
import ru.galnelio.feature_editor_ui.component.dialog.RemoveBlockDialog
import androidx.compose.material3.Text as MaterialText

/**
 * Keeps the dialog flags in local state and leaves everything else to the view model;
 * onBackClicked serves both the toolbar back icon and the NavigateBack action.
 */
@Composable
fun EditButtonScreen(
    viewModel: EditButtonViewModel,
    onBackClicked: () -> Unit,
) {
    val focusManager = LocalFocusManager.current

    // Error shown in the dialog, where null means no dialog; it is set by a ShowError action and
    // cleared when the dialog is dismissed.
    var errorText: Text? by remember {
        mutableStateOf(null)
    }

    // True while the remove confirmation is visible; only a ShowConfirmRemoveDialog action raises
    // it, and the dialog's dismiss request lowers it.
    var shouldShowRemoveConfirmationDialog: Boolean by remember {
        mutableStateOf(false)
    }

    // Lifecycle of the current owner, used below to limit when actions are collected.
    val lifecycle = LocalLifecycleOwner.current.lifecycle

    // Keyed on Unit, so the collector starts once when the screen enters composition, is not
    // restarted by recomposition, and is cancelled when the screen leaves composition.
    LaunchedEffect(key1 = Unit) {
        // Collection runs only while the lifecycle is at least STARTED; it is cancelled on stop
        // and started again on the next start, so no action is handled while the screen is
        // stopped.
        lifecycle.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
            // Each received action first resets actionState to Idle and is then dispatched; an
            // Idle action does nothing.
            viewModel.actions.collect { action ->
                viewModel.actionState.value = EditButtonViewModel.Action.Idle
                when (action) {
                    EditButtonViewModel.Action.Idle -> Unit
                    is EditButtonViewModel.Action.ShowError -> errorText = action.errorMessage
                    EditButtonViewModel.Action.NavigateBack -> onBackClicked()
                    EditButtonViewModel.Action.ShowConfirmRemoveDialog -> shouldShowRemoveConfirmationDialog = true
                }
            }
        }
    }

    // Lifecycle-aware state of the save flag, which enables or disables the toolbar check icon.
    val canSave by viewModel.canSave.collectAsStateWithLifecycle()

    Surface {
        // Handlers are remembered per view model, so each recomposition passes the same instances,
        // and new ones are built only for a different view model. Saving clears focus from the
        // text fields before calling save.
        EditButtonContent(
            modifier = Modifier,
            buttonText = viewModel.buttonText.value,
            link = viewModel.link.value,
            canSave = canSave,
            isEditMode = viewModel.isEditMode.value,
            onBackClicked = onBackClicked,
            onButtonTextChange = remember(viewModel) { ButtonTextUpdater(viewModel) },
            onLinkChange = remember(viewModel) { LinkUpdater(viewModel) },
            onSaveClick = {
                focusManager.clearFocus()
                viewModel.save()
            },
            onRemoveClick = remember(viewModel) { RemoveClickHandler(viewModel) },
        )
    }

    // While an error is held the dialog is shown; dismissing it sets errorText to null, which
    // removes the dialog on the next recomposition.
    errorText?.let {
        ShowErrorDialog(error = it) {
            errorText = null
        }
    }

    if (shouldShowRemoveConfirmationDialog) {
        // Confirming calls removeButton on the view model; a dismiss request only hides the
        // dialog.
        RemoveBlockDialog(
            "",
            R.string.edit_remove_button_message,
            onPositiveClicked = { viewModel.removeButton() },
            onDismissRequest = { shouldShowRemoveConfirmationDialog = false },
        )
    }
}

/**
 * Stateless layout: every value arrives as a parameter, and every edit or click leaves through a
 * callback.
 */
@Composable
internal fun EditButtonContent(
    modifier: Modifier,
    buttonText: String,
    link: String,
    canSave: Boolean,
    isEditMode: Boolean,
    onBackClicked: () -> Unit,
    onButtonTextChange: (String) -> Unit,
    onLinkChange: (String) -> Unit,
    onSaveClick: () -> Unit,
    onRemoveClick: () -> Unit,
) {
    val haptic = LocalHapticFeedback.current
    val schemeColors = AppTheme.resolveColorScheme()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = schemeColors.background, shape = RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Toolbar with back on the left and a weighted spacer that pushes the save check to the
        // right; the check is clickable only while canSave is true.
        SimpleToolbarWithSlots(
            primary = {
                IconButton(onClick = onBackClicked) {
                    Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                }
            },
            secondary = { Spacer(modifier = Modifier.weight(1f)) },
            tertiary = {
                IconButton(onClick = onSaveClick, enabled = canSave) {
                    Icon(imageVector = Icons.Filled.Check, contentDescription = null)
                }
            },
        )
        // Takes all the height left under the toolbar and scrolls vertically, so the fields and
        // the delete button stay reachable when space runs short.
        Column(
            modifier = Modifier
                .weight(1f, true)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // region Button text input
            IndicatorTextFieldWithPlaceholder(
                value = buttonText,
                onValueChange = { newText ->
                    if (newText != buttonText) {
                        // Haptic feedback fires only when the new text differs from the current
                        // one; the change is forwarded either way.
                        haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                    }
                    onButtonTextChange(newText)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                textStyle = mediumTitle.copy(
                    color = AppTheme.resolveColorScheme().primaryTextColor,
                ),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text,
                    capitalization = KeyboardCapitalization.Sentences,
                    imeAction = ImeAction.Next,
                ),
                placeholder = stringResource(R.string.edit_button_text_hint),
                labelColor = schemeColors.textTertiary,
                leadingIcon = if (buttonText.isNotBlank()) {
                    { _ ->
                        IconButton(onClick = { onButtonTextChange("") }) {
                            // The clear icon appears only while the text is not blank; tapping it
                            // sends an empty text through the same change callback as typing.
                            Icon(imageVector = Icons.Filled.Clear, contentDescription = null)
                        }
                    }
                } else {
                    // A blank text shows no leading icon at all.
                    null
                },
            )
            // endregion

            Spacer(modifier = Modifier.height(16.dp))

            // region Button link input
            IndicatorTextFieldWithPlaceholder(
                value = link,
                onValueChange = onLinkChange,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                textStyle = mediumTitle.copy(
                    color = AppTheme.resolveColorScheme().primaryTextColor,
                ),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Uri,
                    capitalization = KeyboardCapitalization.None,
                    imeAction = ImeAction.Next,
                ),
                placeholder = stringResource(R.string.edit_button_link_hint),
                labelColor = schemeColors.textTertiary,
                leadingIcon = if (link.isNotBlank()) {
                    { _ ->
                        IconButton(onClick = { onLinkChange("") }) {
                            // Same clear behaviour as the text field, driven by the link's own
                            // blank check.
                            Icon(imageVector = Icons.Filled.Clear, contentDescription = null)
                        }
                    }
                } else {
                    null
                },
            )
            // endregion

            if (isEditMode) {
                // The delete button is shown only in edit mode. Its click goes to onRemoveClick,
                // which on this screen sets actionState to ShowConfirmRemoveDialog instead of
                // removing the button directly.
                Spacer(modifier = Modifier.height(16.dp))
                TertiaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.edit_delete_block),
                    icon = painterResource(R.drawable.ic_trash),
                    onClick = { onRemoveClick() },
                    containerColor = schemeColors.tertiaryContainer,
                    variant = ButtonVariant.XXLarge(textColor = schemeColors.textPrimary),
                    horizontalArrangement = Arrangement.Start,
                )
            }
        }
    }
}

/**
 * Error dialog whose OK button and outside dismissal both call onDismiss, so the caller clears the
 * error in one place.
 */
@Composable
internal fun ShowErrorDialog(
    error: Text,
    onDismiss: () -> Unit,
) {
    MessageDialog(
        title = stringResource(R.string.dialog_error),
        text = error,
        content = {
            TextButton(onClick = onDismiss) {
                MaterialText(text = stringResource(R.string.dialog_ok))
            }
        },
        onDismiss = onDismiss,
    )
}

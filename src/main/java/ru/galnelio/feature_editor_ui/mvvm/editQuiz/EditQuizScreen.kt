/*
 * Builds the Compose screen for editing a quiz: a toolbar with back and save, a scrollable
 * question field, one text field per answer option, and buttons to add an answer or delete the
 * quiz. EditQuizScreen reads title, edit mode, button state and the option list from
 * EditQuizViewModel and passes them to the stateless EditQuizContent. It wires each callback back
 * to a view-model method or to the view model's actions value. One-off actions are collected from
 * actionFlow while the lifecycle is at least STARTED, and they trigger navigation or the remove
 * dialog. Each EditQuizOption takes its text from the option model but keeps its own cursor, and
 * reports focus, Next and a leading Backspace upward by option id.
 */
package ru.galnelio.feature_editor_ui.mvvm.editQuiz

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Dispatchers
import ru.galnelio.core_common.compose.button.ButtonVariant
import ru.galnelio.core_common.compose.button.TertiaryButton
import ru.galnelio.core_common.compose.list.ImmutableList
import ru.galnelio.core_common.compose.textField.IndicatorTextField
import ru.galnelio.core_common.compose.textField.IndicatorTextFieldWithPlaceholder
import ru.galnelio.core_common.compose.toolbar.SimpleToolbarWithSlots
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_theme.textBody
import ru.galnelio.core_theme.textCaption
import ru.galnelio.feature_editor_ui.R
import ru.galnelio.feature_editor_ui.component.dialog.RemoveBlockDialog
import ru.galnelio.feature_editor_ui.mvvm.editQuiz.model.EditQuizButtonsState

/**
 * Shortens the nested option model type used by both the content and the row composables.
 */
private typealias Option = EditQuizButtonsState.Option

/**
 * Holds no state besides scroll position: all data comes in as parameters and every user action
 * leaves through a callback, with per-option callbacks given the option's id.
 */
@Composable
fun EditQuizContent(
    modifier: Modifier,
    title: String,
    showAddOptionButton: Boolean,
    showDeleteButton: Boolean,
    isSaveEnabled: Boolean,
    options: ImmutableList<Option>,
    onTitleChange: (String) -> Unit,
    onBack: () -> Unit,
    onSave: () -> Unit,
    onOptionRemove: (id: String) -> Unit,
    onOptionAdd: () -> Unit,
    onDelete: () -> Unit,
    onOptionTextChange: (id: String, newText: String) -> Unit,
    onOptionNext: (id: String) -> Unit,
    onTitleFocused: () -> Unit,
    onOptionSelect: (id: String) -> Unit,
    onOptionBackspace: (id: String) -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(AppTheme.resolveColorScheme().background, RectangleShape),
    ) {
        // The weighted spacer in the middle slot pushes the save icon to the far end; save is
        // disabled whenever isSaveEnabled is false.
        SimpleToolbarWithSlots(
            modifier = Modifier,
            primary = {
                IconButton(onClick = onBack) {
                    Icon(
                        painterResource(R.drawable.ic_arrow_left),
                        tint = AppTheme.resolveColorScheme().textPrimary,
                        contentDescription = null
                    )
                }
            },
            secondary = { Spacer(modifier = Modifier.weight(1f)) },
            tertiary = {
                IconButton(onClick = onSave, enabled = isSaveEnabled) {
                    Icon(
                        painterResource(R.drawable.ic_check),
                        tint = AppTheme.resolveColorScheme().primary,
                        contentDescription = null
                    )
                }
            },
        )
        // weight(1f, fill = false) lets this column be only as tall as its content but never
        // taller than the space under the toolbar, so it scrolls only when the content overflows.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .weight(1f, fill = false),
        ) {
            IndicatorTextFieldWithPlaceholder(
                value = title,
                onValueChange = onTitleChange,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp, 8.dp)
                    .onFocusChanged {
                        // Needed because an option whose isRequestFocused stays true re-requests
                        // focus in EditQuizOption's effect as soon as it loses it, which would
                        // pull focus away from the title.
                        if (it.isFocused) onTitleFocused()
                    },
                textStyle = textBody.copy(color = AppTheme.resolveColorScheme().textPrimary),
                placeholder = stringResource(id = R.string.quiz_question_hint),
                labelColor = AppTheme.resolveColorScheme().textTertiary,
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Sentences,
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next
                )
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = stringResource(R.string.quiz_answers_title),
                modifier = Modifier.padding(16.dp, 8.dp),
                style = textCaption.copy(color = AppTheme.resolveColorScheme().textSecondary),
            )
            // Rows are emitted in list order without key(), so remembered row state such as the
            // cursor and FocusRequester follows list position: removing the second of three
            // options hands the second row's state to the option that was third.
            options.items.forEach { state ->
                EditQuizOption(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp, 8.dp),
                    option = state,
                    onTextChange = { onOptionTextChange(state.id, it) },
                    onRemove = { onOptionRemove(state.id) },
                    onNext = { onOptionNext(state.id) },
                    onSelect = { onOptionSelect(state.id) },
                    onBackspace = { onOptionBackspace(state.id) },
                )
            }
            // EditQuizScreen always passes true here, so the add button is shown in every case
            // from that screen.
            if (showAddOptionButton) {
                TertiaryButton(
                    modifier = Modifier
                        .fillMaxWidth(),
                    text = stringResource(R.string.quiz_add_answer),
                    icon = painterResource(R.drawable.ic_plus),
                    contentColor = Color.Unspecified,
                    variant = ButtonVariant.XXLarge(AppTheme.resolveColorScheme().textSecondary),
                    horizontalArrangement = Arrangement.Start,
                    onClick = onOptionAdd,
                )
            }
            // EditQuizScreen passes isEditMode here, so the delete button appears only when
            // editing an existing quiz.
            if (showDeleteButton) {
                Spacer(modifier = Modifier.height(16.dp))
                TertiaryButton(
                    modifier = Modifier
                        .fillMaxWidth(),
                    text = stringResource(R.string.quiz_delete),
                    icon = painterResource(R.drawable.ic_trash),
                    contentColor = AppTheme.resolveColorScheme().error,
                    variant = ButtonVariant.XXLarge(AppTheme.resolveColorScheme().errorContainer),
                    horizontalArrangement = Arrangement.Start,
                    onClick = onDelete,
                )
            }
            // Leaves 100dp of empty space below the last element so it can be scrolled clear of
            // the bottom edge.
            Spacer(modifier = Modifier.height(100.dp))
        }
    }
}

/**
 * Text is owned by the option model and selection by this row: local state is only the
 * TextFieldValue with the cursor, and every edit is reported through onTextChange.
 */
@Composable
fun EditQuizOption(
    modifier: Modifier,
    option: Option,
    onTextChange: (newText: String) -> Unit,
    onRemove: () -> Unit,
    onNext: () -> Unit,
    onSelect: () -> Unit,
    onBackspace: () -> Unit,
) {
    val focusRequester = remember { FocusRequester() }
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    // remember runs only on the first composition at this position, so the cursor starts at 0 and
    // option.text here is used only as the starting text.
    val state = remember { mutableStateOf(TextFieldValue(option.text, TextRange(0, 0))) }
    // Combines the local selection with the model's current text; TextFieldValue clamps the
    // selection to the text, so a cursor at 5 over a model text of "ab" becomes 2.
    val value = state.value.copy(text = option.text)

    // Writes the combined value back after each applied composition so local state matches the
    // model text before the next edit.
    SideEffect {
        state.value = value
    }
    // Reruns when either key changes, so if the field loses focus while the model still sets
    // isRequestFocused, the effect fires again and takes focus back.
    LaunchedEffect(option.isRequestFocused, isFocused) {
        if (option.isRequestFocused) {
            if (!isFocused) {
                focusRequester.requestFocus()
            }
        }
    }

    // onValueChange stores the new value locally first, so the cursor moves at once, then reports
    // only the text; the model's text returns as option.text on recomposition.
    IndicatorTextField(
        value = value,
        onValueChange = {
            state.value = it
            onTextChange(it.text)
        },
        modifier = modifier
            .focusRequester(focusRequester)
            .onFocusChanged {
                // Also fires when focus arrives through the requestFocus call above, not just on a
                // tap.
                if (it.isFocused) onSelect()
            }
            .onKeyEvent {
                // Backspace with the cursor at the start is handed over to the screen
                if (it.key == Key.Backspace && value.selection.collapsed && value.selection.start == 0) {
                    onBackspace()
                }
                // Returns true for a Backspace at the start, which marks it consumed. All other
                // keys are passed on.
                it.key == Key.Backspace && value.selection.collapsed && value.selection.start == 0
            },
        textStyle = textBody.copy(color = AppTheme.resolveColorScheme().textPrimary),
        placeholder = stringResource(id = R.string.quiz_answer_hint),
        labelColor = AppTheme.resolveColorScheme().textTertiary,
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Sentences,
            imeAction = ImeAction.Next,
            keyboardType = KeyboardType.Text
        ),
        keyboardActions = KeyboardActions(onNext = {
            onNext()
        }),
        interactionSource = interactionSource,
        leadingIcon = { iconModifier ->
            if (option.isRemovable) {
                // The close button is shown only when option.isRemovable is true; otherwise the
                // leading slot stays empty.
                IconButton(onClick = onRemove, modifier = iconModifier) {
                    Icon(
                        painterResource(R.drawable.ic_close),
                        contentDescription = null
                    )
                }
            }
        },
    )
}

/**
 * Binds EditQuizContent to the view model, routing back and delete through the actions value and
 * handling them in one lifecycle-bound collector.
 */
@Composable
fun EditQuizScreen(viewModel: EditQuizViewModel, onBackClicked: () -> Unit) {
    // Set only by the ShowRemoveQuizDialog action and cleared by either dialog callback; held with
    // remember, so it is kept across recompositions only.
    val removeDialogVisible = remember { mutableStateOf(false) }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on Unit, so it starts once; repeatOnLifecycle cancels the collection below STARTED and
    // restarts it on returning to STARTED.
    LaunchedEffect(Unit) {
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.actionFlow.collect {
                // Writes Idle back to actions before acting on the received value; an Idle value
                // itself does nothing.
                viewModel.actions.value = EditQuizViewModel.Action.Idle
                when (it) {
                    EditQuizViewModel.Action.Idle -> Unit
                    EditQuizViewModel.Action.NavigateBack -> onBackClicked()
                    EditQuizViewModel.Action.ShowRemoveQuizDialog -> removeDialogVisible.value = true
                }
            }
        }
    }
    // Collects on the main dispatcher, running inline when already on the main thread instead of
    // being posted again.
    val buttonsState by viewModel.buttonsState.collectAsStateWithLifecycle(context = Dispatchers.Main.immediate)
    val options by viewModel.immutableOptions.collectAsStateWithLifecycle()
    val title = viewModel.title.value
    val isEditMode = viewModel.isEditMode.value
    Surface {
        // Back and delete only write to viewModel.actions; onBackClicked and the dialog are
        // reached solely through the collector above.
        EditQuizContent(
            modifier = Modifier,
            title = title,
            showAddOptionButton = true,
            showDeleteButton = isEditMode,
            isSaveEnabled = buttonsState.isSaveButtonEnabled,
            options = options,
            onTitleChange = { viewModel.title.value = it },
            onBack = { viewModel.actions.value = EditQuizViewModel.Action.NavigateBack },
            onSave = viewModel::save,
            onOptionRemove = { id ->
                viewModel.removeOption(id)
            },
            onOptionAdd = viewModel::addOption,
            onDelete = { viewModel.actions.value = EditQuizViewModel.Action.ShowRemoveQuizDialog },
            onOptionTextChange = { id, text ->
                viewModel.changeOptionText(id, text)
            },
            onOptionNext = { id ->
                viewModel.focusNextOption(id)
            },
            onTitleFocused = viewModel::clearOptionsFocus,
            onOptionSelect = { id ->
                viewModel.selectOption(id)
            },
            onOptionBackspace = { id ->
                viewModel.onOptionBackspace(id)
            },
        )
    }

    // Confirming removes the quiz and then hides the dialog, while dismissing only hides it.
    if (removeDialogVisible.value) {
        RemoveBlockDialog(
            blockId = "",
            messageRes = R.string.quiz_remove_notification,
            onPositiveClicked = {
                viewModel.removeQuiz()
                removeDialogVisible.value = false
            },
            onDismissRequest = { removeDialogVisible.value = false }
        )
    }
}

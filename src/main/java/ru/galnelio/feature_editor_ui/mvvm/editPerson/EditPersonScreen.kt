/*
 * Builds the Compose screen for editing a person's name, description and avatar on top of
 * EditPersonViewModel. EditPersonScreen collects the view model's flows and passes their current
 * values and its methods into EditPersonContent, which draws the toolbar, the avatar with its
 * overlay and menu, two styled text fields and an optional link tool bar. One-off actions from
 * viewModel.actionFlow are collected only while the lifecycle is at least STARTED. They become
 * local boolean or nullable flags that open the error dialog, link dialog, image source bottom
 * sheet, media picker or camera dialog, and each of those clears its own flag on dismissal. In
 * both text fields the text comes from the view model and the selection is kept locally; every
 * text edit goes back as a BlockTextField that carries the styles, the shown value and the new
 * value.
 */
package ru.galnelio.feature_editor_ui.mvvm.editPerson

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Surface
import androidx.compose.material3.Text as MaterialText
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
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
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Dispatchers
import ru.galnelio.core_common.compose.bottomSheet.SimpleBottomSheet
import ru.galnelio.core_common.compose.contextualMenu.ContextualMenu
import ru.galnelio.core_common.compose.dialog.MessageDialog
import ru.galnelio.core_common.compose.modifier.noRippleClickable
import ru.galnelio.core_common.compose.textField.IndicatorTextField
import ru.galnelio.core_common.compose.toolbar.SimpleToolbarWithSlots
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_theme.bodyRegular
import ru.galnelio.core_utils.text.Text
import ru.galnelio.core_utils.textfield.StyleVisualTransformation
import ru.galnelio.feature_avatar.view.Avatar
import ru.galnelio.feature_avatar.view.AvatarView
import ru.galnelio.feature_editor_ui.R
import ru.galnelio.feature_editor_ui.component.dialog.CameraImageDialog
import ru.galnelio.feature_editor_ui.component.dialog.InsertLinkDialog
import ru.galnelio.feature_editor_ui.component.dialog.MediaPickerDialog
import ru.galnelio.feature_editor_ui.component.tools.ToolIcon
import ru.galnelio.feature_editor_ui.component.tools.toolStateColor
import ru.galnelio.feature_editor_ui.mvvm.model.BlockTextField
import ru.galnelio.feature_editor_ui.mvvm.model.EditorBlockTextInfo
import ru.galnelio.feature_editor_ui.post.tool.ToolState
import ru.galnelio.osnova.util.contracter.MediaResultContract

/**
 * Holds no screen state beyond each field's remembered selection. Every user action leaves through
 * a callback, and every value to show comes in as a parameter, so the caller decides what changes.
 */
@Composable
fun EditPersonContent(
    modifier: Modifier = Modifier,
    titleInfo: EditorBlockTextInfo,
    descriptionInfo: EditorBlockTextInfo,
    isSaveEnabled: Boolean,
    avatar: Avatar?,
    isAvatarLoading: Boolean,
    isMenuExpanded: Boolean,
    toolState: ToolState,
    onBack: () -> Unit,
    onNameChanged: (BlockTextField) -> Unit,
    onAboutChanged: (BlockTextField) -> Unit,
    onNameSelectionChanged: (TextFieldValue) -> Unit,
    onAboutSelectionChanged: (TextFieldValue) -> Unit,
    onLinkToolClick: () -> Unit,
    onSave: () -> Unit,
    onAvatarClick: () -> Unit,
    onMenuDismiss: () -> Unit,
    onChangeAvatar: () -> Unit,
    onRemoveAvatar: () -> Unit,
) {
    // Read once per composition because the onValueChange lambdas below run outside composition,
    // where CompositionLocals cannot be read.
    val hapticFeedback = LocalHapticFeedback.current

    // The toolbar sits on top, and the weighted Box below takes whatever height is left.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(AppTheme.colors.background, RectangleShape),
    ) {
        // The slots are passed by position: the back button, then the title text, then the save
        // button.
        SimpleToolbarWithSlots(
            Modifier,
            {
                IconButton(onClick = onBack) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            },
            { MaterialText(stringResource(R.string.edit_person_title)) },
            {
                // Greyed out whenever isSaveEnabled is false. EditPersonScreen feeds that flag
                // from canSaveFlow.
                TextButton(onClick = onSave, enabled = isSaveEnabled) {
                    MaterialText(stringResource(R.string.edit_person_save))
                }
            },
        )

        // The scrolling fields and the bottom tool bar share this Box. Because the tool bar is
        // declared later, it is drawn over the fields.
        Box(
            modifier = Modifier.weight(1f)
        ) {
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .fillMaxSize(),
            ) {
                // The whole row, not only the 90dp avatar, calls onAvatarClick without a ripple,
                // so a tap beside the picture also opens the menu.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp, bottom = 16.dp)
                        .noRippleClickable(onClick = onAvatarClick),
                    contentAlignment = Alignment.Center,
                ) {
                    // factory runs once and update runs when a read value changes. Neither one
                    // runs with a null avatar, so an old picture can stay in the view, but it is
                    // then hidden under the overlay circle below.
                    AndroidView(
                        factory = { context -> AvatarView(context).apply { avatar?.let { setAvatar(it) } } },
                        modifier = Modifier.size(90.dp),
                        update = { view -> avatar?.let { view.setAvatar(it) } },
                    )

                    // With an avatar present, the overlay appears only while loading, so the
                    // outline colour fills the circle behind the spinner.
                    val avatarBackground = if (avatar == null) {
                        AppTheme.colors.substrateBackground
                    } else {
                        AppTheme.colors.outline
                    }
                    val iconTint = if (avatar == null) {
                        AppTheme.colors.iconSecondary
                    } else {
                        AppTheme.colors.icon
                    }

                    // Box children stack in declaration order, so this 90dp circle, shown only
                    // without an avatar or while loading, is drawn over the 90dp AvatarView.
                    if (avatar == null || isAvatarLoading) Box(
                        modifier = Modifier
                            .size(90.dp)
                            .border(1.dp, AppTheme.colors.outline, CircleShape)
                            .background(avatarBackground, CircleShape),
                    ) {
                        // Loading takes precedence. With avatar null and isAvatarLoading true, the
                        // spinner is shown and the placeholder icon is not.
                        if (isAvatarLoading) {
                            CircularProgressIndicator(
                                modifier = Modifier
                                    .size(32.dp)
                                    .align(Alignment.Center),
                                color = AppTheme.colors.icon,
                            )
                        } else {
                            Icon(
                                painter = painterResource(id = R.drawable.feed_avatar_placeholder),
                                contentDescription = null,
                                modifier = Modifier
                                    .size(44.dp)
                                    .align(Alignment.Center),
                                tint = iconTint,
                            )
                        }
                    }

                    // Open or closed is decided only by isMenuExpanded from the caller. Tapping
                    // outside reports through onMenuDismiss and does not change anything locally.
                    ContextualMenu(
                        expanded = isMenuExpanded,
                        onDismiss = onMenuDismiss,
                    ) {
                        // Each item calls onMenuDismiss before its action, so the menu flag is
                        // reset even if the action leads to another screen element.
                        DropdownMenuItem(
                            text = { MaterialText(stringResource(R.string.edit_person_change_avatar)) },
                            onClick = {
                                onMenuDismiss()
                                onChangeAvatar()
                            },
                        )
                        DropdownMenuItem(
                            text = { MaterialText(stringResource(R.string.edit_person_remove_avatar)) },
                            onClick = {
                                onMenuDismiss()
                                onRemoveAvatar()
                            },
                        )
                    }
                }

                // remember has no key, so this runs only on the first composition and puts the
                // caret at the end of the initial text. For example, "Anna" gives TextRange(4).
                // Later titleInfo values change only the text, through the copy below.
                var titleValue by remember {
                    mutableStateOf(TextFieldValue(titleInfo.text, TextRange(titleInfo.text.length)))
                }
                // The text always comes from the model, the selection from the local state
                val titleFieldValue = titleValue.copy(text = titleInfo.text)
                // Rebuilt only when the style list changes, not on every keystroke.
                val titleTransformation = remember(titleInfo.textStyles) { StyleVisualTransformation(titleInfo.textStyles) }
                // Runs after a successful composition and stores the merged value. copy goes
                // through the TextFieldValue constructor, which clamps the selection to the new
                // text. For example, a stored caret at 10 on a model text of length 4 becomes 4,
                // so the kept selection always fits the text.
                SideEffect { titleValue = titleFieldValue }

                // A text change goes only to onNameChanged, with no haptic feedback. A change of
                // selection alone triggers haptics and onNameSelectionChanged. A change in IME
                // composition alone triggers neither. In every case the new value is stored
                // locally, but the next frame still shows titleInfo.text, so the typed text
                // appears only if the view model adopts it. ImeAction.Next gives this field the
                // keyboard's next action.
                IndicatorTextField(
                    value = titleFieldValue,
                    onValueChange = { newValue ->
                        if (newValue.text != titleFieldValue.text) {
                            // Typing "a" after "Ann" with the caret at 3 sends the shown value
                            // ("Ann", 3) as the old value and ("Anna", 4) as the new one, together
                            // with the current styles.
                            onNameChanged(BlockTextField(titleInfo.textStyles, titleFieldValue, newValue))
                        } else if (newValue.selection != titleFieldValue.selection) {
                            hapticFeedback.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                            onNameSelectionChanged(newValue)
                        }
                        titleValue = newValue
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    textStyle = bodyRegular.copy(color = AppTheme.colors.textPrimary),
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.Sentences,
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Next,
                    ),
                    visualTransformation = titleTransformation,
                    placeholder = stringResource(R.string.editor_person_name_hint),
                    labelColor = AppTheme.colors.textSecondary,
                    leadingIcon = { _ -> if (titleInfo.text.isNotBlank()) {
                        run {
                            IconButton(
                                onClick = {
                                    onNameChanged(BlockTextField(titleInfo.textStyles, titleFieldValue, TextFieldValue()))
                                },
                            ) {
                                Icon(Icons.Default.Clear, contentDescription = null)
                            }
                        }
                    } else {
                        null
                    } },
                )

                Spacer(modifier = Modifier.height(8.dp))

                // Works like the title field: the caret starts at the end of the initial text, the
                // text comes from descriptionInfo and the selection comes from this state.
                var descriptionValue by remember {
                    mutableStateOf(TextFieldValue(descriptionInfo.text, TextRange(descriptionInfo.text.length)))
                }
                val descriptionFieldValue = descriptionValue.copy(text = descriptionInfo.text)
                val descriptionTransformation = remember(descriptionInfo.textStyles) {
                    StyleVisualTransformation(descriptionInfo.textStyles)
                }
                // Keeps the stored selection within the model's description text after each
                // composition, as for the title.
                SideEffect { descriptionValue = descriptionFieldValue }

                // Behaves like the title field, except that Done on the keyboard calls onSave.
                // This lets a user save from the last field, which ends the Next chain started in
                // the title.
                IndicatorTextField(
                    value = descriptionFieldValue,
                    onValueChange = { newValue ->
                        if (newValue.text != descriptionFieldValue.text) {
                            // Sends the shown value and the new value with the description's
                            // styles so the view model can work out the edit.
                            onAboutChanged(BlockTextField(descriptionInfo.textStyles, descriptionFieldValue, newValue))
                        } else if (newValue.selection != descriptionFieldValue.selection) {
                            hapticFeedback.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                            onAboutSelectionChanged(newValue)
                        }
                        descriptionValue = newValue
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    textStyle = bodyRegular.copy(color = AppTheme.colors.textPrimary),
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.Sentences,
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Done,
                    ),
                    keyboardActions = KeyboardActions(onDone = { onSave() }),
                    visualTransformation = descriptionTransformation,
                    placeholder = stringResource(R.string.editor_person_description_hint),
                    labelColor = AppTheme.colors.textSecondary,
                    leadingIcon = { _ -> if (descriptionInfo.text.isNotBlank()) {
                        run {
                            IconButton(
                                onClick = {
                                    onAboutChanged(
                                        BlockTextField(descriptionInfo.textStyles, descriptionFieldValue, TextFieldValue())
                                    )
                                },
                            ) {
                                Icon(Icons.Default.Clear, contentDescription = null)
                            }
                        }
                    } else {
                        null
                    } },
                )

                // 52dp is more than the 44dp tool bar drawn over the bottom of this Box, so the
                // last field can scroll clear of it.
                Spacer(modifier = Modifier.height(52.dp))
            }

            // The link tool bar is left out entirely when the tool state is DISABLED. Otherwise it
            // is pinned to the bottom over the scrolling content.
            if (toolState != ToolState.DISABLED) {
                val toolColor = toolState.toolStateColor()
                // The bar has a fixed 44dp height, and Arrangement.Bottom stacks the 0.5dp divider
                // and the link icon against its lower edge.
                Column(
                    modifier = Modifier
                        .height(44.dp)
                        .align(Alignment.BottomCenter)
                        .background(AppTheme.colors.surface, RectangleShape),
                    verticalArrangement = Arrangement.Bottom,
                ) {
                    Divider(thickness = 0.5.dp, color = AppTheme.colors.divider)
                    ToolIcon(
                        iconId = R.drawable.ic_editor_link_tool,
                        state = toolState,
                        onClick = onLinkToolClick,
                    )
                }
            }
        }
    }
}

/**
 * Links the view model to EditPersonContent and owns the visibility flags for the dialogs and the
 * sheet. The flags use plain remember, so they do not survive if this composition is recreated.
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun EditPersonScreen(viewModel: EditPersonViewModel, onBackClicked: () -> Unit) {
    val focusManager = LocalFocusManager.current

    var errorState by remember { mutableStateOf<Text?>(null) }

    var insertLinkDialogState by remember { mutableStateOf(false) }
    var bottomSheetState by remember { mutableStateOf(false) }
    var imageDialogState by remember { mutableStateOf(false) }
    var cameraDialogState by remember { mutableStateOf(false) }

    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // The effect is keyed on Unit, so it starts once per composition. repeatOnLifecycle restarts
    // the collection each time the lifecycle reaches STARTED and cancels it on stop, so no actions
    // are handled while the screen is in the background.
    LaunchedEffect(Unit) {
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // clearAction is called first for every emitted action, Idle included, before the when
            // below handles it.
            viewModel.actionFlow.collect { action ->
                viewModel.clearAction()

                when (action) {
                    EditPersonViewModel.Action.Idle -> Unit

                    is EditPersonViewModel.Action.ShowError -> errorState = action.errorMessage
                    // Uses the same onBackClicked as the toolbar's back arrow.
                    EditPersonViewModel.Action.NavigateBack -> onBackClicked()

                    is EditPersonViewModel.Action.ShowInsertLinkDialog -> insertLinkDialogState = true

                    is EditPersonViewModel.Action.ShowSelectImageBottomSheet -> bottomSheetState = true
                    is EditPersonViewModel.Action.ShowSelectImageDialog     -> imageDialogState = true
                    is EditPersonViewModel.Action.ShowTakeImageDialog -> cameraDialogState = true
                }
            }
        }
    }

    // The flows are collected with lifecycle awareness. isLoading() and isImagePickerVisible() are
    // plain calls made again on each composition.
    val avatar by viewModel.avatar.collectAsStateWithLifecycle()
    val isAvatarLoading = viewModel.isLoading()
    // With Main.immediate, a value emitted on the main thread is applied without waiting for
    // another dispatch. This keeps the field text in step with each keystroke.
    val titleInfo by viewModel.titleInfo.collectAsStateWithLifecycle(context = Dispatchers.Main.immediate)
    val descriptionInfo by viewModel.descriptionInfo.collectAsStateWithLifecycle(context = Dispatchers.Main.immediate)
    val isSaveEnabled by viewModel.canSaveFlow.collectAsStateWithLifecycle()
    val toolState by viewModel.linkToolStateFlow.collectAsStateWithLifecycle()
    val isMenuExpanded = viewModel.isImagePickerVisible()

    Surface {
        EditPersonContent(
            titleInfo = titleInfo,
            descriptionInfo = descriptionInfo,
            isSaveEnabled = isSaveEnabled,
            avatar = avatar,
            isAvatarLoading = isAvatarLoading,
            isMenuExpanded = isMenuExpanded,
            toolState = toolState,
            onBack = onBackClicked,
            onNameChanged = viewModel::onTitleChanged,
            onAboutChanged = viewModel::onDescriptionChanged,
            onNameSelectionChanged = viewModel::onTitleSelectionChanged,
            onAboutSelectionChanged = viewModel::onDescriptionSelectionChanged,
            onLinkToolClick = viewModel::onLinkToolClick,
            onSave = {
                focusManager.clearFocus()
                viewModel.save()
            },
            onAvatarClick = viewModel::onAvatarClick,
            onMenuDismiss = viewModel::dismissImagePicker,
            onChangeAvatar = viewModel::showSelectImageBottomSheet,
            onRemoveAvatar = viewModel::clearAvatar,
        )
    }

    // A non-null errorState shows the dialog, and setting it to null hides it again. ErrorDialog
    // also ignores null on its own.
    errorState?.let { message ->
        ErrorDialog(
            text = message,
            onDismissRequest = { errorState = null },
        )
    }

    if (insertLinkDialogState) {
        // validateLink first hands the link to onLinkChanged and then asks isLinkValid, so the
        // result reflects the link just typed. The enabled flag is read from the same check during
        // composition.
        InsertLinkDialog(
            onDismissRequest = {
                insertLinkDialogState = false
            },
            validateLink = { link -> viewModel.onLinkChanged(link); viewModel.isLinkValid() },
            onPositiveClicked = { link ->
                insertLinkDialogState = false
                viewModel.insertLink(link)
            },
            isPositiveButtonEnabled = viewModel.isLinkValid()
        )
    }

    // A chosen image goes to onImageSelected before the flag is cleared. Dismissing without a
    // choice only clears the flag.
    if (imageDialogState) {
        MediaPickerDialog(
            onMediaSelected = { uri -> viewModel.onImageSelected(uri); imageDialogState = false },
            onDismissRequest = { imageDialogState = false },
            mediaTypes = MediaResultContract.MediaTypes.IMAGE
        )
    }

    // A captured image is passed straight to onImageSelected. cameraDialogState is reset only
    // through onDismissRequest.
    if (cameraDialogState) {
        CameraImageDialog(
            onImageCaptured = viewModel::onImageSelected,
            onDismissRequest = { cameraDialogState = false }
        )
    }

    // One lambda serves the sheet's own dismissal, the close button and both options, so each of
    // these paths resets the same flag.
    val dismissBottomSheet = { bottomSheetState = false }
    // Always composed, with visibility driven by the open parameter rather than by an if around
    // the call.
    SimpleBottomSheet(
        open = bottomSheetState,
        onDismissed = dismissBottomSheet,
        top = { dragHandle -> Column { dragHandle()
            IconButton(onClick = dismissBottomSheet) {
                Icon(Icons.Default.Close, contentDescription = null)
            }
        } },
        content = {
            ListItem(
                headlineContent = { MaterialText(stringResource(R.string.edit_person_from_camera)) },
                modifier = Modifier.clickable {
                    // The sheet closes first. The camera dialog itself opens only when actionFlow
                    // delivers ShowTakeImageDialog and sets cameraDialogState.
                    dismissBottomSheet()
                    viewModel.showTakeImageDialog()
                },
            )
            ListItem(
                headlineContent = { MaterialText(stringResource(R.string.edit_person_from_gallery)) },
                modifier = Modifier.clickable {
                    // The same pattern applies: the gallery picker appears only after actionFlow
                    // delivers ShowSelectImageDialog.
                    dismissBottomSheet()
                    viewModel.showSelectImageDialog()
                },
            )
        },
        chips = { MaterialText(stringResource(R.string.edit_person_avatar)) },
    )
}

/**
 * Shows nothing for null text. Otherwise the title string, the message, an OK button and the
 * dismiss handler are passed to MessageDialog by position.
 */
@Composable
fun ErrorDialog(
    text: Text?,
    onDismissRequest: () -> Unit
) {
    if (text == null) return
    MessageDialog(
        stringResource(R.string.editor_person_error_title),
        text,
        {
            // The OK button and any other dismissal both call onDismissRequest, which is the only
            // way the caller's error state gets cleared.
            TextButton(onClick = onDismissRequest) {
                // Uses the platform's built-in OK string instead of a string from this module.
                MaterialText(stringResource(android.R.string.ok))
            }
        },
        onDismissRequest,
    )
}

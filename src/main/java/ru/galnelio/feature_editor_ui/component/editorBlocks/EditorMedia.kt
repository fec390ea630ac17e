/*
 * Renders one media block of a post editor: the media preview with add and menu buttons over its
 * top-end corner, and an optional caption field below it. The caller owns the caption text.
 * EditorMedia keeps only the selection, a focus-request flag and the menu state, and reports edits
 * through onValueChange and onSelection. Edits longer than maxLength are rejected. When the block
 * becomes enabled and active, focus moves to the caption, and onFocused fires only for that
 * automatic request. The only action in the menu opened by EditorMediaButtons is remove.
 */
package ru.galnelio.feature_editor_ui.component.editorBlocks

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import ru.galnelio.core_common.compose.contextualMenu.ContextualMenu
import ru.galnelio.core_common.compose.contextualMenu.MenuItem
import ru.galnelio.core_common.compose.list.ImmutableList
import ru.galnelio.core_common.compose.modifier.crop
import ru.galnelio.core_common.compose.modifier.noRippleClickable
import ru.galnelio.core_common.compose.textField.SimpleTextField
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_theme.subhead
import ru.galnelio.core_utils.style.StringStyle
import ru.galnelio.core_utils.textfield.StyleVisualTransformation
import ru.galnelio.feature_editor_ui.R
import ru.galnelio.feature_post.ui.block.MediaBlock
import ru.galnelio.feature_post.ui.model.MediaBlockUi

/**
 * enabled and active play different roles: active alone makes the field editable and the buttons
 * clickable, while automatic focusing needs both to be true.
 */
@Composable
internal fun EditorMedia(
    modifier: Modifier,
    value: String,
    stringStyles: ImmutableList<StringStyle>,
    mediaBlockUi: MediaBlockUi,
    isTextVisible: Boolean,
    showAddButton: Boolean,
    maxLength: Int,
    enabled: Boolean,
    active: Boolean,
    onFocused: () -> Unit,
    onValueChange: (String) -> Unit,
    onNextClicked: () -> Unit,
    onRemoveClicked: () -> Unit,
    onMoveFocusUp: () -> Unit,
    onUploadingCancelClicked: (id: String) -> Unit,
    onMediaItemClicked: (id: String) -> Unit,
    onAddMoreMediaClicked: () -> Unit,
    onSelection: (TextRange) -> Unit
) {
    // Keyed on stringStyles, so the transformation is rebuilt only when the styles list changes,
    // not on every keystroke.
    val visualTransformation = remember(stringStyles) { StyleVisualTransformation(stringStyles) }
    // Created once with the cursor at the end, so value "abc" gives TextRange(3). It has no key,
    // so later changes to value don't reset it; they are merged in below.
    val textValue =
        remember { mutableStateOf(TextFieldValue(text = value, selection = TextRange(value.length))) }
    // The external text always wins, the selection is kept from the remembered state
    val fieldValue = textValue.value.copy(text = value)
    // Runs after each successful composition and stores the merged value, so the next edit and the
    // rejection path start from the latest external text.
    SideEffect {
        textValue.value = fieldValue
    }
    // Used only to give reject feedback when an edit would exceed maxLength.
    val hapticFeedback = LocalHapticFeedback.current
    val focusRequester = remember { FocusRequester() }
    // Passed to the text field as its interaction source, so isFocused follows the caption field's
    // real focus.
    val focusInteractionSource = remember { MutableInteractionSource() }
    val isFocused by focusInteractionSource.collectIsFocusedAsState()
    // Set just before the automatic requestFocus and cleared by the focus callback, so onFocused
    // runs once per automatic request and not when the user taps the field.
    val isFocusRequested = remember { mutableStateOf(false) }
    // Set by the menu button and cleared on dismiss or after remove. While it is true, the caption
    // field is not focusable.
    val isMenuExpanded = remember { mutableStateOf(false) }

    Column(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The inner Box aligned TopEnd overlays the buttons and menu on the media preview.
        Box {
            // A click reports the item's id as a media click, and a long click reports it as an
            // upload cancel.
            MediaBlock(
                data = mediaBlockUi,
                isVisible = true,
                onClick = { onMediaItemClicked(it.id) },
                onLongClick = { onUploadingCancelClicked(it.id) }
            )

            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
            ) {
                // The buttons follow active, not enabled.
                EditorMediaButtons(
                    modifier = Modifier,
                    showAddButton = showAddButton,
                    enabled = active,
                    onAddClick = onAddMoreMediaClicked,
                    onMenuClick = { isMenuExpanded.value = true }
                )

                // The menu is anchored in the same corner box as the buttons. Its single item
                // removes the block and then closes the menu.
                ContextualMenu(
                    modifier = Modifier
                        .crop(8.dp)
                        .clip(RoundedCornerShape(8.dp)),
                    expanded = isMenuExpanded.value,
                    onDismiss = { isMenuExpanded.value = false },
                    content = {
                        MenuItem(onClick = {
                        onRemoveClicked()
                        isMenuExpanded.value = false
                        }, text = R.string.editor_remove)
                    }
                )
            }
        }

        // The caption field and the auto-focus effect exist only while isTextVisible is true, so a
        // hidden caption never requests focus.
        if (isTextVisible) {
            // The colour is read from the theme on each composition.
            val textStyle = subhead.copy(color = AppTheme.resolveColorScheme().textPrimary)
            // The field shows the merged fieldValue, so the text is always the caller's and the
            // selection is the locally kept one.
            SimpleTextField(
                value = fieldValue,
                onValueChange = { textFieldValue: TextFieldValue ->
                    // Prevent max length overflow
                    if (textFieldValue.text.length > maxLength) {
                        // An over-length edit is refused as a whole, not truncated. The selection
                        // of the restored value is reported, the device gives a reject haptic,
                        // and the last accepted value is restored. onValueChange is never called
                        // with text longer than maxLength.
                        onSelection(fieldValue.selection)
                        // The length check uses the whole proposed text. With maxLength 5, pasting
                        // "xy" into "abcd" proposes six characters, so the whole paste is dropped
                        // rather than just "y".
                        hapticFeedback.performHapticFeedback(HapticFeedbackType.Reject)
                        textValue.value = fieldValue
                        // Leaving the lambda here skips onValueChange, the selection report for
                        // the new value, and the state update below.
                        return@SimpleTextField
                    }
                    onValueChange(textFieldValue.text)
                    onSelection(textFieldValue.selection)
                    textValue.value = textFieldValue
                },
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 8.dp)
                    .background(Color.Transparent, RectangleShape)
                    .focusRequester(focusRequester)
                    .onFocusChanged {
                        // onFocusChanged fires on both gaining and losing focus. The flag limits
                        // onFocused to the change that follows the effect's request.
                        if (isFocusRequested.value) {
                            isFocusRequested.value = false
                            onFocused()
                        }
                    }
                    .onKeyEvent { event ->
                        if (event.key == Key.Backspace && fieldValue.text.isEmpty()) {
                            // Backspace in an empty caption hands focus back to the block above.
                            // The emptiness check reads fieldValue, which is the text before this
                            // key event.
                            onMoveFocusUp()
                        }
                        // A Backspace that moved focus up reports itself as handled.
                        event.key == Key.Backspace && fieldValue.text.isEmpty()
                    },
                enabled = active,
                readOnly = !active,
                textStyle = textStyle,
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Sentences,
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next
                ),
                keyboardActions = KeyboardActions(
                    onNext = { onNextClicked() }
                ),
                visualTransformation = visualTransformation,
                interactionSource = focusInteractionSource,
                hint = stringResource(id = R.string.editor_caption),
                color = AppTheme.resolveColorScheme().textSecondary,
                focusable = !isMenuExpanded.value
            )

            // Reruns whenever enabled or active changes. If the field is already focused at
            // launch, nothing is requested and onFocused is not called.
            LaunchedEffect(enabled, active) {
                if (enabled && active && !isFocused) {
                    isFocusRequested.value = true
                    // The flag is set before the request so that the focus change this call
                    // triggers finds it set.
                    focusRequester.requestFocus()
                }
            }
        }
    }
}

/**
 * Draws the menu button, with an optional add button in front of it, as one dark translucent pill.
 * Both buttons use noRippleClickable and honour enabled.
 */
@Composable
internal fun EditorMediaButtons(
    modifier: Modifier,
    showAddButton: Boolean,
    enabled: Boolean,
    onAddClick: () -> Unit,
    onMenuClick: () -> Unit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The add button exists only when showAddButton is true, and the menu button's shape
        // depends on the same flag.
        if (showAddButton) {
            // The 8dp padding comes after noRippleClickable and before clip, so it is a tappable
            // margin outside the drawn shape. The 2dp end padding inside the background keeps the
            // icon away from the seam with the menu button.
            Box(
                modifier = modifier
                    .noRippleClickable(enabled = enabled, onClick = onAddClick)
                    .padding(start = 8.dp, top = 8.dp, end = 0.dp, bottom = 8.dp)
                    .clip(RoundedCornerShape(topStart = 6.dp, bottomStart = 6.dp))
                    .background(Color.Black.copy(alpha = 0.6f), RectangleShape)
                    .padding(end = 2.dp)
                    .wrapContentSize(),
                contentAlignment = Alignment.Center
            ) {
                // A 24dp size with 4dp padding leaves a 16dp drawing area for the icon.
                Icon(
                    modifier = Modifier
                        .size(24.dp)
                        .padding(4.dp),
                    painter = painterResource(R.drawable.ic_add),
                    contentDescription = null,
                    tint = Color.White
                )
            }
        }

        // The menu button joins the add button with square inner corners
        val startCornerRadius = if (showAddButton) 0.dp else 6.dp
        // With the add button present, the corners are (0, 6, 6, 0) dp plus a 2dp start padding
        // that mirrors the add button's end padding. Shown alone, all four corners are 6dp and
        // there is no start padding.
        Box(
            modifier = modifier
                .noRippleClickable(enabled = enabled, onClick = { onMenuClick() })
                .padding(start = 0.dp, top = 8.dp, end = 8.dp, bottom = 8.dp)
                .clip(
                    RoundedCornerShape(
                        topStart = startCornerRadius,
                        topEnd = 6.dp,
                        bottomEnd = 6.dp,
                        bottomStart = startCornerRadius
                    )
                )
                .background(Color.Black.copy(alpha = 0.6f), RectangleShape)
                .padding(start = if (showAddButton) 2.dp else 0.dp)
                .wrapContentSize(),
            contentAlignment = Alignment.Center
        ) {
            // Same 16dp icon area as the add icon, so both halves of the pill have the same
            // height.
            Icon(
                modifier = Modifier
                    .size(24.dp)
                    .padding(4.dp),
                painter = painterResource(R.drawable.ic_dots_3_vertical),
                contentDescription = null,
                tint = Color.White
            )
        }
    }
}

package ru.galnelio.feature_editor_ui.component.editorBlocks

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import ru.galnelio.core_common.compose.list.ImmutableList
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_utils.textfield.StyleVisualTransformation

@Composable
fun EditorQuote(
	modifier: Modifier,
	value: String,
	valueStyles: ImmutableList<StyleSpan>,
	summaryValue: String,
	summaryValueStyles: ImmutableList<StyleSpan>,
	maxLength: Int,
	summaryMaxLength: Int,
	enabled: Boolean,
	summaryEnabled: Boolean,
	autoFocus: Boolean,
	onTextFocused: () -> Unit,
	onSummaryFocused: () -> Unit,
	onValueChange: (String) -> Unit,
	onSummaryValueChange: (String) -> Unit,
	onNextClicked: () -> Unit,
	onForceBackspaceClicked: () -> Unit,
	textStyle: TextStyle,
	onInput: (TextFieldValue) -> Unit,
	onSummaryInput: (TextFieldValue) -> Unit,
) {
	val textVisualTransformation = remember(valueStyles) {
		StyleVisualTransformation(valueStyles)
	}
	// Remembered without a key, so it is created once with the cursor after the last character and
	// survives later value changes.
	var valueInput by remember {
		val state = TextFieldValue(value, selection = TextRange(value.length))
		mutableStateOf(state)
	}

	// Text always comes from the caller's value, while selection and composition are kept from the
	// local state. An outside edit therefore replaces the text without moving the cursor.
	val textValue = valueInput.copy(text = value)
	// Runs only after a successful composition, so the local state takes on the caller's text
	// without writing to state during composition.
	SideEffect { valueInput = textValue }

	val summaryVisualTransformation = remember(summaryValueStyles) {
		StyleVisualTransformation(summaryValueStyles)
	}
	var summaryValueInput by remember {
		// No selection is given, so the summary cursor starts at index 0, unlike the main text.
		val state = TextFieldValue(summaryValue)
		mutableStateOf(state)
	}

	val summaryTextValue = summaryValueInput.copy(text = summaryValue)
	SideEffect { summaryValueInput = summaryTextValue }

	val textFocusRequester = remember { FocusRequester() }
	val textInteractionSource = remember { MutableInteractionSource() }
	val textIsFocused = textInteractionSource.collectIsFocusedAsState()
	val textHasRequestedFocus = remember { mutableStateOf(false) }

	val summaryTextFocusRequester = remember { FocusRequester() }
	val summaryTextInteractionSource = remember { MutableInteractionSource() }
	val summaryTextIsFocused = summaryTextInteractionSource.collectIsFocusedAsState()
	val summaryTextHasRequestedFocus = remember { mutableStateOf(false) }

	val haptics = LocalHapticFeedback.current

	// Min intrinsic height gives the row a fixed height, so the quote bar's fillMaxHeight
	// stretches to match the text column instead of growing without limit.
	Row(
		modifier = modifier.height(IntrinsicSize.Min),
		horizontalArrangement = Arrangement.Start,
		verticalAlignment = Alignment.Top
	) {
		// Vertical quote bar on the left side of the block
		Box(
			modifier = Modifier
				.padding(start = 16.dp, top = 4.dp, end = 12.dp, bottom = 4.dp)
				.width(4.dp)
				.fillMaxHeight()
				.clip(RoundedCornerShape(2.dp))
				.background(AppTheme.resolveColorScheme().quote.line, RectangleShape)
		)

		Column(
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start
		) {
			EditorTextFieldContent(
				textStyle = textStyle,
				textFocusRequester = textFocusRequester,
				onTextFocused = onTextFocused,
				text = textValue,
				onForceBackspaceClicked = onForceBackspaceClicked,
				enabled = autoFocus,
				maxLength = maxLength,
				haptics = haptics,
				onTextChange = onValueChange,
				spans = valueStyles,
				onInput = onInput,
				textVisualTransformation = textVisualTransformation,
				textInteractionSource = textInteractionSource,
				textHasRequestedFocus = textHasRequestedFocus,
				summaryTextFocusRequester = summaryTextFocusRequester,
				inputState = valueInput
			) {
				valueInput = valueInput.copy(it)
			}

			Spacer(Modifier.size(8.dp))

			StyledTextField(
				textFocusRequester = summaryTextFocusRequester,
				onTextFocused = onSummaryFocused,
				onFocusNext = onNextClicked,
				enabled = autoFocus,
				value = summaryTextValue,
				maxLength = summaryMaxLength,
				haptics = haptics,
				onTextChange = onSummaryValueChange,
				spans = summaryValueStyles,
				onInput = onSummaryInput,
				textVisualTransformation = summaryVisualTransformation,
				textInteractionSource = summaryTextInteractionSource,
				textHasRequestedFocus = summaryTextHasRequestedFocus,
				inputState = summaryValueInput
			) {
				summaryValueInput = summaryValueInput.copy(it)
			}
		}
	}

	// Reruns only when enabled or autoFocus changes. The effect runs after composition, so the
	// requester is already attached to its field.
	LaunchedEffect(enabled, autoFocus) {
		if (enabled && autoFocus && !textIsFocused.value) {
			// Set before requesting focus, so the field can tell this focus came from code rather
			// than a tap.
			textHasRequestedFocus.value = true
			textFocusRequester.requestFocus()
		}
	}

	LaunchedEffect(summaryEnabled, autoFocus) {
		if (summaryEnabled && autoFocus && !summaryTextIsFocused.value) {
			summaryTextHasRequestedFocus.value = true
			summaryTextFocusRequester.requestFocus()
		}
	}
}

/*
 * Draws a quote block: a vertical bar beside two stacked text fields, the quote text and a smaller
 * secondary-colored summary below it, each with its own styles, length limit and focus state. The
 * caller owns both strings. Each field also keeps a local TextFieldValue so selection and
 * composition survive recomposition, while its text is overwritten on every pass by the string
 * passed in. Edits go through QuoteTextField, which refuses input past the limit, reports text
 * changes as an old/new pair and then hands over the raw value. Focus requested from code is
 * flagged beforehand so the focus callbacks fire only for focus the user gives.
 */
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
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import ru.galnelio.core_common.compose.ktx.lineHeightInDp
import ru.galnelio.core_common.compose.textField.SimpleTextField
import ru.galnelio.core_theme.subhead

import ru.galnelio.core_common.compose.list.ImmutableList
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_utils.style.StringStyle
import ru.galnelio.core_utils.textfield.StyleVisualTransformation
import ru.galnelio.feature_editor_ui.R

@Composable
fun EditorQuote(
	modifier: Modifier,
	value: String,
	valueStyles: ImmutableList<StringStyle>,
	summaryValue: String,
	summaryValueStyles: ImmutableList<StringStyle>,
	maxLength: Int,
	summaryMaxLength: Int,
	enabled: Boolean,
	summaryEnabled: Boolean,
	autoFocus: Boolean,
	onTextFocused: () -> Unit,
	onSummaryFocused: () -> Unit,
	onValueChange: (TextFieldValue, TextFieldValue) -> Unit,
	onSummaryValueChange: (TextFieldValue, TextFieldValue) -> Unit,
	onNextClicked: () -> Unit,
	onForceBackspaceClicked: () -> Unit,
	textStyle: TextStyle,
	onInput: (TextFieldValue) -> Unit,
	onSummaryInput: (TextFieldValue) -> Unit,
) {
	// Rebuilt only when the style list changes; otherwise the same transformation instance is
	// reused across recompositions.
	val textVisualTransformation = remember(valueStyles) {
		StyleVisualTransformation(valueStyles)
	}
	// Keyed on nothing, so only the first value seeds it, with the caret at the end ("abc" gives
	// 3..3). Later it holds the last value the field reported through onInput.
	var valueInput by remember {
		val state = TextFieldValue(value, selection = TextRange(value.length))
		mutableStateOf(state)
	}

	// The caller's text always wins; only selection and composition come from the local state.
	val textValue = valueInput.copy(text = value)
	// Runs after a successful composition, so the stored state is updated without writing state
	// during composition itself.
	SideEffect { valueInput = textValue }

	val summaryVisualTransformation = remember(summaryValueStyles) {
		StyleVisualTransformation(summaryValueStyles)
	}
	var summaryValueInput by remember {
		// Unlike the quote text, the summary starts with the default selection, the caret at
		// offset 0.
		val state = TextFieldValue(summaryValue)
		mutableStateOf(state)
	}

	val summaryTextValue = summaryValueInput.copy(text = summaryValue)
	SideEffect { summaryValueInput = summaryTextValue }

	val textFocusRequester = remember { FocusRequester() }
	val textInteractionSource = remember { MutableInteractionSource() }
	// Read in the LaunchedEffect below so focus is not requested for a field that already has it.
	val textIsFocused = textInteractionSource.collectIsFocusedAsState()
	// Set just before a requestFocus from code and cleared by the field on its next focus gain, so
	// that gain does not call onTextFocused.
	val textHasRequestedFocus = remember { mutableStateOf(false) }

	val summaryTextFocusRequester = remember { FocusRequester() }
	val summaryTextInteractionSource = remember { MutableInteractionSource() }
	val summaryTextIsFocused = summaryTextInteractionSource.collectIsFocusedAsState()
	val summaryTextHasRequestedFocus = remember { mutableStateOf(false) }

	val haptics = LocalHapticFeedback.current

	// The Min intrinsic height lets the bar's fillMaxHeight match the height of the text column
	// beside it.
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
				.background(AppTheme.resolveColorScheme().divider, RectangleShape)
		)

		Column(
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start
		) {
			// onInput first stores the reported value locally, keeping the caret and selection,
			// then forwards it to the caller.
			QuoteTextField(
				textStyle = textStyle,
				focusRequester = textFocusRequester,
				onFocused = onTextFocused,
				value = textValue,
				onForceBackspaceClicked = onForceBackspaceClicked,
				enabled = autoFocus,
				maxLength = maxLength,
				onValueChange = onValueChange,
				onInput = { valueInput = it; onInput(it) },
				visualTransformation = textVisualTransformation,
				interactionSource = textInteractionSource,
				hasRequestedFocus = textHasRequestedFocus,
				// Next on the quote text moves on to its summary.
				onNext = { summaryTextFocusRequester.requestFocus() }
			)

			// Fixed 8dp gap between the quote text and its summary.
			Spacer(Modifier.size(8.dp))

			QuoteTextField(
				textStyle = subhead.copy(color = AppTheme.resolveColorScheme().textSecondary),
				focusRequester = summaryTextFocusRequester,
				onFocused = onSummaryFocused,
				value = summaryTextValue,
				onForceBackspaceClicked = onTextFocused,
				enabled = autoFocus,
				maxLength = summaryMaxLength,
				onValueChange = onSummaryValueChange,
				onInput = { summaryValueInput = it; onSummaryInput(it) },
				visualTransformation = summaryVisualTransformation,
				interactionSource = summaryTextInteractionSource,
				hasRequestedFocus = summaryTextHasRequestedFocus,
				onNext = onNextClicked
			)
		}
	}

	// Re-runs whenever enabled or autoFocus changes and requests focus only when both are true and
	// the field is not focused. For example, enabled going from false to true with autoFocus true
	// on an unfocused field sets the flag and requests focus, and onTextFocused is not called.
	LaunchedEffect(enabled, autoFocus) {
		if (enabled && autoFocus && !textIsFocused.value) {
			textHasRequestedFocus.value = true
			textFocusRequester.requestFocus()
		}
	}

	// Same rule for the summary, driven by summaryEnabled and its own flag, independent of the
	// quote text effect.
	LaunchedEffect(summaryEnabled, autoFocus) {
		if (summaryEnabled && autoFocus && !summaryTextIsFocused.value) {
			summaryTextHasRequestedFocus.value = true
			summaryTextFocusRequester.requestFocus()
		}
	}
}

/**
 * One text field of the quote: text over the line height of its style, a hint while empty, the
 * length limit and Backspace on an empty field reported to the caller.
 */
@Composable
private fun QuoteTextField(
	textStyle: TextStyle,
	focusRequester: FocusRequester,
	onFocused: () -> Unit,
	value: TextFieldValue,
	onForceBackspaceClicked: () -> Unit,
	enabled: Boolean,
	maxLength: Int,
	onValueChange: (TextFieldValue, TextFieldValue) -> Unit,
	onInput: (TextFieldValue) -> Unit,
	visualTransformation: StyleVisualTransformation,
	interactionSource: MutableInteractionSource,
	hasRequestedFocus: MutableState<Boolean>,
	onNext: () -> Unit,
) {
	// Used only to signal a refused edit.
	val haptics = LocalHapticFeedback.current
	SimpleTextField(
		value = value,
		onValueChange = { newValue: TextFieldValue ->
			if (newValue.text.length > maxLength) {
				// An edit past the limit is refused whole.
				haptics.performHapticFeedback(HapticFeedbackType.LongPress)
			} else {
				// Selection-only changes skip onValueChange but still reach onInput, so the caret
				// position is kept.
				if (newValue.text != value.text) onValueChange(value, newValue)
				onInput(newValue)
			}
		},
		modifier = Modifier
			.fillMaxWidth()
			.padding(end = 16.dp)
			.heightIn(min = textStyle.lineHeightInDp())
			.background(Color.Transparent, RectangleShape)
			.focusRequester(focusRequester)
			.onFocusChanged {
				// A focus requested from code is not reported as the user's focus.
				if (it.isFocused) {
					// The flag is used up by the first focus gain after a request from code, so
					// any later focus the user gives calls onFocused.
					if (hasRequestedFocus.value) hasRequestedFocus.value = false else onFocused()
				}
			}
			.onKeyEvent { event ->
				val isBackspace = Key(event.nativeKeyEvent.keyCode) == Key.Backspace
				// Uses the value from this composition, so the field counts as empty only if its
				// text was already empty before the key arrived.
				if (isBackspace && value.text.isEmpty()) onForceBackspaceClicked()
				// Returning true consumes Backspace on an empty field. On a non-empty field it
				// returns false and the text field deletes as usual.
				isBackspace && value.text.isEmpty()
			},
		enabled = enabled,
		readOnly = !enabled,
		textStyle = textStyle,
		keyboardOptions = KeyboardOptions(
			capitalization = KeyboardCapitalization.Sentences,
			keyboardType = KeyboardType.Text,
			imeAction = ImeAction.Next
		),
		keyboardActions = KeyboardActions(onNext = { onNext() }),
		visualTransformation = visualTransformation,
		interactionSource = interactionSource,
		hint = stringResource(R.string.editor_quote_hint),
		color = AppTheme.resolveColorScheme().textTertiary,
	)
}

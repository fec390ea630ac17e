/*
 * Builds a multi-line comment text field on BasicTextField. Every user edit goes through a chained
 * input transformation: the length limit first, then mention handling, which reports mention
 * triggers, mention hiding and detected links through the callbacks. Display goes through
 * MentionOutputTransformation, which draws mentions with backgroundColor without changing the text
 * stored in textFieldState. The decorator overlays the placeholder while the field is empty, and
 * each text layout reports its line count to the caller.
 */
package ru.galnelio.osnova.view.widget.comment

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.then
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_theme.mediumTitle
import ru.galnelio.osnova.view.widget.comment.model.MentionTextMatch
import ru.galnelio.osnova.view.widget.comment.transformation.MaxLengthInputTransformation
import ru.galnelio.osnova.view.widget.comment.transformation.MentionInputTransformation
import ru.galnelio.osnova.view.widget.comment.transformation.MentionOutputTransformation

/**
 * By default the typed text takes selectionColor as its color, because textStyle copies
 * mediumTitle with that color.
 */
@Composable
fun MentionTextField(
    modifier: Modifier,
    textFieldState: TextFieldState,
    enabled: Boolean,
    placeholder: String,
    contentColor: Color = AppTheme.resolveColorScheme().textHint(),
    selectionColor: Color = AppTheme.resolveColorScheme().textPrimary(),
    textStyle: TextStyle = mediumTitle.copy(
        color = selectionColor
    ),
    backgroundColor: Color = AppTheme.resolveColorScheme().mentionBackground(),
    maxLength: Int = 3000,
    onLineCountChanged: (Int) -> Unit,
    onMentionTrigger: (MentionTextMatch) -> Unit,
    onHideMention: () -> Unit,
    onLinksDetected: (List<String>) -> Unit
) {
    // Lets the field grow over several lines with no height limit set here.
    val lineLimits = TextFieldLineLimits.MultiLine()
    // With ImeAction.None the keyboard shows no action key, so Enter inserts a line break instead
    // of submitting.
    val keyboardOptions = KeyboardOptions(
        capitalization = KeyboardCapitalization.Sentences,
        keyboardType = KeyboardType.Text,
        imeAction = ImeAction.None
    )
    // Kept across recompositions and rebuilt only when one of the three callbacks changes. Because
    // of then, MentionInputTransformation sees the edit only after MaxLengthInputTransformation
    // has applied maxLength to it.
    val mentionInputTransformation = remember(
        onMentionTrigger,
        onHideMention,
        onLinksDetected
    ) {
        MaxLengthInputTransformation(maxLength)
            .then(
                MentionInputTransformation(
                    onMentionTrigger = onMentionTrigger,
                    onHideMention = onHideMention,
                    onLinksDetected = onLinksDetected
                )
            )
    }

    // Recreated only when backgroundColor changes.
    val mentionOutputTransformation = remember(backgroundColor) {
        MentionOutputTransformation(
            backgroundColor = backgroundColor
        )
    }
    val cursorBrush = SolidColor(AppTheme.resolveColorScheme().cursor())
    BasicTextField(
        state = textFieldState,
        modifier = modifier.fillMaxWidth(),
        enabled = enabled,
        inputTransformation = mentionInputTransformation,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        lineLimits = lineLimits,
        onTextLayout = { getResult -> getResult()?.let { onLineCountChanged(it.lineCount) } },
        cursorBrush = cursorBrush,
        outputTransformation = mentionOutputTransformation,
        decorator = MentionTextFieldDecorator(
            textFieldState = textFieldState,
            placeholder = placeholder,
            placeholderColor = contentColor,
            textStyle = textStyle,
        ),
    )
}

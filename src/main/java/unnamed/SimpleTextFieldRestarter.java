/*
 * Captures every argument of a SimpleTextField call so that Compose can invoke the composable
 * again later with the same inputs, as a two-argument function of composer and int. The two
 * constructors fix variant at 0 or 1. Variant 0 calls the overload taking a TextFieldValue first,
 * and variant 1 the overload taking a String first. The value and text fields trade places between
 * the first and the sixteenth argument. Every other stored argument is forwarded unchanged, and
 * the two changed masks are recomputed through updateChangedFlags on each call.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.foundation.text.selection.TextSelectionColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import ru.galnelio.core_common.compose.textField.SimpleTextFieldKt;

public final class SimpleTextFieldRestarter implements Function2 {
    /**
     * Set only by the constructors: 0 for the TextFieldValue form and 1 for the String form.
     * invoke treats any value other than 0 as the String form.
     */
    public final int variant;
    // TextFieldValue for variant 0, String for variant 1
    public final Object value;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean readOnly;
    public final TextStyle textStyle;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActions keyboardActions;
    public final int maxLines;
    public final int minLines;
    public final VisualTransformation visualTransformation;
    public final Function1 onTextLayout;
    public final MutableInteractionSource interactionSource;
    public final Brush cursorBrush;
    public final TextSelectionColors selectionColors;
    /**
     * Sixteenth argument in variant 0 and first argument in variant 1.
     */
    public final String text;
    public final long color;
    public final boolean flag;
    public final Function3 content;
    /**
     * Caller's first changed bitmask. Each call ORs it with 1 before passing it through
     * updateChangedFlags.
     */
    public final int changed;
    /**
     * Second changed bitmask, passed through updateChangedFlags with no modification.
     */
    public final int changed1;
    /**
     * Forwarded unchanged as the last argument of SimpleTextField.
     */
    public final int defaultFlags;

    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // changed | 1 sets the lowest bit of the first mask before updateChangedFlags
                // transforms it; for example, 6 becomes 7. The stored field itself is never
                // altered, so every replay starts from the same value.
                SimpleTextFieldKt.SimpleTextField((TextFieldValue) this.value, this.onValueChange, this.modifier, this.enabled, this.readOnly, this.textStyle, this.keyboardOptions, this.keyboardActions, this.maxLines, this.minLines, this.visualTransformation, this.onTextLayout, this.interactionSource, this.cursorBrush, this.selectionColors, this.text, this.color, this.flag, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaultFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // This is the same call as variant 0, but text goes first and value, cast to
                // String, goes sixteenth. A value that is not a String throws ClassCastException
                // here.
                SimpleTextFieldKt.SimpleTextField(this.text, this.onValueChange, this.modifier, this.enabled, this.readOnly, this.textStyle, this.keyboardOptions, this.keyboardActions, this.maxLines, this.minLines, this.visualTransformation, this.onTextLayout, this.interactionSource, this.cursorBrush, this.selectionColors, (String) this.value, this.color, this.flag, this.content, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaultFlags);
                return Unit.INSTANCE;
        }
    }

    /**
     * Builds variant 0: value must be a TextFieldValue, and text is kept separately for the later
     * String argument position.
     */
    public SimpleTextFieldRestarter(TextFieldValue value, Function1 onValueChange, Modifier modifier, boolean enabled, boolean readOnly, TextStyle textStyle, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, int maxLines, int minLines, VisualTransformation visualTransformation, Function1 onTextLayout, MutableInteractionSource interactionSource, Brush cursorBrush, TextSelectionColors selectionColors, String text, long color, boolean flag, Function3 content, int changed, int changed1, int defaultFlags) {
        this.variant = 0;
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.textStyle = textStyle;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.visualTransformation = visualTransformation;
        this.onTextLayout = onTextLayout;
        this.interactionSource = interactionSource;
        this.cursorBrush = cursorBrush;
        this.selectionColors = selectionColors;
        this.text = text;
        this.color = color;
        this.flag = flag;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Builds variant 1: the first parameter is stored in text and the sixteenth in value, so
     * invoke can put them back in the same positions.
     */
    public SimpleTextFieldRestarter(String text, Function1 onValueChange, Modifier modifier, boolean enabled, boolean readOnly, TextStyle textStyle, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, int maxLines, int minLines, VisualTransformation visualTransformation, Function1 onTextLayout, MutableInteractionSource interactionSource, Brush cursorBrush, TextSelectionColors selectionColors, String value, long color, boolean flag, Function3 content, int changed, int changed1, int defaultFlags) {
        this.variant = 1;
        this.text = text;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.textStyle = textStyle;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.visualTransformation = visualTransformation;
        this.onTextLayout = onTextLayout;
        this.interactionSource = interactionSource;
        this.cursorBrush = cursorBrush;
        this.selectionColors = selectionColors;
        this.value = value;
        this.color = color;
        this.flag = flag;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaultFlags = defaultFlags;
    }
}

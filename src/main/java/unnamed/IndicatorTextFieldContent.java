/*
 * Captures every argument of an IndicatorTextField call, including three change-flag words and a
 * default mask, and replays that call when invoked with a Composer. The constructor and invoke
 * only copy values through; apart from the flag adjustment nothing is computed. The stored fields
 * must therefore line up with IndicatorTextField's parameter order. The Object second argument of
 * invoke is not used.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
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

import ru.galnelio.core_common.compose.textField.IndicatorTextFieldKt;

public final class IndicatorTextFieldContent implements Function2 {
    public final Function3 leadingIcon;
    public final TextStyle textStyle;
    public final Function3 trailingIcon;
    public final KeyboardActions keyboardActions;
    public final KeyboardOptions keyboardOptions;
    public final Modifier modifier;
    public final Function1 onTextLayout;
    public final Function1 onValueChange;
    public final VisualTransformation visualTransformation;
    public final String label;
    public final boolean singleLine;
    public final Brush cursorBrush;
    public final TextFieldValue value;
    public final boolean enabled;
    /**
     * Held as a raw long and forwarded untouched; its meaning is set by IndicatorTextField.
     */
    public final long minWidth;
    public final long maxWidth;
    public final MutableInteractionSource interactionSource;
    /**
     * Raw long forwarded between label and singleLine without being read here.
     */
    public final long labelSpacing;
    public final int maxLines;
    public final int minLines;
    /**
     * First change-flag word; it is the only one that gets bit 0 set in invoke.
     */
    public final int changed;
    /**
     * Second flag word; invoke passes it through updateChangedFlags but never adds the force bit.
     */
    public final int changed1;
    /**
     * Third flag word, handled the same way as changed1.
     */
    public final int changed2;
    /**
     * Marks which parameters should take their default values; it is forwarded as stored, without
     * updateChangedFlags.
     */
    public final int defaultMask;

    /**
     * The parameter order differs from the field declaration order but matches the
     * IndicatorTextField call in invoke. Each argument is stored as is, with no checks for null.
     */
    public IndicatorTextFieldContent(TextFieldValue value, Function1 onValueChange, Modifier modifier, boolean enabled, TextStyle textStyle, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, int minLines, int maxLines, VisualTransformation visualTransformation, Function1 onTextLayout, MutableInteractionSource interactionSource, Brush cursorBrush, String label, long labelSpacing, boolean singleLine, long minWidth, long maxWidth, Function3 leadingIcon, Function3 trailingIcon, int changed, int changed1, int changed2, int defaultMask) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.visualTransformation = visualTransformation;
        this.onTextLayout = onTextLayout;
        this.interactionSource = interactionSource;
        this.cursorBrush = cursorBrush;
        this.label = label;
        this.labelSpacing = labelSpacing;
        this.singleLine = singleLine;
        this.minWidth = minWidth;
        this.maxWidth = maxWidth;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.defaultMask = defaultMask;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        TextFieldValue textFieldValue = this.value;
        Function1 onValueChange = this.onValueChange;
        Modifier modifier = this.modifier;
        boolean enabled = this.enabled;
        TextStyle textStyle = this.textStyle;
        KeyboardOptions keyboardOptions = this.keyboardOptions;
        KeyboardActions keyboardActions = this.keyboardActions;
        int minLines = this.minLines;
        int maxLines = this.maxLines;
        VisualTransformation visualTransformation = this.visualTransformation;
        Function1 onTextLayout = this.onTextLayout;
        MutableInteractionSource mutableInteractionSource = this.interactionSource;
        Brush brush = this.cursorBrush;
        String label = this.label;
        long labelSpacing = this.labelSpacing;
        boolean singleLine = this.singleLine;
        long minWidth = this.minWidth;
        long maxWidth = this.maxWidth;
        Function3 leadingIcon = this.leadingIcon;
        Function3 trailingIcon = this.trailingIcon;
        // Only the first word gets bit 0 ORed in. For example, a stored 0x10 becomes 0x11 before
        // normalisation.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changed2);
        // Unlike the three flag words, defaultMask skips updateChangedFlags and goes to the callee
        // unchanged.
        IndicatorTextFieldKt.IndicatorTextField(textFieldValue, onValueChange, modifier, enabled, textStyle, keyboardOptions, keyboardActions, minLines, maxLines, visualTransformation, onTextLayout, mutableInteractionSource, brush, label, labelSpacing, singleLine, minWidth, maxWidth, leadingIcon, trailingIcon, composer, changed, changed1, changed2, this.defaultMask);
        return Unit.INSTANCE;
    }
}

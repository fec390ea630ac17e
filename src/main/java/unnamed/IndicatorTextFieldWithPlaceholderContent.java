/*
 * Captures every argument of an IndicatorTextFieldWithPlaceholder call, plus the two flag words,
 * so the call can be replayed with any Composer. invoke checks only that the integer it receives
 * is non-null, marks the stored changed flags as forced and passes the stored values on unchanged.
 * defaultFlags is passed exactly as stored, with no normalization.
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
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import ru.galnelio.core_common.compose.textField.IndicatorTextFieldKt;

public final class IndicatorTextFieldWithPlaceholderContent implements Function2 {

    public final String value;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean readOnly;
    public final TextStyle textStyle;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActions keyboardActions;
    /**
     * Sent as the ninth argument, directly before maxLines; the two ints are told apart only by
     * position.
     */
    public final int minLinesOrMaxLines;
    public final int maxLines;
    public final VisualTransformation visualTransformation;
    public final Function1 onTextLayout;
    public final MutableInteractionSource interactionSource;
    public final Brush indicatorBrush;
    public final String placeholder;
    /**
     * Kept as a raw long and forwarded unchanged; no unit conversion happens here.
     */
    public final long indicatorWidth;
    public final boolean singleLine;
    /**
     * This and labelColor are adjacent longs in the call, so swapping them compiles but exchanges
     * the values.
     */
    public final long errorColor;
    public final long labelColor;
    public final Function3 leadingIcon;
    public final Function3 trailingIcon;
    /**
     * Changed-bit word of the original call; invoke ORs in bit 0 and then normalizes it with
     * updateChangedFlags.
     */
    public final int changedFlags;
    /**
     * Forwarded as the final argument exactly as stored.
     */
    public final int defaultFlags;

    public IndicatorTextFieldWithPlaceholderContent(String value, Function1 onValueChange, Modifier modifier, boolean enabled, boolean readOnly, TextStyle textStyle, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, int minLinesOrMaxLines, int maxLines, VisualTransformation visualTransformation, Function1 onTextLayout, MutableInteractionSource interactionSource, Brush indicatorBrush, String placeholder, long indicatorWidth, boolean singleLine, long errorColor, long labelColor, Function3 leadingIcon, Function3 trailingIcon, int changedFlags, int defaultFlags) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.textStyle = textStyle;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.minLinesOrMaxLines = minLinesOrMaxLines;
        this.maxLines = maxLines;
        this.visualTransformation = visualTransformation;
        this.onTextLayout = onTextLayout;
        this.interactionSource = interactionSource;
        this.indicatorBrush = indicatorBrush;
        this.placeholder = placeholder;
        this.indicatorWidth = indicatorWidth;
        this.singleLine = singleLine;
        this.errorColor = errorColor;
        this.labelColor = labelColor;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // A first argument that is not a Composer throws ClassCastException; the Integer cast and
        // getClass below throw on a null or non-Integer second argument, though its value is
        // unused.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 forces the replayed field to run instead of skipping; for example, a stored word
        // of 4 becomes 5 before normalization.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        String placeholder = this.placeholder;
        boolean singleLine = this.singleLine;
        // The call is positional; leadingIcon and trailingIcon are both Function3 and must stay in
        // this order, or each is passed in the other's slot.
        IndicatorTextFieldKt.IndicatorTextFieldWithPlaceholder(this.value, this.onValueChange, this.modifier, this.enabled, this.readOnly, this.textStyle, this.keyboardOptions, this.keyboardActions, this.minLinesOrMaxLines, this.maxLines, this.visualTransformation, this.onTextLayout, this.interactionSource, this.indicatorBrush, placeholder, this.indicatorWidth, singleLine, this.errorColor, this.labelColor, this.leadingIcon, this.trailingIcon, composer, changed, this.defaultFlags);
        return Unit.INSTANCE;
    }
}

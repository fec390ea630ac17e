/*
 * Stores the arguments of one of two text field calls so Compose can replay them as a function of
 * composer and int. Variant 0, built by the String constructor, calls BasicTextFieldKt.d; variant
 * 1, built by the TextFieldValue constructor, calls OutlinedTextFieldKt.a. The loosely typed
 * fields value, firstSlot, secondSlot, appearance and decoration hold different types per variant
 * and are cast back in invoke. A mismatched type therefore surfaces as a ClassCastException on
 * replay. The argument order differs between the two calls: flag goes fifth in variant 0 but
 * eleventh in variant 1, and textStyle moves from sixth to fifth.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TextFieldComposable implements Function2 {
    /**
     * Set only by the constructors; invoke treats any value other than 0 as the outlined form.
     */
    public final int variant;
    // String for variant 0, TextFieldValue for variant 1
    public final Object value;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final TextStyle textStyle;
    /**
     * A Function1 in variant 0, passed twelfth, and a Function2 in variant 1, passed sixth.
     */
    public final Function firstSlot;
    /**
     * A MutableInteractionSource in variant 0, passed thirteenth, and a Function2 in variant 1,
     * passed seventh.
     */
    public final Object secondSlot;
    public final VisualTransformation visualTransformation;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActions keyboardActions;
    /**
     * Fifth argument of d in variant 0 and eleventh argument of a in variant 1.
     */
    public final boolean flag;
    public final int maxLines;
    public final int minLines;
    /**
     * A Brush in variant 0 and a Shape in variant 1, passed fourteenth in both.
     */
    public final Object appearance;
    /**
     * A Function3 in variant 0 and a TextFieldColors in variant 1, passed fifteenth in both.
     */
    public final Object decoration;

    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // updateChangedFlags is applied to the constant 1 on each call, so every replay
                // uses the same mask.
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                // The casts back to Function1, MutableInteractionSource, Brush and Function3 rely
                // on the String constructor having filled these fields.
                BasicTextFieldKt.d((String) this.value, this.onValueChange, this.modifier, this.enabled, this.flag, this.textStyle, this.keyboardOptions, this.keyboardActions, this.maxLines, this.minLines, this.visualTransformation, (Function1) this.firstSlot, (MutableInteractionSource) this.secondSlot, (Brush) this.appearance, (Function3) this.decoration, composer, changed);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // Variant 1 sends a different fixed constant through updateChangedFlags.
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(113443201);
                // The casts back to Function2, Shape and TextFieldColors rely on the
                // TextFieldValue constructor having filled these fields.
                OutlinedTextFieldKt.a((TextFieldValue) this.value, this.onValueChange, this.modifier, this.enabled, this.textStyle, (Function2) this.firstSlot, (Function2) this.secondSlot, this.visualTransformation, this.keyboardOptions, this.keyboardActions, this.flag, this.maxLines, this.minLines, (Shape) this.appearance, (TextFieldColors) this.decoration, composer2, changed2);
                return Unit.INSTANCE;
        }
    }

    /**
     * Builds variant 0. firstSlot, secondSlot, appearance and decoration receive the Function1,
     * MutableInteractionSource, Brush and Function3 that d expects.
     */
    public TextFieldComposable(String value, Function1 onValueChange, Modifier modifier, boolean enabled, boolean flag, TextStyle textStyle, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, int maxLines, int minLines, VisualTransformation visualTransformation, Function1 firstSlot, MutableInteractionSource secondSlot, Brush appearance, Function3 decoration, int changed) {
        this.variant = 0;
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.flag = flag;
        this.textStyle = textStyle;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.visualTransformation = visualTransformation;
        this.firstSlot = firstSlot;
        this.secondSlot = secondSlot;
        this.appearance = appearance;
        this.decoration = decoration;
    }

    /**
     * Builds variant 1. firstSlot, secondSlot, appearance and decoration receive the two Function2
     * values, the Shape and the TextFieldColors that a expects.
     */
    public TextFieldComposable(TextFieldValue value, Function1 onValueChange, Modifier modifier, boolean enabled, TextStyle textStyle, Function2 firstSlot, Function2 secondSlot, VisualTransformation visualTransformation, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean flag, int maxLines, int minLines, Shape appearance, TextFieldColors decoration, int changed) {
        this.variant = 1;
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.firstSlot = firstSlot;
        this.secondSlot = secondSlot;
        this.visualTransformation = visualTransformation;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.flag = flag;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.appearance = appearance;
        this.decoration = decoration;
    }
}

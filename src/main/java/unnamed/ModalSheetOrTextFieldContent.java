/*
 * Recomposition lambda shared by two composables, chosen by kind. Kind 0 calls
 * ModalBottomSheet_androidKt.a with a Function0, a color, sheet properties, an Animatable and a
 * composable lambda. Kind 1 calls SimpleTextFieldKt.drawPlaceholder with two strings, a text
 * style, a color and content. The fields are typed Object so each constructor can store its own
 * values in the same slots, and invoke casts them back by kind.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.material3.ModalBottomSheetProperties;
import androidx.compose.material3.ModalBottomSheet_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.galnelio.core_common.compose.textField.SimpleTextFieldKt;

public final class ModalSheetOrTextFieldContent implements Function2 {
    public final int kind;
    /**
     * Holds a Function0 for kind 0 and the first String for kind 1. Likewise, hint and style hold
     * ModalBottomSheetProperties and Animatable for kind 0, and a String and a TextStyle for kind
     * 1.
     */
    public final Object value;
    public final Object hint;
    public final Object style;
    /**
     * Used by both kinds: it is the second argument for the sheet and the fourth for the text
     * field.
     */
    public final long color;
    public final Function2 content;
    public final int changed;

    public ModalSheetOrTextFieldContent(String string, String string2, TextStyle textStyle, long color, Function2 function2, int changed) {
        this.kind = 1;
        this.value = string;
        this.hint = string2;
        this.style = textStyle;
        this.color = color;
        this.content = function2;
        this.changed = changed;
    }

    public ModalSheetOrTextFieldContent(Function0 function0, long color, ModalBottomSheetProperties modalBottomSheetProperties, Animatable animatable, ComposableLambdaImpl composableLambdaImpl, int changed) {
        this.kind = 0;
        this.value = function0;
        this.color = color;
        this.hint = modalBottomSheetProperties;
        this.style = animatable;
        this.content = composableLambdaImpl;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Kind 1 falls into the default branch, so any kind other than 0 is treated as the text
        // field.
        switch (this.kind) {
            case 0: {
                Function0 function0 = (Function0)this.value;
                ModalBottomSheetProperties modalBottomSheetProperties = (ModalBottomSheetProperties)this.hint;
                Animatable animatable = (Animatable)this.style;
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl)this.content;
                Composer composer = (Composer)object;
                ((Number)object2).intValue();
                // The stored changed flags get their lowest bit set before normalising, and the
                // incoming integer is not used.
                ModalBottomSheet_androidKt.a(function0, this.color, modalBottomSheetProperties, animatable, composableLambdaImpl, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                String string = (String)this.value;
                String string2 = (String)this.hint;
                TextStyle textStyle = (TextStyle)this.style;
                Composer composer = (Composer)object;
                ((Number)object2).intValue();
                SimpleTextFieldKt.drawPlaceholder(string, string2, textStyle, this.color, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}

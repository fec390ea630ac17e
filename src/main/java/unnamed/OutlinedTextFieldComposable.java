/*
 * Replays a call to b on the captured OutlinedTextFieldDefaults whenever it is invoked with a
 * Composer. The constructor stores each of its thirteen arguments in its own field. Invoke passes
 * the other eleven values back in constructor order, followed by the Composer and the updated
 * flags.
 */
package unnamed;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.OutlinedTextFieldDefaults;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OutlinedTextFieldComposable implements Function2 {
    /**
     * This is the receiver of the replayed call; the static INSTANCE read in invoke is not what b
     * is called on.
     */
    public final OutlinedTextFieldDefaults defaults;
    public final String value;
    public final Function2 innerTextField;
    public final boolean enabled;
    public final boolean singleLine;
    public final VisualTransformation visualTransformation;
    public final InteractionSource interactionSource;
    public final Function2 label;
    public final Function2 placeholder;
    public final TextFieldColors colors;
    public final PaddingValues contentPadding;
    public final ComposableLambdaImpl container;
    public final int flags;

    /**
     * Arguments map to fields in declaration order. The string goes to value and the first
     * Function2 to innerTextField, the two booleans go to enabled then singleLine, and the second
     * and third Function2 go to label and placeholder.
     */
    public OutlinedTextFieldComposable(OutlinedTextFieldDefaults defaults, String str, Function2 function2, boolean z, boolean z2, VisualTransformation visualTransformation, InteractionSource interactionSource, Function2 function22, Function2 function23, TextFieldColors textFieldColors, PaddingValues paddingValues, ComposableLambdaImpl composableLambdaImpl, int i) {
        this.defaults = defaults;
        this.value = str;
        this.innerTextField = function2;
        this.enabled = z;
        this.singleLine = z2;
        this.visualTransformation = visualTransformation;
        this.interactionSource = interactionSource;
        this.label = function22;
        this.placeholder = function23;
        this.colors = textFieldColors;
        this.contentPadding = paddingValues;
        this.container = composableLambdaImpl;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        Integer num = (Integer) changedObject;
        num.getClass();
        OutlinedTextFieldDefaults outlinedTextFieldDefaults = OutlinedTextFieldDefaults.INSTANCE;
        // Bit 0 is set before updateChangedFlags, so stored flags 6 become 7; the incoming Integer
        // is only null-checked.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        this.defaults.b(this.value, this.innerTextField, this.enabled, this.singleLine, this.visualTransformation, this.interactionSource, this.label, this.placeholder, this.colors, this.contentPadding, this.container, composer, changed);
        return Unit.INSTANCE;
    }
}

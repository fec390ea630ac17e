/*
 * Holds the arguments for a later call to BasicTextFieldKt.b, in the (Composer, Int) -> Unit shape
 * that Compose uses for restartable content. When invoked with a Composer, it runs both captured
 * change masks through RecomposeScopeImplKt.updateChangedFlags. It then passes the masks on
 * together with all twelve captured text-field arguments, unchanged. The int argument is only
 * unboxed. All fields are final, so every invocation passes the same captured values.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.foundation.text.input.InputTransformation;
import androidx.compose.foundation.text.input.OutputTransformation;
import androidx.compose.foundation.text.input.TextFieldDecorator;
import androidx.compose.foundation.text.input.TextFieldLineLimits;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BasicTextFieldContent implements Function2 {

    public final TextFieldState textFieldState;
    public final Modifier modifier;
    public final boolean enabled;
    public final InputTransformation inputTransformation;
    public final TextStyle textStyle;
    public final KeyboardOptions keyboardOptions;
    public final TextFieldLineLimits lineLimits;
    public final Function2 innerTextField;
    public final Brush cursorBrush;
    public final OutputTransformation outputTransformation;
    public final TextFieldDecorator decorator;
    public final ScrollState scrollState;
    /**
     * First change mask; bit 0 is forced on before it is passed, so the call always sees that bit
     * set.
     */
    public final int changed;
    /**
     * Second change mask; it goes through updateChangedFlags with no bits added.
     */
    public final int changed2;

    public BasicTextFieldContent(final TextFieldState textFieldState, final Modifier modifier, final boolean enabled, final InputTransformation inputTransformation, final TextStyle textStyle, final KeyboardOptions keyboardOptions, final TextFieldLineLimits lineLimits, final Function2 innerTextField, final Brush cursorBrush, final OutputTransformation outputTransformation, final TextFieldDecorator decorator, final ScrollState scrollState, final int changed, final int changed2) {
        this.textFieldState = textFieldState;
        this.modifier = modifier;
        this.enabled = enabled;
        this.inputTransformation = inputTransformation;
        this.textStyle = textStyle;
        this.keyboardOptions = keyboardOptions;
        this.lineLimits = lineLimits;
        this.innerTextField = innerTextField;
        this.cursorBrush = cursorBrush;
        this.outputTransformation = outputTransformation;
        this.decorator = decorator;
        this.scrollState = scrollState;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The first argument must be a Composer, and the second a Number, or the casts throw
        // ClassCastException.
        final Composer composer = (Composer)o;
        ((Number)o2).intValue();
        // Example: changed = 0b0110 becomes 0b0111 before updateChangedFlags sees it. A mask that
        // already has bit 0 set is left unchanged by the OR.
        final int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
        final int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed2);
        BasicTextFieldKt.b(this.textFieldState, this.modifier, this.enabled, this.inputTransformation, this.textStyle, this.keyboardOptions, this.lineLimits, this.innerTextField, this.cursorBrush, this.outputTransformation, this.decorator, this.scrollState, composer, updatedFlags, updatedFlags2);
        // Returns Unit to satisfy Function2; callers get no other result.
        return Unit.INSTANCE;
    }
}

/*
 * Replays one text-field composable call with the arguments it captured. invoke takes a Composer
 * and an Integer and re-issues BasicTextFieldKt.a with the stored state, modifier,
 * transformations, style, options, line limits, decorators, cursor brush and scroll state. The
 * fields are set once in the constructor and never change, so every replay passes the same values.
 * Only the changed flags are adjusted on each call.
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

public final class BasicTextFieldRestart
implements Function2 {
    public final TextFieldState state;
    public final Modifier modifier;
    public final boolean enabled;
    public final InputTransformation inputTransformation;
    public final TextStyle textStyle;
    public final KeyboardOptions keyboardOptions;
    public final TextFieldLineLimits lineLimits;
    public final Function2 decorator;
    public final Brush cursorBrush;
    public final OutputTransformation outputTransformation;
    public final TextFieldDecorator textFieldDecorator;
    public final ScrollState scrollState;
    /**
     * Flag bits from the call being replayed. invoke ORs in bit 0 and passes the result through
     * RecomposeScopeImplKt.updateChangedFlags before using it.
     */
    public final int changedFlags;

    public BasicTextFieldRestart(TextFieldState textFieldState, Modifier modifier, boolean bl, InputTransformation inputTransformation, TextStyle textStyle, KeyboardOptions keyboardOptions, TextFieldLineLimits textFieldLineLimits, Function2 function2, Brush brush, OutputTransformation outputTransformation, TextFieldDecorator textFieldDecorator, ScrollState scrollState, int n) {
        this.state = textFieldState;
        this.modifier = modifier;
        this.enabled = bl;
        this.inputTransformation = inputTransformation;
        this.textStyle = textStyle;
        this.keyboardOptions = keyboardOptions;
        this.lineLimits = textFieldLineLimits;
        this.decorator = function2;
        this.cursorBrush = brush;
        this.outputTransformation = outputTransformation;
        this.textFieldDecorator = textFieldDecorator;
        this.scrollState = scrollState;
        this.changedFlags = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Integer)object2).getClass();
        // For example, captured flags of 6 become 7 before updateChangedFlags sees them.
        int n = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        BasicTextFieldKt.a(this.state, this.modifier, this.enabled, this.inputTransformation, this.textStyle, this.keyboardOptions, this.lineLimits, this.decorator, this.cursorBrush, this.outputTransformation, this.textFieldDecorator, this.scrollState, composer, n);
        return Unit.INSTANCE;
    }
}

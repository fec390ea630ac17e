/*
 * Pushes the current BasicTextField arguments into long-lived state objects each time it runs. It
 * first sets the input transformation on the transformed text field state. It then updates the
 * selection state's haptics, clipboard, toolbar handler, density and enabled flag.
 */
package unnamed;

import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.BasicTextFieldKt$BasicTextField$textToolbarHandler$1$1;
import androidx.compose.foundation.text.input.InputTransformation;
import androidx.compose.foundation.text.input.TextFieldDecorator;
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.platform.Clipboard;
import androidx.compose.ui.unit.Density;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TextFieldSyncAction implements Function0 {
    public final TransformedTextFieldState textFieldState;
    public final InputTransformation inputTransformation;
    public final TextFieldSelectionState selectionState;
    public final HapticFeedback hapticFeedback;
    public final Clipboard clipboard;
    public final BasicTextFieldKt$BasicTextField$textToolbarHandler$1$1 toolbarHandler;
    public final Density density;
    public final boolean enabled;

    public TextFieldSyncAction(TransformedTextFieldState textFieldState, InputTransformation inputTransformation,
            TextFieldSelectionState selectionState, HapticFeedback hapticFeedback, Clipboard clipboard,
            BasicTextFieldKt$BasicTextField$textToolbarHandler$1$1 toolbarHandler, Density density, boolean enabled) {
        this.textFieldState = textFieldState;
        this.inputTransformation = inputTransformation;
        this.selectionState = selectionState;
        this.hapticFeedback = hapticFeedback;
        this.clipboard = clipboard;
        this.toolbarHandler = toolbarHandler;
        this.density = density;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        TextFieldDecorator decorator = BasicTextFieldKt.a;
        // Assigned on every invocation, so the state always holds the transformation captured by
        // the most recent call.
        this.textFieldState.b = this.inputTransformation;
        TextFieldSelectionState textFieldSelectionState = this.selectionState;
        boolean isEnabled = this.enabled;
        if (!isEnabled) {
            // y() runs before the fields below are reassigned, so it still sees the previous
            // haptics, clipboard, toolbar handler, density and enabled values.
            textFieldSelectionState.y();
        }
        // These fields are overwritten unconditionally, so after the call the selection state
        // reflects only the values captured for this invocation.
        textFieldSelectionState.j = this.hapticFeedback;
        textFieldSelectionState.h = this.clipboard;
        textFieldSelectionState.k = this.toolbarHandler;
        textFieldSelectionState.c = this.density;
        textFieldSelectionState.i = isEnabled;
        return Unit.INSTANCE;
    }
}

/*
 * Handles a tap at an Offset on a legacy Compose text field in two steps. First, if
 * legacyTextFieldState.b() is false it calls FocusRequester.b; otherwise, if the field is not
 * enabled, it calls b() on the keyboard controller when one exists. Then, if b() is true and the
 * field is selectable, the offset goes either to the selection manager, when the handle state is
 * Selection, or through the layout result and offset mapping into a new TextFieldValue passed to
 * legacyTextFieldState.v.
 */
package unnamed;

import androidx.compose.foundation.text.HandleState;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.TextLayoutResultProxy;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.platform.DelegatingSoftwareKeyboardController;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.text.TextRangeKt;
import androidx.compose.ui.text.input.EditProcessor;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextFieldTapHandler implements Function1 {
    public final LegacyTextFieldState fieldState;
    public final FocusRequester focusRequester;
    public final boolean enabled;
    public final boolean selectable;
    public final TextFieldSelectionManager selectionManager;
    public final OffsetMapping offsetMapping;

    public TextFieldTapHandler(LegacyTextFieldState legacyTextFieldState, FocusRequester focusRequester, boolean enabled, boolean selectable, TextFieldSelectionManager textFieldSelectionManager, OffsetMapping offsetMapping) {
        this.fieldState = legacyTextFieldState;
        this.focusRequester = focusRequester;
        this.enabled = enabled;
        this.selectable = selectable;
        this.selectionManager = textFieldSelectionManager;
        this.offsetMapping = offsetMapping;
    }

    @Override
    public final Object invoke(Object object) {
        Offset offset = (Offset) object;
        LegacyTextFieldState legacyTextFieldState = this.fieldState;
        if (!legacyTextFieldState.b()) {
            FocusRequester.b(this.focusRequester);
        } else if (!this.enabled) {
            SoftwareKeyboardController keyboardController = legacyTextFieldState.c;
            if (keyboardController != null) {
                ((DelegatingSoftwareKeyboardController) keyboardController).b();
            }
        }
        // b() is called again rather than reused, so this check sees any change the first block
        // made.
        if (legacyTextFieldState.b() && this.selectable) {
            if (legacyTextFieldState.a() != HandleState.Selection) {
                TextLayoutResultProxy layoutResult = legacyTextFieldState.d();
                // Without a layout result the tap does nothing beyond the first block.
                if (layoutResult != null) {
                    long position = offset.a;
                    EditProcessor processor = legacyTextFieldState.d;
                    TextFieldCallbacks onValueChange = legacyTextFieldState.v;
                    // The tap position goes through layoutResult.b and then offsetMapping.a, and
                    // the resulting int is used for both ends passed to TextRangeKt.a.
                    int transformedOffset = layoutResult.b(true, position);
                    int textOffset = this.offsetMapping.a(transformedOffset);
                    onValueChange.invoke(TextFieldValue.a(processor.a, null, TextRangeKt.a(textOffset, textOffset), 5));
                    // For empty text the handle state is left as it was; otherwise it becomes
                    // Cursor.
                    if (legacyTextFieldState.a.a.b.length() > 0) {
                        HandleState handleState = HandleState.Cursor;
                        ((SnapshotMutableStateImpl) legacyTextFieldState.k).setValue(handleState);
                    }
                }
            } else {
                this.selectionManager.n(offset);
            }
        }
        return Unit.INSTANCE;
    }
}

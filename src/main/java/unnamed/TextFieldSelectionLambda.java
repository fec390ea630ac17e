/*
 * Three callbacks bound to one TextFieldSelectionState. Kind 0 is a DisposableEffect body that
 * returns the text field's onDispose object. Kind 1 toggles the cursor toolbar when it receives an
 * Offset. The default receives a Throwable and calls i() on the state.
 */
package unnamed;

import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.BasicTextFieldKt$BasicTextField$lambda$12$0$$inlined$onDispose$1;
import androidx.compose.foundation.text.input.TextFieldDecorator;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.foundation.text.input.internal.selection.TextToolbarState;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.ui.geometry.Offset;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextFieldSelectionLambda implements Function1 {
    public final int kind;
    public final TextFieldSelectionState selectionState;

    public TextFieldSelectionLambda(TextFieldSelectionState textFieldSelectionState, int i) {
        this.kind = i;
        this.selectionState = textFieldSelectionState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                DisposableEffectScope scope = (DisposableEffectScope) obj;
                // The scope and the read of BasicTextFieldKt.a are not used. Only the selection
                // state is captured by the dispose object.
                TextFieldDecorator decorator = BasicTextFieldKt.a;
                return new BasicTextFieldKt$BasicTextField$lambda$12$0$$inlined$onDispose$1(this.selectionState);
            case 1:
                Offset it = (Offset) obj;
                // The Offset value is ignored. If t holds Cursor, the toolbar state is set to
                // None. From any other state it is set to Cursor, so repeated taps alternate
                // Cursor, None, Cursor.
                TextFieldSelectionState textFieldSelectionState = this.selectionState;
                TextToolbarState textToolbarState = (TextToolbarState) ((SnapshotMutableStateImpl) textFieldSelectionState.t).getValue();
                TextToolbarState textToolbarState2 = TextToolbarState.Cursor;
                if (textToolbarState == textToolbarState2) {
                    textToolbarState2 = TextToolbarState.None;
                }
                textFieldSelectionState.G(textToolbarState2);
                return Unit.INSTANCE;
            default:
                // i() runs whatever Throwable arrives, including null, because the argument is
                // never read.
                Throwable it2 = (Throwable) obj;
                this.selectionState.i();
                return Unit.INSTANCE;
        }
    }
}

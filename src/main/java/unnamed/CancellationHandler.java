/*
 * OnCancelListener for android.os.CancellationSignal whose action depends on variant. Variant 0
 * passes null to a(...) on a JobSupport. Variant 1 works on the buffer of a
 * TransformedTextFieldState's TextFieldState and commits it through TextFieldState.a. Any other
 * value applies TextRange.c to a TextFieldSelectionManager's legacy state. The target is stored as
 * Object and cast per variant, so a variant that does not match the target's type throws
 * ClassCastException when cancel fires.
 */
package unnamed;

import android.os.CancellationSignal;

import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.input.InputTransformation;
import androidx.compose.foundation.text.input.TextFieldBuffer;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.foundation.text.input.internal.HandwritingGestureApi34;
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState;
import androidx.compose.foundation.text.input.internal.undo.TextFieldEditUndoBehavior;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.ui.text.TextRange;

import kotlinx.coroutines.JobSupport;

public final class CancellationHandler implements CancellationSignal.OnCancelListener {

    public final int variant;
    public final Object target;

    @Override
    public final void onCancel() {
        switch (variant) {
            case 0: {
                ((JobSupport)target).a(null);
                return;
            }
            case 1: {
                final TransformedTextFieldState transformedTextFieldState = (TransformedTextFieldState) target;
                final HandwritingGestureApi34 gestureApi = HandwritingGestureApi34.a;
                final TextFieldState textFieldState = transformedTextFieldState.a;
                final InputTransformation inputTransformation = transformedTextFieldState.b;
                final TextFieldEditUndoBehavior mergeIfPossible = TextFieldEditUndoBehavior.MergeIfPossible;
                textFieldState.b.a().b();
                // The buffer is taken from textFieldState.b again after the a().b() call, and its
                // h field is cleared before the buffer is handed to o(...).
                final TextFieldBuffer buffer = textFieldState.b;
                buffer.h = null;
                transformedTextFieldState.o(buffer);
                // Commits with the state's own InputTransformation, the true flag and the
                // MergeIfPossible undo behaviour.
                TextFieldState.a(textFieldState, inputTransformation, true, mergeIfPossible);
                return;
            }
            default: {
                final TextFieldSelectionManager textFieldSelectionManager = (TextFieldSelectionManager)this.target;
                final HandwritingGestureApi34 gestureApi2 = HandwritingGestureApi34.a;
                // A null manager makes cancellation do nothing for this variant.
                if (textFieldSelectionManager != null) {
                    final LegacyTextFieldState legacyState = textFieldSelectionManager.d;
                    if (legacyState != null) {
                        TextRange.b.getClass();
                        legacyState.e(TextRange.c);
                    }
                    // The d field is read again instead of reusing legacyState, so the second call
                    // checks the field's current value for null.
                    final LegacyTextFieldState currentState = textFieldSelectionManager.d;
                    if (currentState != null) {
                        TextRange.b.getClass();
                        currentState.f(TextRange.c);
                    }
                }
                return;
            }
        }
    }

    public CancellationHandler(final int variant, final Object target) {
        this.variant = variant;
        this.target = target;
    }
}

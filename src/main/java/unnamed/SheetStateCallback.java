/*
 * One-argument callback that takes a Throwable, ignores it, calls onDismiss only when
 * sheetState.e() returns false, and then returns Unit. Both branches of the switch run the same
 * code, so kind does not change the outcome.
 */
package unnamed;

import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.SheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SheetStateCallback implements Function1 {
    public final int kind;
    public final SheetState sheetState;
    public final Function0 onDismiss;

    public SheetStateCallback(final SheetState sheetState, final Function0 onDismiss, final int kind) {
        this.kind = kind;
        this.sheetState = sheetState;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(final Object o) {
        final int kind = this.kind;
        final Function0 onDismiss = this.onDismiss;
        final SheetState sheetState = this.sheetState;
        // The cast accepts null, so a null cause is fine; a non-Throwable argument throws
        // ClassCastException.
        final Throwable cause = (Throwable)o;
        switch (kind) {
            default: {
                final float sheetConstant = ModalBottomSheetKt.a;
                if (!sheetState.e()) {
                    onDismiss.invoke();
                }
                return Unit.INSTANCE;
            }
            case 0: {
                final float sheetConstant2 = ModalBottomSheetKt.a;
                if (!sheetState.e()) {
                    onDismiss.invoke();
                }
                return Unit.INSTANCE;
            }
        }
    }
}

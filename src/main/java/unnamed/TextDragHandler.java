/*
 * Adapts a TextDragObserver to a one-argument callback chosen by kind: kind 0 expects an Offset,
 * and every other kind expects a PointerInputChange and runs the same code as kind 1.
 */
package unnamed;

import androidx.compose.foundation.text.TextDragObserver;
import androidx.compose.foundation.text.selection.SelectionAdjustment;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerEventKt;
import androidx.compose.ui.input.pointer.PointerInputChange;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextDragHandler implements Function1 {
    public final int kind;
    public final TextDragObserver observer;

    public TextDragHandler(final TextDragObserver observer, final int kind) {
        this.kind = kind;
        this.observer = observer;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (kind) {
            case 0: {
                // The Offset's packed long goes to the observer unchanged, with
                // SelectionAdjustment.Companion.b as the adjustment.
                final long position = ((Offset)o).a;
                SelectionAdjustment.M.getClass();
                this.observer.a(position, SelectionAdjustment.Companion.b);
                return Unit.INSTANCE;
            }
            case 1: {
                final PointerInputChange pointerInputChange = (PointerInputChange)o;
                // The value from PointerEventKt.f is computed and handed to the observer before
                // pointerInputChange.a() is called.
                final long f = PointerEventKt.f(pointerInputChange, false);
                this.observer.e(f);
                pointerInputChange.a();
                return Unit.INSTANCE;
            }
            default: {
                final PointerInputChange pointerInputChange2 = (PointerInputChange)o;
                final long f2 = PointerEventKt.f(pointerInputChange2, false);
                this.observer.e(f2);
                pointerInputChange2.a();
                return Unit.INSTANCE;
            }
        }
    }
}

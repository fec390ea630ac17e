/*
 * Zero-argument callback bound to a text drag observer. Kind 0 calls the observer's b method, any
 * other kind calls onCancel, and both return Unit.
 */
package unnamed;

import androidx.compose.foundation.text.TextDragObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TextDragCallback implements Function0<Unit> {
    // selects which observer callback is invoked
    public final int kind;
    public final TextDragObserver observer;

    public TextDragCallback(TextDragObserver textDragObserver, int i) {
        this.kind = i;
        this.observer = textDragObserver;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 0:
                this.observer.b();
                return Unit.INSTANCE;
            // Negative kinds also land here.
            default:
                this.observer.onCancel();
                return Unit.INSTANCE;
        }
    }
}

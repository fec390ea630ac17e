/*
 * Answers a yes/no question about a TextFieldScrollerPosition as a boxed Boolean, recomputed from
 * the position's current values on every invoke; the variant picks which comparison is made.
 */
package unnamed;

import androidx.compose.foundation.text.TextFieldScrollerPosition;
import androidx.compose.runtime.SnapshotMutableFloatStateImpl;

import kotlin.jvm.functions.Function0;

public final class ScrollabilityCheck implements Function0 {

    public final int variant;

    public final TextFieldScrollerPosition position;

    public ScrollabilityCheck(TextFieldScrollerPosition textFieldScrollerPosition, int variant) {
        this.variant = variant;
        this.position = textFieldScrollerPosition;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int variant = this.variant;
        TextFieldScrollerPosition textFieldScrollerPosition = this.position;
        switch (variant) {
            case 0:
                // True only when a() is strictly below the float read from b: for example, a() of
                // 10 against 40 gives true, and 40 against 40 gives false.
                return Boolean.valueOf(textFieldScrollerPosition.a() < ((SnapshotMutableFloatStateImpl) textFieldScrollerPosition.b).i());
            default:
                // True for any positive a(); 0 gives false.
                return Boolean.valueOf(textFieldScrollerPosition.a() > 0.0f);
        }
    }
}

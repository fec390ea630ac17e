/*
 * Reads a float from the ScrollNode's o field each time invoke runs, so callers see the current
 * value rather than one taken at construction.
 */
package unnamed;

import androidx.compose.foundation.ScrollNode;
import androidx.compose.runtime.SnapshotMutableIntStateImpl;

import kotlin.jvm.functions.Function0;

public final class ScrollValueProvider implements Function0 {
    public final int action;
    public final ScrollNode scrollNode;

    public ScrollValueProvider(ScrollNode scrollNode, int action) {
        this.action = action;
        this.scrollNode = scrollNode;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.action) {
            case 0:
                return Float.valueOf(this.scrollNode.o.f());
            default:
                // Other actions read the int held in o.e, which must be a
                // SnapshotMutableIntStateImpl, and widen it to float; 120 becomes 120.0f.
                return Float.valueOf(((SnapshotMutableIntStateImpl) this.scrollNode.o.e).i());
        }
    }
}

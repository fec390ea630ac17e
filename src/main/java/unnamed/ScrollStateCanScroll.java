/*
 * Reports as a Boolean whether f() on the stored ScrollState is below the int held in its e state
 * (caseId 0) or above zero (any other id). For example, f() of 300 with e at 300 gives false for
 * case 0 and true otherwise, while f() of 0 with e positive gives true for case 0 and false
 * otherwise.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.SnapshotMutableIntStateImpl;

import kotlin.jvm.functions.Function0;

public final class ScrollStateCanScroll implements Function0 {
    public final int caseId;
    public final ScrollState scrollState;

    public ScrollStateCanScroll(ScrollState scrollState, int caseId) {
        this.caseId = caseId;
        this.scrollState = scrollState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.caseId;
        ScrollState scrollState = this.scrollState;
        switch (i) {
            case 0: {
                ScrollState.Companion companion = ScrollState.j;
                return Boolean.valueOf(scrollState.f() < ((SnapshotMutableIntStateImpl) scrollState.e).i());
            }
            default: {
                ScrollState.Companion companion = ScrollState.j;
                return Boolean.valueOf(scrollState.f() > 0);
            }
        }
    }
}

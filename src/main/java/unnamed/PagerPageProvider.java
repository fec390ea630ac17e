/*
 * Zero-argument provider that reads a page index from the captured PagerState, boxed as an
 * Integer, with kind choosing which read. Kinds 1, 2 and any value above 4 all return m(); kinds
 * 0, 3 and 4 derive the index from d, k, s, t, q, e and G.
 */
package unnamed;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.foundation.pager.PagerStateKt;
import androidx.compose.runtime.SnapshotMutableIntStateImpl;
import androidx.compose.runtime.SnapshotMutableStateImpl;

import kotlin.jvm.functions.Function0;

public final class PagerPageProvider implements Function0 {
    public final int kind;
    public final PagerState pagerState;

    public PagerPageProvider(PagerState pagerState, int i) {
        this.kind = i;
        this.pagerState = pagerState;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        PagerState pagerState = this.pagerState;
        switch (i) {
            case 0:
                // Reads d.a() directly; kinds 3 and 4 fall back to this same value when k.a() is
                // false.
                return Integer.valueOf(pagerState.d.a());
            case 1:
                return Integer.valueOf(pagerState.m());
            case 2:
                return Integer.valueOf(pagerState.m());
            case 3:
                // When k.a() is true the index comes from the int state t; otherwise it falls back
                // to d.a().
                if (pagerState.k.a()) {
                    return Integer.valueOf(((SnapshotMutableIntStateImpl) pagerState.t).i());
                }
                return Integer.valueOf(pagerState.d.a());
            // Under k.a(), s wins unless it is -1; else the index moves to e or e+1 (chosen by G)
            // only when |d.b()| reaches min(q.x0(PagerStateKt.a), n()/2) / n(), otherwise d.a(),
            // and the result goes through k(); e.g. n()=1000, x0=56 gives 0.056, so d.b()=0.1
            // picks e or e+1.
            case 4:
                // while scrolling, picks the page the scroll is settling on
                return Integer.valueOf(pagerState.k(!pagerState.k.a() ? pagerState.d.a() : ((SnapshotMutableIntStateImpl) pagerState.s).i() != -1 ? ((SnapshotMutableIntStateImpl) pagerState.s).i() : Math.abs(pagerState.d.b()) >= Math.abs(Math.min(pagerState.q.x0(PagerStateKt.a), pagerState.n() / 2.0f) / pagerState.n()) ? (((Boolean) ((SnapshotMutableStateImpl) pagerState.G).getValue()).booleanValue() ? pagerState.e + 1 : pagerState.e) : pagerState.d.a()));
            default:
                return Integer.valueOf(pagerState.m());
        }
    }
}

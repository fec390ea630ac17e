/*
 * A Function1 whose invoke picks one of three jobs by kind and casts the captured first, second
 * and flag to that job's types. Kind 0 runs inside a DisposableEffect: it attaches a
 * DialogEntryLifecycleObserver to a NavBackStackEntry and returns a disposal handle. Kind 1 adds
 * two pager accessibility actions to a semantics receiver, with flag choosing which pair. Any
 * other kind places a Placeable at the origin, using a float read from a State. A kind that does
 * not match the captured payload fails with ClassCastException at invoke time.
 */
package unnamed;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.material3.SegmentedButtonKt;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.State;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.compose.DialogHostKt$PopulateVisibleList$lambda$12$lambda$11$lambda$10$$inlined$onDispose$1;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.CoroutineScope;

public final class ComposeLambda2 implements Function1 {

    /**
     * Branch selector: 0 and 1 have their own cases, and every other value, negatives included,
     * takes the placement branch.
     */
    public final int kind;

    public final Object first;

    public final Object second;
    public final boolean flag;

    /**
     * The arguments come in the order first, second, flag, but the fields are assigned in a
     * different order; only the mapping matters.
     */
    public ComposeLambda2(int kind, Object first, Object second, boolean flag) {
        this.kind = kind;
        this.first = first;
        this.flag = flag;
        this.second = second;
    }

    /**
     * Fixes kind to 1, so an instance built here always takes the pager semantics branch.
     */
    public ComposeLambda2(boolean flag, PagerState pagerState, CoroutineScope coroutineScope) {
        this.kind = 1;
        this.flag = flag;
        this.first = pagerState;
        this.second = coroutineScope;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object receiver) {
        switch (this.kind) {
            case 0:
                DisposableEffectScope DisposableEffect = (DisposableEffectScope) receiver;
                NavBackStackEntry it = (NavBackStackEntry) this.first;
                List list = (List) this.second;
                DialogEntryLifecycleObserver observer = new DialogEntryLifecycleObserver(this.flag, list, it);
                // The observer is registered before the handle is built; the handle gets the same
                // entry and observer instance.
                it.h.k.a(observer);
                return new DialogHostKt$PopulateVisibleList$lambda$12$lambda$11$lambda$10$$inlined$onDispose$1(it, observer);
            case 1:
                SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) receiver;
                PagerState pagerState = (PagerState) this.first;
                CoroutineScope coroutineScope = (CoroutineScope) this.second;
                boolean flag = this.flag;
                // flag decides which two SemanticsActions keys are set, z and B when true or A and
                // C when false, each with its own mode of the pager action (0 and 1 versus 2 and
                // 3).
                if (flag) {
                    androidx.compose.foundation.pager.e primaryAction = new androidx.compose.foundation.pager.e(pagerState, coroutineScope, 0);
                    KProperty[] properties = SemanticsPropertiesKt.a;
                    // The getClass result is discarded; the call only touches SemanticsActions.a
                    // before its keys are read.
                    SemanticsActions.a.getClass();
                    semantics.c(SemanticsActions.z, new AccessibilityAction(null, primaryAction));
                    androidx.compose.foundation.pager.e secondaryAction = new androidx.compose.foundation.pager.e(pagerState, coroutineScope, 1);
                    semantics.c(SemanticsActions.B, new AccessibilityAction(null, secondaryAction));
                } else {
                    androidx.compose.foundation.pager.e primaryAction = new androidx.compose.foundation.pager.e(pagerState, coroutineScope, 2);
                    KProperty[] properties = SemanticsPropertiesKt.a;
                    SemanticsActions.a.getClass();
                    semantics.c(SemanticsActions.A, new AccessibilityAction(null, primaryAction));
                    androidx.compose.foundation.pager.e secondaryAction = new androidx.compose.foundation.pager.e(pagerState, coroutineScope, 3);
                    semantics.c(SemanticsActions.C, new AccessibilityAction(null, secondaryAction));
                }
                return Unit.INSTANCE;
            default:
                Placeable.PlacementScope layout = (Placeable.PlacementScope) receiver;
                State state = (State) this.first;
                Placeable placeable = (Placeable) this.second;
                float segmentedValue = SegmentedButtonKt.a;
                float stateValue = ((Number) state.getValue()).floatValue();
                // Adds 5 when flag is set; for example a state value of 2.0 gives 7.0 with flag
                // and 2.0 without. The value is passed as the float argument of the placement call
                // at x 0, y 0.
                float extra = this.flag ? 5 : 0;
                layout.f(placeable, 0, 0, stateValue + extra);
                return Unit.INSTANCE;
        }
    }
}

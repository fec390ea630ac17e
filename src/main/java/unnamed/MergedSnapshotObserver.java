/*
 * Merges two single-argument callbacks into one: invoke passes the same object to first and then
 * to second and returns Unit. Both variant branches do the same work, and each reads a SnapshotKt
 * field before the calls.
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MergedSnapshotObserver implements Function1 {
    public final int variant;
    public final Function1 first;

    public final Function1 second;
    public MergedSnapshotObserver(Function1 function1, Function1 function12, int i) {
        this.variant = i;
        this.first = function1;
        this.second = function12;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                Function1 function1 = this.first;
                Function1 function12 = this.second;
                // Reads the field so SnapshotKt is initialized.
                SnapshotFunction snapshotFunction = SnapshotKt.a;
                // first runs before second; if first throws, second is not called for that object.
                function1.invoke(obj);
                function12.invoke(obj);
                return Unit.INSTANCE;

            default:
                Function1 function13 = this.first;
                Function1 function14 = this.second;
                SnapshotFunction snapshotFunction2 = SnapshotKt.a;
                function13.invoke(obj);
                function14.invoke(obj);
                return Unit.INSTANCE;

        }
    }
}

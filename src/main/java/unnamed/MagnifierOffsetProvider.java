/*
 * Exposes three operations on one MagnifierNode as no-argument functions chosen by type: calling
 * node.p1(), boxing node.C into an Offset, or deriving an Offset from layout coordinates held in
 * node.A.
 */
package unnamed;

import androidx.compose.foundation.MagnifierNode;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.LayoutCoordinatesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MagnifierOffsetProvider implements Function0 {
    public final int type;
    public final MagnifierNode node;

    public MagnifierOffsetProvider(MagnifierNode magnifierNode, int type) {
        this.type = type;
        this.node = magnifierNode;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                this.node.p1();
                return Unit.INSTANCE;
            case 1:
                // Offset wraps a packed long, and node.C is read when invoke runs, not when this
                // object was built.
                return new Offset(this.node.C);
            default:
                // node.A must be a SnapshotMutableStateImpl holding LayoutCoordinates or null.
                // Null yields Offset.d instead of a call to LayoutCoordinatesKt.d.
                LayoutCoordinates layoutCoordinates = (LayoutCoordinates) ((SnapshotMutableStateImpl) this.node.A).getValue();
                return new Offset(layoutCoordinates != null ? LayoutCoordinatesKt.d(layoutCoordinates) : Offset.d);
        }
    }
}

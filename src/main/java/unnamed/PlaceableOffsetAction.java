/*
 * Places one measured child in a layout's placement scope, shifted back by a stored offset. Kind 0
 * moves it up along y, and any other kind moves it left along x.
 */
package unnamed;

import androidx.compose.material3.internal.AccessibilityUtilKt;
import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaceableOffsetAction implements Function1 {
    public final int kind;
    public final int offset;
    public final Placeable placeable;

    public PlaceableOffsetAction(int offset, int kind, Placeable placeable) {
        this.kind = kind;
        this.placeable = placeable;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object scopeValue) {
        Placeable.PlacementScope layout = (Placeable.PlacementScope) scopeValue;
        switch (this.kind) {
            case 0: {
                float value = AccessibilityUtilKt.a;
                // For example, offset 8 places the child at (0, -8), so its top 8 pixels sit above
                // the parent's origin.
                Placeable.PlacementScope.g(layout, this.placeable, 0, -this.offset);
                return Unit.INSTANCE;
            }
            default: {
                float value = AccessibilityUtilKt.a;
                // Offset 8 here gives (-8, 0), so the child's left 8 pixels start before the
                // parent's left edge.
                Placeable.PlacementScope.g(layout, this.placeable, -this.offset, 0);
                return Unit.INSTANCE;
            }
        }
    }
}

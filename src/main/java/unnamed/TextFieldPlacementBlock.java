/*
 * Placement block for a text-field core node, run with a PlacementScope. It calls the node's s1
 * with the stored offset, one dimension of the placeable, a long read from node.t and the layout
 * direction. It then places the placeable, shifted back by the value of node.x. Selector 0 uses
 * the width and shifts along x; any other selector uses the height and shifts along y. The
 * placeable and MeasureScope are captured from the measure pass that built the block.
 */
package unnamed;

import androidx.compose.foundation.text.input.internal.TextFieldCoreModifierNode;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextFieldPlacementBlock implements Function1 {

    public final int selector;
    public final TextFieldCoreModifierNode node;
    public final int offset;
    public final Placeable placeable;
    public final MeasureScope measureScope;

    public TextFieldPlacementBlock(final TextFieldCoreModifierNode node, final int offset, final Placeable placeable, final MeasureScope measureScope, final int selector) {
        this.selector = selector;
        this.node = node;
        this.offset = offset;
        this.placeable = placeable;
        this.measureScope = measureScope;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (this.selector) {
            default: {
                final Placeable.PlacementScope placementScope = (Placeable.PlacementScope)o;
                final Placeable placeable = this.placeable;
                final int height = placeable.height;
                final long selection = this.node.t.f().d;
                final LayoutDirection layoutDirection = this.measureScope.getLayoutDirection();
                this.node.s1(placementScope, this.offset, height, selection, layoutDirection);
                // Example: if node.x gives 30, the placeable is placed at (0, -30), which moves
                // its content up by 30 pixels.
                Placeable.PlacementScope.i(placementScope, placeable, 0, -this.node.x.f());
                return Unit.INSTANCE;
            }
            case 0: {
                final Placeable.PlacementScope placementScope2 = (Placeable.PlacementScope)o;
                final Placeable placeable2 = this.placeable;
                final int width = placeable2.width;
                final long selection2 = this.node.t.f().d;
                final LayoutDirection layoutDirection2 = this.measureScope.getLayoutDirection();
                this.node.s1(placementScope2, this.offset, width, selection2, layoutDirection2);
                // Same shift on the horizontal axis: a value of 30 places the placeable at (-30,
                // 0).
                Placeable.PlacementScope.i(placementScope2, placeable2, -this.node.x.f(), 0);
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Records four padding values into an InspectorInfo, each wrapped in Dp and paired with the label
 * start, top, end or bottom.
 */
package unnamed;

import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.platform.ValueElementSequence;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PaddingInspector implements Function1 {
    public final float startPadding;
    public final float topPadding;
    public final float endPadding;
    public final float bottomPadding;

    public PaddingInspector(float startPadding, float topPadding, float endPadding, float bottomPadding) {
        this.startPadding = startPadding;
        this.topPadding = topPadding;
        this.endPadding = endPadding;
        this.bottomPadding = bottomPadding;
    }

    @Override
    public final Object invoke(Object infoArg) {
        InspectorInfo inspectorInfo = (InspectorInfo) infoArg;
        // Throws NullPointerException on a null argument before any property is touched; an
        // argument that is not an InspectorInfo already fails at the cast above.
        inspectorInfo.getClass();
        ValueElementSequence valueElementSequence = inspectorInfo.properties;
        // Entries are added in start, top, end, bottom order, the same order as the constructor
        // parameters; values are not range-checked, so negative values pass through.
        valueElementSequence.b(new Dp(this.startPadding), "start");
        valueElementSequence.b(new Dp(this.topPadding), "top");
        valueElementSequence.b(new Dp(this.endPadding), "end");
        valueElementSequence.b(new Dp(this.bottomPadding), "bottom");
        return Unit.INSTANCE;
    }
}

/*
 * Acts as a Function1 over InspectorInfo that appends the two stored floats, each wrapped in Dp,
 * as named values. caseId 0 names them "x" and "y"; any other id names them "horizontal" and
 * "vertical".
 */
package unnamed;

import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.platform.ValueElementSequence;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/* Records two Dp values for the inspector; caseId selects the property names. */
public final class InspectorOffsetInfo implements Function1 {
    public final int caseId;
    public final float horizontalValue;
    public final float verticalValue;

    /**
     * caseId comes last, after the two values, so new InspectorOffsetInfo(4f, 8f, 0) records x as
     * 4 and y as 8 in Dp.
     */
    public InspectorOffsetInfo(float horizontalValue, float verticalValue, int caseId) {
        this.caseId = caseId;
        this.horizontalValue = horizontalValue;
        this.verticalValue = verticalValue;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.caseId;
        InspectorInfo inspectorInfo = (InspectorInfo) obj;
        switch (i) {
            case 0: {
                // getClass() throws NullPointerException when inspectorInfo is null, before any
                // value is recorded.
                inspectorInfo.getClass();
                ValueElementSequence valueElementSequence = inspectorInfo.a;
                valueElementSequence.b(new Dp(this.horizontalValue), "x");
                valueElementSequence.b(new Dp(this.verticalValue), "y");
                break;
            }
            default: {
                inspectorInfo.getClass();
                ValueElementSequence valueElementSequence = inspectorInfo.a;
                valueElementSequence.b(new Dp(this.horizontalValue), "horizontal");
                valueElementSequence.b(new Dp(this.verticalValue), "vertical");
                break;
            }
        }
        return Unit.INSTANCE;
    }
}

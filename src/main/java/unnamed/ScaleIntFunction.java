/*
 * Scales an Integer by a fixed factor and truncates toward zero with an int cast. Variant 0
 * returns the scaled value, and any other variant returns it negated. For example, with a factor
 * of 0.5, 7 gives 3 or -3, and -7 gives -3 or 3.
 */
package unnamed;

import androidx.compose.animation.core.TweenSpec;

import kotlin.jvm.functions.Function1;

import ru.galnelio.feature_editor_ui.component.tools.VersionHistoryBottomToolsKt;

public final class ScaleIntFunction implements Function1 {

    public final int variant;
    public final double factor;

    public ScaleIntFunction(int variant, double factor) {
        this.variant = variant;
        this.factor = factor;
    }

    @Override
    public final Object invoke(Object obj) {
        int i;
        switch (this.variant) {
            case 0: {
                TweenSpec tweenSpec = VersionHistoryBottomToolsKt.PopupTweenSpec;
                // A double-to-int cast saturates, so very large products become Integer.MAX_VALUE
                // or Integer.MIN_VALUE instead of wrapping.
                i = (int) (((Integer) obj).intValue() * this.factor);
                break;
            }
            default: {
                TweenSpec tweenSpec = VersionHistoryBottomToolsKt.PopupTweenSpec;
                // Negation happens after truncation: 7 × 0.5 = 3.5 becomes 3 and then -3.
                i = -((int) (((Integer) obj).intValue() * this.factor));
                break;
            }
        }
        return Integer.valueOf(i);
    }
}

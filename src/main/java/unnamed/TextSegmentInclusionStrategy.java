/*
 * Adapts a two-argument LambdaDispatcher to Android's Layout.TextInclusionStrategy. A text segment
 * counts as inside the area exactly when the dispatcher returns true for the two rectangles.
 */
package unnamed;

import android.graphics.RectF;
import android.text.Layout;

import androidx.compose.ui.text.android.AndroidLayoutApi34;

public final class TextSegmentInclusionStrategy implements Layout.TextInclusionStrategy {
    public final LambdaDispatcher segmentPredicate;

    public TextSegmentInclusionStrategy(LambdaDispatcher predicate) {
        this.segmentPredicate = predicate;
    }

    @Override
    public final boolean isSegmentInside(RectF rectF, RectF rectF2) {
        LambdaDispatcher predicate = this.segmentPredicate;
        AndroidLayoutApi34 androidLayoutApi34 = AndroidLayoutApi34.a;
        // The result is unboxed from Boolean, so the dispatcher must return a non-null Boolean on
        // every call.
        return (Boolean) predicate.invoke(rectF, rectF2);
    }
}

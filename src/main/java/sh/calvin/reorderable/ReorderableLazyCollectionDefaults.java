/*
 * Singleton holding default sizes for reorderable lazy collections, here the mobile minimum touch
 * target of 48 dp.
 */
package sh.calvin.reorderable;

import androidx.compose.ui.unit.Dp;

public final class ReorderableLazyCollectionDefaults {
    public static final ReorderableLazyCollectionDefaults INSTANCE = new ReorderableLazyCollectionDefaults();
    // in dp
    public static final float MobileMinimumTouchTargetSize;

    static {
        Dp.Companion companion = Dp.Companion;
        // Stored as a raw float; the Dp companion read above does not affect the value.
        MobileMinimumTouchTargetSize = 48;
    }

    private ReorderableLazyCollectionDefaults() {
    }
}

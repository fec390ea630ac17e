/*
 * Implements PopupWindow.OnDismissListener. The constructor stores a variant number that onDismiss
 * switches on, and each branch returns straight away.
 */
package unnamed;

import android.widget.PopupWindow;


// Dismiss listener with no action in either variant.
public final class FeedSortingMenuDismissListener implements PopupWindow.OnDismissListener {
    /**
     * Any int is accepted, and no value changes what onDismiss does.
     */
    public final int variant;

    public FeedSortingMenuDismissListener(int variant) {
        this.variant = variant;
    }

    private final void reset() {
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        switch (this.variant) {
            case 0:
                return;
            default:
                return;
        }
    }
}

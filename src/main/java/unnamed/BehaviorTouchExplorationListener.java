/*
 * Reacts to accessibility touch-exploration changes for one of two Material scroll behaviors,
 * chosen by kind at construction. Kind 0 treats the stored behavior as a
 * HideBottomViewOnScrollBehavior, and any other kind treats it as a HideViewOnScrollBehavior. Each
 * branch calls a method on the stored view only when exploration turns on and the behavior's state
 * field equals 1.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityManager;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.behavior.HideViewOnScrollBehavior;

public final class BehaviorTouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    /**
     * Selects the cast in onTouchExplorationStateChanged: 0 means HideBottomViewOnScrollBehavior
     * and anything else means HideViewOnScrollBehavior, so a behavior of the other type throws
     * ClassCastException.
     */
    public final int kind;
    public final CoordinatorLayout.Behavior behavior;
    public final View view;

    public BehaviorTouchExplorationListener(CoordinatorLayout.Behavior behavior, View view, int kind) {
        this.kind = kind;
        this.behavior = behavior;
        this.view = view;
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean enabled) {
        switch (kind) {
            case 0:
                HideBottomViewOnScrollBehavior hideBottomViewOnScrollBehavior = (HideBottomViewOnScrollBehavior) this.behavior;
                if (enabled && hideBottomViewOnScrollBehavior.j == 1) {
                    hideBottomViewOnScrollBehavior.w(this.view);
                    return;
                }
                return;
            default:
                HideViewOnScrollBehavior hideViewOnScrollBehavior = (HideViewOnScrollBehavior) this.behavior;
                // Besides the enabled and state checks, this branch also requires the behavior's d
                // flag; in both branches, turning exploration off does nothing.
                if (hideViewOnScrollBehavior.d && enabled && hideViewOnScrollBehavior.k == 1) {
                    hideViewOnScrollBehavior.x(this.view);
                    return;
                }
                return;
        }
    }
}

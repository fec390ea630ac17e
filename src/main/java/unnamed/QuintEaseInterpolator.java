/*
 * Maps animation progress through a fifth-power curve, ease-in for action 0 and ease-out for any
 * other action. Both curves keep 0 at 0 and 1 at 1.
 */
package unnamed;

import android.view.animation.Interpolator;

import ru.galnelio.osnova.util.design.BounceBackItemTouchHelper;

public final class QuintEaseInterpolator implements Interpolator {
    public final int action;

    public QuintEaseInterpolator(int action) {
        this.action = action;
    }

    @Override // android.animation.TimeInterpolator
    public final float getInterpolation(float f) {
        switch (this.action) {
            case 0:
                // quintic ease-in
                BounceBackItemTouchHelper.Callback.Companion companion = BounceBackItemTouchHelper.Callback.Companion;
                // For f = 0.5 this gives 0.03125, so the motion starts slowly.
                return f * f * f * f * f;
            default:
                // quintic ease-out
                BounceBackItemTouchHelper.Callback.Companion companion2 = BounceBackItemTouchHelper.Callback.Companion;
                float f2 = f - 1.0f;
                // Mirrors the ease-in curve: f = 0.5 gives f2 = -0.5 and f2^5 = -0.03125, for a
                // result of 0.96875, so most of the change happens early.
                return (f2 * f2 * f2 * f2 * f2) + 1.0f;
        }
    }
}

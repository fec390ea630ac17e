/*
 * Updates an app bar's colours on each frame of a ValueAnimator. The animated fraction, the app
 * bar's w and the default colour of defaultColors go through MaterialColors.h to give one colour
 * int. That colour goes to the shape drawable as a ColorStateList and, when a condition holds, is
 * also set as the tint of the app bar's x. The fraction is then passed to every
 * LiftOnScrollProgressListener in the app bar's collection s. Everything except the fraction is
 * fixed at construction, so one instance serves one app bar and one drawable.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.shape.MaterialShapeDrawable;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;

public final class AppBarLiftColorUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final AppBarLayout appBarLayout;
    public final ColorStateList defaultColors;
    public final MaterialShapeDrawable shapeDrawable;
    /**
     * Compared with appBarLayout.y on every frame; appBarLayout.x gets the new tint only when the
     * two are equal.
     */
    public final Integer expectedTint;

    public AppBarLiftColorUpdater(final AppBarLayout appBarLayout, final ColorStateList defaultColors, final MaterialShapeDrawable shapeDrawable, final Integer expectedTint) {
        this.appBarLayout = appBarLayout;
        this.defaultColors = defaultColors;
        this.shapeDrawable = shapeDrawable;
        this.expectedTint = expectedTint;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        final AppBarLayout appBarLayout = this.appBarLayout;
        final AbstractCollection progressListeners = appBarLayout.s;
        final ArrayList offsetListeners = appBarLayout.r;
        // Unboxes the animated value, so the animator must produce Floats; any other value type
        // fails here with a ClassCastException.
        final float floatValue = (Float)valueAnimator.getAnimatedValue();
        final int mixedColor = MaterialColors.h(floatValue, appBarLayout.w, this.defaultColors.getDefaultColor());
        // ColorStateList.valueOf gives every drawable state this one colour.
        final ColorStateList value = ColorStateList.valueOf(mixedColor);
        final MaterialShapeDrawable shapeDrawable = this.shapeDrawable;
        shapeDrawable.s(value);
        if (appBarLayout.x != null) {
            final Integer currentTint = appBarLayout.y;
            if (currentTint != null && currentTint.equals(this.expectedTint)) {
                appBarLayout.x.setTint(mixedColor);
            }
        }
        if (!offsetListeners.isEmpty()) {
            for (int size = offsetListeners.size(), i = 0; i < size; ) {
                final Object value2 = offsetListeners.get(i);
                ++i;
                if (value2 != null) {
                    throw new ClassCastException();
                }
                if (shapeDrawable.b.d != null) {
                    throw null;
                }
            }
        }
        if (!progressListeners.isEmpty()) {
            final Iterator iterator = progressListeners.iterator();
            while (iterator.hasNext()) {
                ((AppBarLayout.LiftOnScrollProgressListener)iterator.next()).a(floatValue);
            }
        }
    }
}

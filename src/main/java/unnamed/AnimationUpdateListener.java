/*
 * Routes each ValueAnimator frame to one of four handlers chosen by mode, with target and extra
 * holding the two objects that handler casts and works on. Mode 0 passes the animated float to an
 * app bar, its shape drawables and its lift-on-scroll progress listeners. Mode 1 reapplies a color
 * span to a card number field. Mode 2 may invalidate a determinate progress drawable. Any other
 * mode forwards the frame to a ViewPropertyAnimatorUpdateListener. The casts are unchecked, so the
 * constructor arguments must match the mode or the first frame throws ClassCastException.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;

import androidx.core.view.ViewPropertyAnimatorUpdateListener;
import androidx.dynamicanimation.animation.FloatPropertyCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.BaseProgressIndicatorSpec;
import com.google.android.material.progressindicator.DeterminateDrawable;
import com.google.android.material.shape.MaterialShapeDrawable;

import java.util.Iterator;

import ru.galnelio.libs_edit_card.CardNumberEditText;
import ru.galnelio.libs_edit_card.animation.CardFieldAlphaProperty;
import ru.galnelio.libs_edit_card.animation.CardOpenAnimation;
import ru.galnelio.libs_edit_card.animation.MutableAlphaColorSpan;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Selects the switch branch in onAnimationUpdate; any value other than 0, 1 or 2 takes the
     * default branch, which never reads extra.
     */
    public final int mode;
    public final Object target;
    public final Object extra;

    public AnimationUpdateListener(Object obj, Object obj2, int i) {
        this.mode = i;
        this.target = obj;
        this.extra = obj2;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int i = this.mode;
        Object obj = this.extra;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                AppBarLayout appBarLayout = (AppBarLayout) obj2;
                MaterialShapeDrawable materialShapeDrawable = (MaterialShapeDrawable) obj;
                int i2 = AppBarLayout.B;
                // Mode 0 needs an animator that produces Float values, since the animated value is
                // cast and unboxed directly.
                float fFloatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                materialShapeDrawable.r(fFloatValue);
                Drawable drawable = appBarLayout.x;
                if (drawable instanceof MaterialShapeDrawable) {
                    ((MaterialShapeDrawable) drawable).r(fFloatValue);
                }
                Iterator it = appBarLayout.r.iterator();
                if (it.hasNext()) {
                    throw GeneralUtils.iteratorCastException(it);
                }
                Iterator it2 = appBarLayout.s.iterator();
                // Each progress listener gets the animated value divided by the app bar's z field;
                // this is float division, so z equal to 0 yields infinity or NaN instead of
                // throwing.
                while (it2.hasNext()) {
                    ((AppBarLayout.LiftOnScrollProgressListener) it2.next()).a(fFloatValue / appBarLayout.z);
                }
                break;
            case 1:
                MutableAlphaColorSpan mutableAlphaColorSpan = (MutableAlphaColorSpan) obj2;
                CardNumberEditText cardNumberEditText = (CardNumberEditText) obj;
                CardFieldAlphaProperty cardFieldAlphaProperty = CardOpenAnimation.alphaProperty;
                // The span copies the field's current paint color on every frame before setAlpha
                // reapplies the stored alpha, so a text color change between frames is picked up.
                mutableAlphaColorSpan.color = cardNumberEditText.getPaint().getColor();
                mutableAlphaColorSpan.setAlpha(mutableAlphaColorSpan.alpha);
                // Covers every character but the last four, e.g. length 16 spans 0 to 12; Math.max
                // keeps the end at 0 for shorter text, so length 3 spans 0 to 0. Setting a span
                // already attached moves it rather than adding a second one.
                cardNumberEditText.getText().setSpan(mutableAlphaColorSpan, 0, Math.max(cardNumberEditText.length() - 4, 0), 33);
                break;
            case 2:
                DeterminateDrawable determinateDrawable = (DeterminateDrawable) obj2;
                BaseProgressIndicatorSpec baseProgressIndicatorSpec = (BaseProgressIndicatorSpec) obj;
                FloatPropertyCompat floatPropertyCompat = DeterminateDrawable.y;
                determinateDrawable.getClass();
                // The drawable is invalidated only when the spec's b(true) check passes, its m
                // field is non-zero and the drawable is visible; otherwise the frame changes
                // nothing.
                if (baseProgressIndicatorSpec.b(true) && baseProgressIndicatorSpec.m != 0 && determinateDrawable.isVisible()) {
                    determinateDrawable.invalidateSelf();
                }
                break;
            default:
                ((ViewPropertyAnimatorUpdateListener) obj2).a();
                break;
        }
    }
}

/*
 * Lottie animation listener that reacts to a value change on a target chosen by the variant.
 * Variants 0 to 2 set the boolean k on a TransformKeyframeAnimation target; any other variant
 * recomputes the x flag of a BaseLayer target.
 */
package unnamed;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.TransformKeyframeAnimation;
import com.airbnb.lottie.model.layer.BaseLayer;

public final class KeyframeUpdateListener implements BaseKeyframeAnimation.AnimationListener {

    public final int variant;

    public final Object target;

    public KeyframeUpdateListener(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }

    @Override // com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation.AnimationListener
    public final void onValueChanged() {
        switch (this.variant) {
            case 0:
                ((TransformKeyframeAnimation) this.target).k = true;
                return;
            case 1:
                ((TransformKeyframeAnimation) this.target).k = true;
                return;
            case 2:
                ((TransformKeyframeAnimation) this.target).k = true;
                return;
            default:
                BaseLayer baseLayer = (BaseLayer) this.target;
                // Exact float comparison: only exactly 1.0f gives true, so 0.999f gives false.
                // invalidateSelf on o runs only when the flag flips, e.g. from false to true when
                // the value first reaches 1.0f, not again on each repeated 1.0f.
                boolean z = baseLayer.r.m() == 1.0f;
                if (z != baseLayer.x) {
                    baseLayer.x = z;
                    baseLayer.o.invalidateSelf();
                }
                return;
        }
    }
}

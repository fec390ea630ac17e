/*
 * Function1 callback that casts its argument to an Animatable, turns the Number returned by its
 * d() into a float, passes that float to the stored GraphicsLayer through g, and then invokes the
 * c function held by the stored LazyLayoutItemAnimation, returning Unit.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimation;
import androidx.compose.ui.graphics.layer.GraphicsLayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AnimationValueListener implements Function1 {

    public final int variant;
    public final GraphicsLayer layer;
    public final LazyLayoutItemAnimation animation;

    @Override
    public final Object invoke(final Object o) {
        // Both branches run identical steps, so the variant value does not change the outcome.
        switch (variant) {
            case 0: {
                // Casting to Number before floatValue accepts any boxed numeric type from d(); an
                // argument that is not an Animatable throws ClassCastException.
                final float floatValue = ((Number)((Animatable)o).d()).floatValue();
                layer.g(floatValue);
                animation.c.invoke();
                return Unit.INSTANCE;
            }
            default: {
                final float floatValue2 = ((Number)((Animatable)o).d()).floatValue();
                layer.g(floatValue2);
                animation.c.invoke();
                return Unit.INSTANCE;
            }
        }
    }

    public AnimationValueListener(final GraphicsLayer layer, final LazyLayoutItemAnimation animation, final int variant) {
        this.variant = variant;
        this.layer = layer;
        this.animation = animation;
    }
}

/*
 * Replays a call to InfiniteVerticalAnimation when invoked with a Composer and an Integer, passing
 * the stored modifier, the two floats and the two composable contents in the order they were
 * captured.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.galnelio.core_common.compose.infiniteVerticalSlide.InfiniteVerticalAnimationKt;

public final class InfiniteSlideContent implements Function2 {

    public final Modifier modifier;

    public final float startValue;

    public final float endValue;

    public final ComposableLambdaImpl firstContent;

    public final ComposableLambdaImpl secondContent;

    public final int defaultMask;

    /**
     * Parameter i is dropped; i2 becomes defaultMask and is forwarded as the last argument of
     * InfiniteVerticalAnimation.
     */
    public InfiniteSlideContent(Modifier modifier, float f, float f2, ComposableLambdaImpl firstContent, ComposableLambdaImpl secondContent, int i, int i2) {
        this.modifier = modifier;
        this.startValue = f;
        this.endValue = f2;
        this.firstContent = firstContent;
        this.secondContent = secondContent;
        this.defaultMask = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The fixed constant 27649 goes through updateChangedFlags in place of the caller's own
        // flags.
        InfiniteVerticalAnimationKt.InfiniteVerticalAnimation(this.modifier, this.startValue, this.endValue, this.firstContent, this.secondContent, composer, RecomposeScopeImplKt.updateChangedFlags(27649), this.defaultMask);
        return Unit.INSTANCE;
    }
}

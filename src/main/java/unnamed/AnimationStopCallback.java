/*
 * Zero-argument Kotlin callback that sets the boolean field f of the stored Compose AnimationState
 * to false and returns Unit.
 */
package unnamed;

import androidx.compose.animation.core.AnimationState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AnimationStopCallback implements Function0 {
    public final int mode;
    public final AnimationState state;

    public AnimationStopCallback(int i, AnimationState animationState) {
        this.mode = i;
        this.state = animationState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every mode value takes the same path, so the value passed to the constructor does not
        // change the result.
        switch (this.mode) {
            case 0:
                this.state.f = false;
                return Unit.INSTANCE;
            default:
                this.state.f = false;
                return Unit.INSTANCE;
        }
    }
}

/*
 * Runs the modal bottom sheet composable again with the container colour, dismiss callback and two
 * booleans captured at construction; invoke uses only the Composer from its arguments.
 */
package unnamed;

import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ModalBottomSheetContent implements Function2 {
    public final long containerColor;
    public final Function0<Unit> onDismiss;
    public final boolean shouldShow;
    public final boolean isEnabled;

    public ModalBottomSheetContent(
            long containerColor,
            Function0<Unit> onDismiss,
            boolean shouldShow,
            boolean isEnabled,
            int i) {
        this.containerColor = containerColor;
        this.onDismiss = onDismiss;
        this.shouldShow = shouldShow;
        this.isEnabled = isEnabled;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        // Unboxing the flags argument throws NullPointerException if it is null, although its
        // value is not passed on.
        int i = (Integer) o2;

        int i2 = 1;

        // The flags are fixed at updateChangedFlags(1) instead of coming from the caller's changed
        // value.
        ModalBottomSheetKt.c(
                containerColor,
                onDismiss,
                shouldShow,
                isEnabled,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(i2));

        return Unit.INSTANCE;
    }
}

/*
 * Replays a captured six-argument composable lambda: invoke takes the Composer, calls content.f
 * with the stored label, icon, selected, colors, shape and border, and returns Unit. The flags
 * argument only has to be an Integer; its value is ignored.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker implements Function2 {
    public final ComposableLambdaImpl content;
    public final Object label;
    public final Object icon;
    public final Boolean selected;
    public final Object colors;
    public final Object shape;
    public final Object border;
    public final int changed;

    public ComposableInvoker(final ComposableLambdaImpl content, final Object label, final Object icon, final Boolean selected, final Object colors, final Object shape, final Object border, final int changed) {
        this.content = content;
        this.label = label;
        this.icon = icon;
        this.selected = selected;
        this.colors = colors;
        this.shape = shape;
        this.border = border;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object obj, final Object flags) {
        final Composer composer = (Composer)obj;
        ((Integer)flags).getClass();
        // The low bit is set on the result of updateChangedFlags rather than on changed before the
        // call; changed 4 gives updateChangedFlags(4) | 1.
        content.f(label, icon, selected, colors, shape, border, composer, RecomposeScopeImplKt.updateChangedFlags(changed) | 0x1);
        return Unit.INSTANCE;
    }
}

/*
 * Holds the arguments for a later call to AndroidSelectionHandles_androidKt.b, in the (Composer,
 * Int) -> Unit shape. The captured values are an offset provider, two booleans, a text direction,
 * a colour long, a float size and a modifier. On invoke, bit 0 of the captured change mask is
 * forced on and run through updateChangedFlags. The other mask, flags, is passed without change.
 */
package unnamed;

import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.style.ResolvedTextDirection;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SelectionHandlesContent implements Function2 {

    public final OffsetProvider offsetProvider;
    public final boolean showHandle;
    public final ResolvedTextDirection direction;
    public final boolean allowDrag;
    public final long handleColor;
    public final float handleSize;
    public final Modifier modifier;
    /**
     * Change mask from the caller; this is the only mask that gets bit 0 set before the call.
     */
    public final int changed;
    /**
     * Passed as the final argument, unchanged, on every invocation.
     */
    public final int flags;

    public SelectionHandlesContent(final OffsetProvider offsetProvider, final boolean showHandle, final ResolvedTextDirection direction, final boolean allowDrag, final long handleColor, final float handleSize, final Modifier modifier, final int changed, final int flags) {
        this.offsetProvider = offsetProvider;
        this.showHandle = showHandle;
        this.direction = direction;
        this.allowDrag = allowDrag;
        this.handleColor = handleColor;
        this.handleSize = handleSize;
        this.modifier = modifier;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Number)o2).intValue();
        // Example: changed = 4 becomes 5 before updateChangedFlags sees it, while changed = 5
        // stays 5.
        final int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
        AndroidSelectionHandles_androidKt.b(this.offsetProvider, this.showHandle, this.direction, this.allowDrag, this.handleColor, this.handleSize, this.modifier, composer, updatedFlags, this.flags);
        return Unit.INSTANCE;
    }
}

/*
 * Replays a cursor-handle composable call. The offset provider, modifier, size and the two flag
 * masks are stored at construction and passed on each invoke together with the Composer, which
 * returns Unit.INSTANCE.
 */
package unnamed;

import androidx.compose.foundation.text.AndroidCursorHandle_androidKt;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CursorHandleComposable implements Function2 {
    public final OffsetProvider offsetProvider;
    public final Modifier modifier;
    /**
     * A packed long passed through as it is and never unpacked here.
     */
    public final long size;
    public final int changed;
    public final int defaults;

    public CursorHandleComposable(OffsetProvider offsetProvider, Modifier modifier, long size, int changed, int defaults) {
        this.offsetProvider = offsetProvider;
        this.modifier = modifier;
        this.size = size;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The Integer argument is unboxed and dropped. changed is re-sent with its lowest bit set,
        // and defaults is forwarded unchanged.
        AndroidCursorHandle_androidKt.a(this.offsetProvider, this.modifier, this.size, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}

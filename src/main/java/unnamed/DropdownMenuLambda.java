/*
 * Captures every argument of one AndroidMenu_androidKt.a call and replays that call when invoked
 * with a Composer, so it can run again later from this object alone.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.PopupProperties;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DropdownMenuLambda implements Function2 {
    public final boolean expanded;
    public final Function0 onDismiss;
    public final Modifier modifier;
    public final long offset;
    public final ScrollState scrollState;
    public final PopupProperties properties;
    public final Shape shape;
    public final long containerColor;
    public final float elevation;
    public final float shadowElevation;
    public final ComposableLambdaImpl content;
    /**
     * Changed-flag words from the captured call. The first gets its lowest bit set before reuse;
     * the second is only passed through updateChangedFlags.
     */
    public final int changedFlags;
    public final int changedFlags2;

    public DropdownMenuLambda(boolean z, Function0 function0, Modifier modifier, long j, ScrollState scrollState, PopupProperties popupProperties, Shape shape, long j2, float f, float f2, ComposableLambdaImpl composableLambdaImpl, int i, int i2) {
        this.expanded = z;
        this.onDismiss = function0;
        this.modifier = modifier;
        this.offset = j;
        this.scrollState = scrollState;
        this.properties = popupProperties;
        this.shape = shape;
        this.containerColor = j2;
        this.elevation = f;
        this.shadowElevation = f2;
        this.content = composableLambdaImpl;
        this.changedFlags = i;
        this.changedFlags2 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The integer argument is unboxed but not used. ORing 1 sets the lowest bit of the stored
        // word, so 0x30 becomes 0x31 before updateChangedFlags; changedFlags2 goes through
        // updateChangedFlags without that bit.
        int a = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        AndroidMenu_androidKt.a(this.expanded, this.onDismiss, this.modifier, this.offset, this.scrollState, this.properties, this.shape, this.containerColor, this.elevation, this.shadowElevation, this.content, (Composer) obj, a, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2));
        return Unit.INSTANCE;
    }
}

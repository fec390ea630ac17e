/*
 * Rebuilds a call to ToolbarIconItem from nine values captured at construction, so the same item
 * can be composed again with whatever Composer invoke receives. invoke hands the stored values
 * back in the constructor's order, with the composer placed between selected and the two masks.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.galnelio.core_common.compose.toolbar.model.ToolbarIconItemKt;

/**
 * Re-invokes ToolbarIconItem with the captured arguments. The incoming int is ignored. Only
 * changedFlags gets its lowest bit forced before RecomposeScopeImplKt.a; defaultFlags passes
 * through unchanged.
 */
public final class ToolbarIconItemRestarter implements Function2 {
    public final Function2 content;
    public final boolean enabled;
    public final int iconRes;
    public final Modifier modifier;
    public final Function0 onClick;
    public final long tint;
    public final boolean selected;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Parameters map by position: i to iconRes, j to tint, function0 to onClick, function2 to
     * content, z to enabled, z2 to selected, i2 to changedFlags and i3 to defaultFlags. Swapping
     * two parameters of the same type still compiles but fills the wrong field.
     */
    public ToolbarIconItemRestarter(Modifier modifier, int i, long j, Function0 function0, Function2 function2, boolean z, boolean z2, int i2, int i3) {
        this.modifier = modifier;
        this.iconRes = i;
        this.tint = j;
        this.onClick = function0;
        this.content = function2;
        this.enabled = z;
        this.selected = z2;
        this.changedFlags = i2;
        this.defaultFlags = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // For example, changedFlags 4 becomes 5 and 5 stays 5.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ToolbarIconItemKt.ToolbarIconItem(this.modifier, this.iconRes, this.tint, this.onClick, this.content, this.enabled, this.selected, composer, changed, this.defaultFlags);
        return Unit.INSTANCE;
    }
}

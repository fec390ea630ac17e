/*
 * Holds one set of ClickableToolIcon arguments. When invoked with a Composer, it calls
 * ClickableToolIcon again with them and recomputed change flags, then returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.galnelio.feature_editor_ui.component.tools.EditorToolKt;

/**
 * Restart lambda for ClickableToolIcon.
 */
public final class ClickableToolIconContent implements Function2 {

    public final Modifier modifier;
    public final int type;
    public final long sizeBits;
    public final boolean enabled;
    public final Function0 onClick;
    /**
     * These are the caller's change flags as captured. invoke sets bit 0 on them before
     * updateChangedFlags, so stored flags of 4 are passed in as 5.
     */
    public final int changed;
    public final int changedOther;

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The second argument is unboxed but its value is not used. A null or non-Integer argument
        // still throws here.
        final Composer composer = (Composer) o;
        ((Integer)o2).intValue();
        // Only the first flag word gets bit 0 and goes through updateChangedFlags; changedOther is
        // passed on unchanged.
        final int $changed = RecomposeScopeImplKt.updateChangedFlags(changed | 0x1);
        // sizeBits is passed through as a raw long.
        EditorToolKt.ClickableToolIcon(modifier, type, sizeBits, enabled, onClick, composer, $changed, changedOther);
        return Unit.INSTANCE;
    }

    /**
     * The parameter order matches the order invoke hands the values to ClickableToolIcon.
     */
    public ClickableToolIconContent(final Modifier modifier, final int type, final long sizeBits, final boolean enabled, final Function0 onClick, final int changed, final int changedOther) {
        this.modifier = modifier;
        this.type = type;
        this.sizeBits = sizeBits;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
        this.changedOther = changedOther;
    }
}

/*
 * Replays a FlowLayoutKt.a call with the nine values captured at construction each time Compose
 * invokes it with a composer. Invoke casts its first argument to Composer and unboxes and discards
 * the second. It then sets bit 0 on the stored changed word, passes everything on and returns
 * Unit.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for a flow row layout.
 */
public final class FlowRowContent implements Function2 {

    public final Modifier modifier;
    public final Arrangement.Horizontal horizontal;
    public final Arrangement.Vertical vertical;
    public final Alignment.Vertical alignment;
    public final int maxItemsInRow;
    public final int maxLines;
    public final ComposableLambdaImpl content;
    /**
     * The stored flag word gets bit 0 ORed in on every invoke, so a stored 4 reaches
     * updateChangedFlags as 5 and a stored 5 stays 5.
     */
    public final int changed;
    public final int changedOther;

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // A non-Composer first argument throws ClassCastException here. A null or non-Integer
        // second argument fails at the unboxing below.
        final Composer composer = (Composer) o;
        ((Integer)o2).intValue();
        // Bit 0 forces the restarted call. changedOther covers the parameters beyond the first
        // flag word and is passed through as given.
        final int $changed = RecomposeScopeImplKt.updateChangedFlags(changed | 0x1);
        // maxItemsInRow and maxLines are passed on without checks.
        FlowLayoutKt.a(modifier, horizontal, vertical, alignment, maxItemsInRow, maxLines, content, composer, $changed, changedOther);
        return Unit.INSTANCE;
    }

    /**
     * The parameters follow the order FlowLayoutKt.a takes them, with the composer placed before
     * the two flag words at call time.
     */
    public FlowRowContent(final Modifier modifier, final Arrangement.Horizontal horizontal, final Arrangement.Vertical vertical, final Alignment.Vertical alignment, final int maxItemsInRow, final int maxLines, final ComposableLambdaImpl content, final int changed, final int changedOther) {
        this.modifier = modifier;
        this.horizontal = horizontal;
        this.vertical = vertical;
        this.alignment = alignment;
        this.maxItemsInRow = maxItemsInRow;
        this.maxLines = maxLines;
        this.content = content;
        this.changed = changed;
        this.changedOther = changedOther;
    }
}

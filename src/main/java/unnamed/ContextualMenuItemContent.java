/*
 * Holds the arguments for a later call to SimpleContextualMenuItem, in the (Composer, Int) -> Unit
 * shape. The captured values are a painter, a tint, a label resource, a content colour, a click
 * handler and a second change mask. On invoke, all of them are passed unchanged, with a first mask
 * built from a fixed value.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.galnelio.core_common.compose.contextualMenu.simple.SimpleContextualMenuItemKt;
import ru.galnelio.core_utils.text.Text;

public final class ContextualMenuItemContent implements Function2 {

    public final Painter painter;
    public final long tint;
    public final Text.Resource label;
    public final long contentColor;
    public final Function0 onClick;
    public final int changedBits;

    public ContextualMenuItemContent(final Painter painter, final long tint, final Text.Resource label, final long contentColor, final Function0 onClick, final int n, final int changedBits) {
        this.painter = painter;
        this.tint = tint;
        this.label = label;
        this.contentColor = contentColor;
        this.onClick = onClick;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Number)o2).intValue();
        // The first mask comes from the constant 9, not from a captured field, so every invocation
        // passes the same result.
        final int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(9);
        SimpleContextualMenuItemKt.SimpleContextualMenuItem(this.painter, this.tint, this.label, this.contentColor, this.onClick, composer, updatedFlags, this.changedBits);
        return Unit.INSTANCE;
    }
}

/*
 * Holds the arguments for a later call to DefaultTextContextMenuDropdownProvider_androidKt.b, in
 * the (Composer, Int) -> Unit shape. Selector 0 and every other value run the same code. Bit 0 of
 * the captured change mask is forced on and the result goes through updateChangedFlags. itemFlags,
 * position and the new mask are then passed with the Composer.
 */
package unnamed;

import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextContextMenuDropdownContent implements Function2 {

    public final int selector;
    public final int itemFlags;
    public final long position;
    public final int changed;

    /**
     * The parameter order differs from the field order: itemFlags, changed, selector, then
     * position.
     */
    public TextContextMenuDropdownContent(final int itemFlags, final int changed, final int selector, final long position) {
        this.selector = selector;
        this.itemFlags = itemFlags;
        this.position = position;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int selector = this.selector;
        final Composer composer = (Composer)o;
        ((Number)o2).intValue();
        switch (selector) {
            default: {
                // Example: changed = 2 becomes 3 before updateChangedFlags sees it.
                final int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
                DefaultTextContextMenuDropdownProvider_androidKt.b(this.itemFlags, this.position, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 0: {
                final int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
                DefaultTextContextMenuDropdownProvider_androidKt.b(this.itemFlags, this.position, composer, updatedFlags2);
                return Unit.INSTANCE;
            }
        }
    }
}

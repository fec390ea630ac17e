/*
 * Stores the arguments of a ContextMenuAreaKt.a call and replays that call when Compose invokes
 * the object with a composer and a boxed changed value.
 */
package unnamed;

import androidx.compose.foundation.contextmenu.ContextMenuAreaKt;
import androidx.compose.foundation.contextmenu.ContextMenuState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContextMenuAreaWrapper implements Function2 {
    public final int kind;
    public final ContextMenuState menuState;
    public final Function0 onDismiss;
    public final Modifier modifier;
    public final Function1 itemsBuilder;
    /**
     * Changed mask from the original call. invoke sets its low bit before updateChangedFlags,
     * which marks the replayed call as forced.
     */
    public final int changedBits;

    /**
     * The parameter order matches the callee's, with kind appended last.
     */
    public ContextMenuAreaWrapper(ContextMenuState menuState, Function0 onDismiss, Modifier modifier, Function1 itemsBuilder, int changedBits, int kind) {
        this.kind = kind;
        this.menuState = menuState;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.itemsBuilder = itemsBuilder;
        this.changedBits = changedBits;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                ((Number) changedArg).intValue();
                // Only the composer from the call is used. The incoming changed value is unboxed
                // and dropped, and a ClassCastException follows if it is not a Number.
                ContextMenuAreaKt.a(this.menuState, this.onDismiss, this.modifier, this.itemsBuilder, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
            default:
                ((Number) changedArg).intValue();
                ContextMenuAreaKt.a(this.menuState, this.onDismiss, this.modifier, this.itemsBuilder, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
        }
    }
}

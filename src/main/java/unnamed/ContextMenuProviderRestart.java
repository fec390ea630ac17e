/*
 * A callable that calls a BasicTextContextMenuProvider's b method again with the stored content
 * Function0 and the composer passed in. Both switch branches make the same call, so kind does not
 * change the result, and the incoming flags Integer is unboxed but never passed on.
 */
package unnamed;

import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContextMenuProviderRestart implements Function2 {
    public final int kind;
    public final BasicTextContextMenuProvider contextMenuProvider;
    public final Function0 content;

    public ContextMenuProviderRestart(final BasicTextContextMenuProvider contextMenuProvider, final Function0 content, final int mask, final int kind) {
        this.kind = kind;
        this.contextMenuProvider = contextMenuProvider;
        this.content = content;
    }
    
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        final int kind = this.kind;
        final Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        switch (kind) {
            default: {
                // The flags are the constant 7, binary 111, whatever the caller supplied; the low
                // bit is Compose's force flag.
                final int changed = RecomposeScopeImplKt.updateChangedFlags(7);
                this.contextMenuProvider.b(changed, composer, this.content);
                return Unit.INSTANCE;
            }
            case 0: {
                final int changed = RecomposeScopeImplKt.updateChangedFlags(7);
                this.contextMenuProvider.b(changed, composer, this.content);
                return Unit.INSTANCE;
            }
        }
    }
}

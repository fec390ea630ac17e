/*
 * Adapts a ComposableLambdaImpl into a lazy-list item block that also receives the fixed index
 * captured at construction.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class LazyItemComposable implements Function3 {
    public final ComposableLambdaImpl content;
    public final int index;

    public LazyItemComposable(ComposableLambdaImpl composableLambdaImpl, int index) {
        this.content = composableLambdaImpl;
        this.index = index;
    }

    @Override
    public final Object invoke(Object scopeObject, Object composerObject, Object changedObject) {
        LazyItemScope lazyListItemScope = (LazyItemScope) scopeObject;
        Composer composer = (Composer) composerObject;
        int changed = (Integer) changedObject;
        // When bits 1 and 2 are both unset, the composer's changed check on the scope fills them
        // in: 4 if the scope differs, 2 if not.
        if ((changed & 6) == 0) {
            changed |= ((GapComposer) composer).changed(lazyListItemScope) ? 4 : 2;
        }
        // Passes true unless changed & 19 equals 18, so changed 18 gives (false, 0) and changed 4
        // gives (true, 0). When shouldExecute returns false, the group is skipped.
        if (((GapComposer) composer).shouldExecute((changed & 19) != 18, changed & 1)) {
            OpaqueKey opaqueKey = (OpaqueKey) ComposerKt.getInvocation();
            // Only bits 1 to 3 are forwarded, so changed 19 passes on 2.
            this.content.invoke(lazyListItemScope, Integer.valueOf(this.index), (GapComposer) composer, Integer.valueOf(changed & 14));
        } else {
            ((GapComposer) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

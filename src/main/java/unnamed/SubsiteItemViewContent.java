/*
 * Provides SubsiteItemView's composable content as a Function2 over a Composer and an int of
 * changed flags. Kind 0 wraps the content in the app's ComposeTheme and passes a remembered kind-1
 * instance as the theme's content. Kind 1 (any non-zero kind) renders SubsiteItemView.Content, so
 * the two kinds form a two-step chain.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.galnelio.core_theme.ThemeKt;
import ru.galnelio.osnova.view.widget.blocks.subsiteItem.SubsiteItemView;

public final class SubsiteItemViewContent implements Function2 {
    public final int kind;
    public final SubsiteItemView view;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int changedFlags = ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                SubsiteItemView itemView = this.view;
                Composer composer = (Composer) obj;
                int i = SubsiteItemView.INITIAL_VALUE;
                // changed is false only when the low two bits equal 2. For example, flags 6
                // (binary 110) give false, and flags 3 or 0 give true. shouldExecute then decides
                // from this and bit 0 whether to draw or to skip to the group end.
                boolean changed = (changedFlags & 3) != 2;
                GapComposer gapComposer = (GapComposer) composer;
                if (gapComposer.shouldExecute(changed, changedFlags & 1)) {
                    OpaqueKey opaqueKey = (OpaqueKey) ComposerKt.getInvocation();
                    // rememberComposableLambda keeps the kind-1 lambda across recompositions under
                    // a fixed key, so ComposeTheme receives the same content object each time.
                    ThemeKt.ComposeTheme(null, (Function2) ComposableLambdaKt.rememberComposableLambda(-720410163, true, new SubsiteItemViewContent(itemView, 1), gapComposer, 54), gapComposer, 48, 1);
                } else {
                    gapComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                return SubsiteItemView.Content(this.view, (Composer) obj, changedFlags);
        }
    }

    public SubsiteItemViewContent(SubsiteItemView subsiteItemView, int i) {
        this.kind = i;
        this.view = subsiteItemView;
    }
}

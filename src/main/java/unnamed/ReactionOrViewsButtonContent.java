/*
 * Recomposes either IconReactionKt.IconReaction (kind 0) or PostViewsButtonKt.PostViewsButton
 * (kind 1) with a captured modifier, count, click callback and two flag integers. The two
 * constructors take the same parameters except for where onClick sits, and that position alone
 * selects the kind.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.galnelio.feature_reaction.component.IconReactionKt;
import ru.galnelio.osnova.view.widget.postMenu.views.PostViewsButtonKt;

public final class ReactionOrViewsButtonContent implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final int count;
    public final int firstFlags;
    public final Function0 onClick;
    public final int secondFlags;

    /**
     * Placing onClick fourth selects the views button.
     */
    public ReactionOrViewsButtonContent(Modifier modifier, int count, int firstFlags, Function0 onClick, int secondFlags) {
        this.kind = 1;
        this.modifier = modifier;
        this.count = count;
        this.firstFlags = firstFlags;
        this.onClick = onClick;
        this.secondFlags = secondFlags;
    }

    /**
     * Placing onClick third selects the reaction icon.
     */
    public ReactionOrViewsButtonContent(Modifier modifier, int count, Function0 onClick, int firstFlags, int secondFlags) {
        this.kind = 0;
        this.modifier = modifier;
        this.count = count;
        this.onClick = onClick;
        this.firstFlags = firstFlags;
        this.secondFlags = secondFlags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) object;
                ((Number) object2).intValue();
                // For the reaction icon, firstFlags gets its lowest bit set and is normalised,
                // while secondFlags is passed as stored.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.firstFlags | 1);
                IconReactionKt.IconReaction(this.count, changed, this.secondFlags, composer, this.modifier, this.onClick);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) object;
                ((Number) object2).intValue();
                // For the views button the roles swap. secondFlags gets its lowest bit set (for
                // example, 2 becomes 3), and firstFlags is passed unchanged.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.secondFlags | 1);
                PostViewsButtonKt.PostViewsButton(this.count, this.firstFlags, changed, composer, this.modifier, this.onClick);
                return Unit.INSTANCE;
            }
        }
    }
}

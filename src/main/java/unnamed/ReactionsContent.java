/*
 * Compose content for a reactions view in two stages, chosen by variant. Variant 0 wraps the app
 * theme around a copy of this class built with variant 1 and the same list, view and id. Variant 1
 * draws ReactionsList from those values and the view's callbacks. Each stage runs only when the
 * composer requires it and otherwise skips its group.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.galnelio.core_common.compose.list.ImmutableList;
import ru.galnelio.core_theme.ThemeKt;
import ru.galnelio.feature_reaction.component.ReactionsKt;
import ru.galnelio.feature_reaction.model.ReactionCallbacks;
import ru.galnelio.feature_reaction.view.ReactionsView;

public final class ReactionsContent implements Function2 {

    public final int variant;
    public final List reactions;
    public final ReactionsView view;
    /**
     * Passed as ReactionsList's second argument, next to the list it draws.
     */
    public final long id;

    public ReactionsContent(List list, ReactionsView reactionsView, long id, int variant) {
        this.variant = variant;
        this.reactions = list;
        this.view = reactionsView;
        this.id = id;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        boolean execute = false;
        Composer composer = (Composer) composerArg;
        // Execution is forced unless the low two bits equal exactly 2. shouldExecute also uses bit
        // 0 to decide.
        int intValue = ((Integer) changedArg).intValue();
        switch (variant) {
            case 0: {
                int defaultStyleRes = ReactionsView.DEFAULT_STYLE_RES;
                if ((intValue & 3) != 2) {
                    execute = true;
                }
                GapComposer gapComposer = (GapComposer) composer;
                if (gapComposer.shouldExecute(execute, intValue & 1)) {
                    OpaqueKey key = (OpaqueKey) ComposerKt.getInvocation();
                    // All three captured values are forwarded, so the inner body draws exactly
                    // what this wrapper was given.
                    ThemeKt.ComposeTheme(null, (Function2) ComposableLambdaKt.rememberComposableLambda(-640509363, true, new ReactionsContent(this.reactions, this.view, this.id, 1), gapComposer, 54), gapComposer, 48, 1);
                } else {
                    gapComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                int defaultStyleRes = ReactionsView.DEFAULT_STYLE_RES;
                if ((intValue & 3) != 2) {
                    execute = true;
                }
                GapComposer gapComposer = (GapComposer) composer;
                if (gapComposer.shouldExecute(execute, intValue & 1)) {
                    OpaqueKey key = (OpaqueKey) ComposerKt.getInvocation();
                    // A new wrapper is made each time this body runs. It wraps the same captured
                    // list, so changes to that list show on the next execution.
                    ImmutableList list = new ImmutableList(this.reactions);
                    // Callbacks are read from the view at composition time, so replacing them on
                    // the view takes effect only after recomposition.
                    ReactionCallbacks callbacks = this.view.callbacks;
                    ReactionsKt.ReactionsList(null, this.id, list, callbacks, gapComposer, 0);
                } else {
                    gapComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Supplies the composable content for a dates menu icon as a two-argument function that takes the
 * Composer and the changed-flags int. One class fills two roles, chosen by mode. Mode 0 wraps
 * everything in ComposeTheme and builds a mode 1 instance with the same DatesMenuState as the
 * theme's inner content. Any other mode draws ModifiedIcon from that state, filling the available
 * size. Both roles emit only when shouldExecute allows; otherwise they skip to the group end.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.galnelio.core_theme.ThemeKt;
import ru.galnelio.feature_post.ui.component.DatesMenuState;
import ru.galnelio.feature_post.ui.component.ModifiedIconKt;
import ru.galnelio.feature_post.view.ModifiedIconView;

public final class DatesMenuIconContent implements Function2 {
    /**
     * Selects the branch in invoke: 0 for the themed outer layer, any other value for the icon
     * itself.
     */
    public final int mode;
    /**
     * Shared by both layers; mode 0 hands this same instance to the inner content it creates.
     */
    public final DatesMenuState state;

    public DatesMenuIconContent(DatesMenuState datesMenuState, int mode) {
        this.mode = mode;
        this.state = datesMenuState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        int mode = this.mode;
        DatesMenuState datesMenuState = this.state;
        boolean execute = false;
        Composer composer = (Composer) composerObject;
        int intValue = (Integer) changedObject;
        switch (mode) {
            case 0:
                // Wraps the icon in the app theme
                int style = ModifiedIconView.DEFAULT_STYLE;
                // Only the exact pattern 2 in the two low bits leaves execute false. For example,
                // flags 6 give 6 & 3 = 2 and allow a skip, while 0, 1 or 3 request a run.
                if ((intValue & 3) != 2) {
                    execute = true;
                }
                GapComposer gapComposer = (GapComposer) composer;
                // intValue & 1 is handed over as the force bit, so an odd flag value executes the
                // body even when execute is false.
                if (gapComposer.shouldExecute(execute, intValue & 1)) {
                    OpaqueKey key = (OpaqueKey) ComposerKt.getInvocation();
                    // rememberComposableLambda keeps one lambda per key in the composition and
                    // updates it with the fresh mode 1 instance on each run, so the themed content
                    // tracks the current state.
                    ThemeKt.ComposeTheme(null, (Function2) ComposableLambdaKt.rememberComposableLambda(323619045, true, new DatesMenuIconContent(datesMenuState, 1), gapComposer, 54), gapComposer, 48, 1);
                } else {
                    // Nothing is emitted on this pass; what the group produced earlier stays in
                    // place.
                    gapComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                int style2 = ModifiedIconView.DEFAULT_STYLE;
                if ((intValue & 3) != 2) {
                    execute = true;
                }
                GapComposer gapComposer2 = (GapComposer) composer;
                if (gapComposer2.shouldExecute(execute, intValue & 1)) {
                    OpaqueKey key2 = (OpaqueKey) ComposerKt.getInvocation();
                    Modifier modifier = Modifier.Companion;
                    // The icon starts from the Modifier.Companion root with 1.0f applied through SizeKt.c.
                    // It passes a fixed changed value of 6 and the shared state.
                    ModifiedIconKt.ModifiedIcon(SizeKt.fillMaxSize(modifier, 1.0f), datesMenuState, gapComposer2, 6);
                } else {
                    gapComposer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}

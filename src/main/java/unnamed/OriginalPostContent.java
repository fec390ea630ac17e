/*
 * Compose content for the original-post view in two stages, chosen by variant. Variant 0 wraps the
 * app theme around a fresh copy of this class built with variant 1. Variant 1 draws OriginalPost
 * at full width with padding, using the captured state. Each stage runs its body only when the
 * composer requires it and otherwise skips to its group end.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.galnelio.core_theme.ThemeKt;
import ru.galnelio.feature_post.ui.component.OriginalPostKt;
import ru.galnelio.feature_post.ui.component.OriginalPostState;
import ru.galnelio.feature_post.view.OriginalPostView;

public final class OriginalPostContent implements Function2 {

    /**
     * 0 gives the themed wrapper, and any other value gives the post body. The wrapper always
     * builds the body with 1.
     */
    public final int variant;
    /**
     * The same state object is handed to the inner lambda, so both stages show one post.
     */
    public final OriginalPostState state;

    public OriginalPostContent(OriginalPostState originalPostState, int variant) {
        this.variant = variant;
        this.state = originalPostState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        boolean execute = false;
        OriginalPostState originalPostState = this.state;
        Composer composer = (Composer) composerArg;
        // The low two bits force execution unless they equal 2. For example, changed = 2 allows
        // skipping, while 0, 1 or 3 force the body to run. shouldExecute also looks at bit 0.
        int intValue = ((Integer) changedArg).intValue();
        switch (variant) {
            case 0: {
                int defaultStyle = OriginalPostView.DEFAULT_STYLE;
                if ((intValue & 3) != 2) {
                    execute = true;
                }
                GapComposer gapComposer = (GapComposer) composer;
                if (gapComposer.shouldExecute(execute, intValue & 1)) {
                    OpaqueKey key = (OpaqueKey) ComposerKt.getInvocation();
                    // Wraps the post content in the app theme
                    ThemeKt.ComposeTheme(null, (Function2) ComposableLambdaKt.rememberComposableLambda(-1579715538, true, new OriginalPostContent(originalPostState, 1), gapComposer, 54), gapComposer, 48, 1);
                } else {
                    // Skipping still moves the composer past this group so that later slot
                    // positions stay aligned.
                    gapComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                int defaultStyle = OriginalPostView.DEFAULT_STYLE;
                if ((intValue & 3) != 2) {
                    execute = true;
                }
                GapComposer gapComposer = (GapComposer) composer;
                if (gapComposer.shouldExecute(execute, intValue & 1)) {
                    OpaqueKey key = (OpaqueKey) ComposerKt.getInvocation();
                    // A fraction of 1.0f asks for the whole available width before padding is
                    // applied.
                    Modifier modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
                    Dp.Companion dpCompanion = Dp.Companion;
                    // Padding values of 16 and 4 are applied around the full-width modifier, and
                    // the state is passed unchanged.
                    OriginalPostKt.OriginalPost(ComposeJvmAliases.padding(modifier, 16, 4), originalPostState, gapComposer, 0);
                } else {
                    gapComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}

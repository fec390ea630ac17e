/*
 * Two nested composable bodies for the editor screen. Variant 0 remembers a variant-1 instance as
 * a composable lambda and renders it inside ThemeKt.ComposeTheme. Variant 1 obtains a
 * NavHostController and hosts a NavHost on the editor route with its postId, selectedTopicId and
 * repostOriginalPostId placeholders. The graph builder passed to the NavHost is a SwitchLambda
 * kept in the composition's remembered slot. Both branches skip their content when the composer
 * reports nothing to execute.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigator;
import androidx.navigation.compose.NavHostControllerKt;
import androidx.navigation.compose.NavHostKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.galnelio.core_theme.ThemeKt;
import ru.galnelio.feature_editor_ui.mvvm.EditorFragment;

public final class EditorNavContent implements Function2 {

    public final int variant;
    public final EditorFragment fragment;

    @Override
    public final Object invoke(Object o, Object ver) {
        switch (variant) {
            case 0: {
                final Composer composer = (Composer) o;
                final int i = (int) (Integer) ver;
                final int defaultValue = EditorFragment.defaultValue;
                boolean shouldExecute = true;
                // For i = 2 the first argument to shouldExecute is false; for low bits 0, 1 or 3
                // it stays true, and i & 1 is passed as the second argument.
                if ((i & 0x3) == 0x2) {
                    shouldExecute = false;
                }
                if (((GapComposer) composer).shouldExecute(shouldExecute, i & 0x1)) {
                    final OpaqueKey opaqueKey = (OpaqueKey) ComposerKt.getInvocation();
                    // The inner body is remembered under a fixed key with tracking enabled, so
                    // recompositions reuse one lambda instance instead of allocating a new
                    // EditorNavContent each time.
                    ThemeKt.ComposeTheme(null, (Function2) ComposableLambdaKt.rememberComposableLambda(-2147451838, true, (Function2)new EditorNavContent(fragment, 1), (Composer)(GapComposer)composer, 54), (Composer)(GapComposer)composer, 48, 1);
                    return Unit.INSTANCE;
                }
                ((GapComposer) composer).skipToGroupEnd();
                return Unit.INSTANCE;
            }
            default: {
                final Composer composer2 = (Composer) o;
                final int i2 = (int) (Integer) ver;
                final int defaultValue2 = EditorFragment.defaultValue;
                boolean shouldExecute2 = true;
                if ((i2 & 0x3) == 0x2) {
                    shouldExecute2 = false;
                }
                if (((GapComposer)composer2).shouldExecute(shouldExecute2, i2 & 0x1)) {
                    final OpaqueKey opaqueKey2 = (OpaqueKey) ComposerKt.getInvocation();
                    final NavHostController controller = NavHostControllerKt.a(new Navigator[0], (Composer)(GapComposer)composer2);
                    // The non-short-circuit | makes both checks run every time, even when the
                    // first one already reports a change.
                    final boolean changed = ((GapComposer)composer2).i(fragment) | ((GapComposer)composer2).changedInstance(controller);
                    Object remembered = ((GapComposer)composer2).rememberedValue();
                    // Rebuild the navigation graph builder when the inputs changed or nothing was remembered yet
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        remembered = new SwitchLambda(fragment, controller, 1);
                        ((GapComposer)composer2).updateRememberedValue(remembered);
                    }
                    // Passes the controller, the route pattern with its three placeholders and the
                    // remembered builder; the six slots between them are null.
                    NavHostKt.b(controller, "editor/{postId}/{selectedTopicId}/{repostOriginalPostId}", null, null, null, null, null, null, (Function1)remembered, (Composer)composer2, 48, 1020);
                    return Unit.INSTANCE;
                }
                ((GapComposer)composer2).skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Variant 0 is the outer themed body and creates the variant-1 instance that builds the
     * navigation host.
     */
    public EditorNavContent(final EditorFragment fragment, final int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }
}

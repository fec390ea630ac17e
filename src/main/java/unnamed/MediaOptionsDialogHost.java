/*
 * Composes the media options dialog in two nested layers that share one MediaOptionsDialog. Kind 0
 * is the outer layer: it places a remembered kind 1 instance of this class inside
 * ThemeKt.ComposeTheme. Kind 1 gets a MutableState from FlowExtKt.c for the dialog view model's
 * uiState and passes it with the dialog to MediaOptionsContent, inside SurfaceKt.a.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.unit.Dp;
import androidx.lifecycle.compose.FlowExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.galnelio.core_theme.AppTheme;
import ru.galnelio.core_theme.ThemeKt;
import ru.galnelio.osnova.dialog.mediaOptionsDialog.MediaOptionsContent;
import ru.galnelio.osnova.dialog.mediaOptionsDialog.MediaOptionsDialog;

public final class MediaOptionsDialogHost implements Function2 {
    public final int kind;
    public final MediaOptionsDialog dialog;

    public MediaOptionsDialogHost(MediaOptionsDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        MediaOptionsDialog dialog = this.dialog;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // The low two bits of changed and bit 0 go to shouldExecute. For example, changed
                // = 2 gives shouldCompose false and forceFlag 0, and changed = 3 gives true and 1.
                // A false answer skips the group through skipToGroupEnd.
                boolean shouldCompose = (changed & 3) != 2;
                int forceFlag = changed & 1;
                GapComposer gapComposer = (GapComposer) composer;
                if (gapComposer.shouldExecute(shouldCompose, forceFlag)) {
                    OpaqueKey opaqueKey = (OpaqueKey) ComposerKt.getInvocation();
                    // The inner layer is built as kind 1 with the same dialog, so both layers work
                    // on one dialog. rememberComposableLambda keeps that lambda across
                    // recompositions at this position.
                    ThemeKt.ComposeTheme(null, (Function2) ComposableLambdaKt.rememberComposableLambda(1445586697, true, new MediaOptionsDialogHost(dialog, 1), gapComposer, 54), gapComposer, 48, 1);
                } else {
                    gapComposer.skipToGroupEnd();
                }
                break;
            }
            default: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                boolean shouldCompose = (changed & 3) != 2;
                int forceFlag = changed & 1;
                GapComposer gapComposer = (GapComposer) composer;
                if (gapComposer.shouldExecute(shouldCompose, forceFlag)) {
                    OpaqueKey opaqueKey = (OpaqueKey) ComposerKt.getInvocation();
                    // The state is obtained from dialog.getViewModel() on each run of this layer
                    // and handed to MediaOptionsContent along with the dialog.
                    MutableState state = FlowExtKt.c(dialog.getViewModel().uiState, null, gapComposer, 7);
                    Modifier modifier = SizeKt.q(Modifier.Companion);
                    Dp.Companion dpCompanion = Dp.Companion;
                    // The modifier from SizeKt.q is clipped with RoundedCornerShape(10) and passed
                    // first to SurfaceKt.a. The value of Utils2.currentContentColor for AppTheme
                    // goes third.
                    SurfaceKt.a(ClipKt.clip(modifier, ComposeJvmAliases.RoundedCornerShape(10)), null, Utils2.currentContentColor(AppTheme.INSTANCE, gapComposer), 0L, 0.0f, 0.0f, ComposableLambdaKt.rememberComposableLambda(112338916, true, new MediaOptionsContent(dialog, state), gapComposer, 54), gapComposer, 12582912, 122);
                } else {
                    gapComposer.skipToGroupEnd();
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}

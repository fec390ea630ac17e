/*
 * Composes a toolbar icon button with the captured click action and enabled flag. The caller's
 * modifier is combined with a size of 48, and the button's content is an IconButtonContent built
 * from the captured icon resource and tint. The body runs only when the Compose skip check on the
 * changed flags allows it; otherwise the previous output is kept.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToolbarIconButtonContent implements Function2 {
    public final int iconRes;
    public final long iconTint;
    public final Modifier modifier;
    public final Function0 onClick;
    public final boolean enabled;

    /**
     * The constructor stores its arguments as given and checks none of them. An enabled value of
     * false is simply forwarded to the button.
     */
    public ToolbarIconButtonContent(Modifier modifier, Function0 onClick, boolean enabled, int iconRes, long iconTint) {
        this.modifier = modifier;
        this.onClick = onClick;
        this.enabled = enabled;
        this.iconRes = iconRes;
        this.iconTint = iconTint;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int i = (Integer) o1;
        GapComposer gapComposer = (GapComposer) composer;
        // runs the content unless this group can be skipped
        if (gapComposer.shouldExecute((i & 3) != 2, i & 1)) {
            OpaqueKey opaqueKey = (OpaqueKey) ComposerKt.getInvocation();
            Dp.Companion companion = Dp.Companion;
            // The icon content is rebuilt from iconRes and iconTint each time the group executes.
            IconButtonContent content = new IconButtonContent(this.iconRes, this.iconTint);
            // The caller's modifier and the value 48 go to ComposeJvmAliases.size, and its result
            // is what the button receives.
            Modifier modifierL = ComposeJvmAliases.size(this.modifier, 48);
            // The remembered lambda keeps one instance at this call site across recompositions,
            // updated to the new IconButtonContent.
            ComposableLambdaImpl composableLambdaImplB = ComposableLambdaKt.rememberComposableLambda(-794119921, true, content, gapComposer, 54);
            // Forwards the click action, sized modifier, enabled flag and icon lambda. The two
            // nulls and the two trailing ints are passed as written.
            IconButtonKt.a(this.onClick, modifierL, this.enabled, null, null, composableLambdaImplB, gapComposer, 1572864, 56);
        } else {
            gapComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

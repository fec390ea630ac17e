/*
 * Composable lambda that draws a drawable resource as a tinted icon filling the available space
 * with padding, or skips its group when the composer allows it.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResourceIconComposable implements Function2 {
    public final int iconRes;
    public final long tint;

    public ResourceIconComposable(int iconRes, long tint) {
        this.iconRes = iconRes;
        this.tint = tint;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // Only (changed & 3) == 2 allows skipping: changed = 2 makes shouldCompose false, while 0,
        // 1 or 3 makes it true. Bit 0 goes to shouldExecute as its second argument.
        boolean shouldCompose = (changed & 3) != 2;
        int forceFlag = changed & 1;
        GapComposer gapComposer = (GapComposer) composer;
        if (gapComposer.shouldExecute(shouldCompose, forceFlag)) {
            OpaqueKey opaqueKey = (OpaqueKey) ComposerKt.getInvocation();
            Modifier modifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            // 12dp padding around the icon
            Modifier paddedModifier = PaddingKt.g(modifier, 12);
            Painter painter = PainterResources_androidKt.painterResource(this.iconRes, gapComposer, 0);
            // The content description is null, and the stored tint is passed with the painter.
            ComposeJvmAliases.Icon(painter, null, paddedModifier, this.tint, gapComposer, 392, 0);
        } else {
            // Skipping jumps over the group's recorded content, so the icon drawn earlier stays in
            // place.
            gapComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

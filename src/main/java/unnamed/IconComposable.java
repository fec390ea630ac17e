/*
 * Captures the arguments of one IconKt.b call, namely an ImageVector, a content description, a
 * Modifier and a tint, and replays it when invoked with a Composer, with bit 0 ORed into the
 * stored changed flags before updateChangedFlags.
 */
package unnamed;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconComposable implements Function2 {
    public final ImageVector imageVector;
    public final String contentDescription;
    public final Modifier modifier;
    /**
     * A long because Compose packs a Color into a 64-bit value; it is forwarded as-is.
     */
    public final long tint;
    public final int changed;

    public IconComposable(ImageVector imageVector, String contentDescription, Modifier modifier, long tint, int changed) {
        this.imageVector = imageVector;
        this.contentDescription = contentDescription;
        this.modifier = modifier;
        this.tint = tint;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        IconKt.b(this.imageVector, this.contentDescription, this.modifier, this.tint, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}

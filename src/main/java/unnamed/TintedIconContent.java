/*
 * Draws one icon from a drawable resource with a fixed size and tint and no content description.
 * The body runs only when the composer requires it and otherwise skips to its group end.
 */
package unnamed;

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

import ru.galnelio.core_common.compose.ComposeDefaults;

public final class TintedIconContent implements Function2 {

    public final float size;
    public final int iconRes;
    public final long tint;

    /**
     * The constructor takes the resource, then the tint, then the size, which is a different order
     * from the fields.
     */
    public TintedIconContent(int iconRes, long tint, float size) {
        this.size = size;
        this.iconRes = iconRes;
        this.tint = tint;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        GapComposer gapComposer = (GapComposer) composer;
        // Execution is forced unless the low two bits of the changed flags equal 2. shouldExecute
        // also uses bit 0.
        if (gapComposer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            OpaqueKey key = (OpaqueKey) ComposerKt.getInvocation();
            Modifier modifier = ComposeJvmAliases.size(Modifier.Companion, this.size);
            // The painter is loaded through the composer, so the resource id must refer to a
            // drawable that painterResource can load.
            Painter painter = PainterResources_androidKt.painterResource(this.iconRes, gapComposer, 0);
            ComposeDefaults.INSTANCE.getClass();
            // A null content description leaves the icon without a spoken label. The tint is
            // passed as the raw long colour value.
            ComposeJvmAliases.Icon(painter, null, modifier, this.tint, gapComposer, 392, 0);
        } else {
            gapComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

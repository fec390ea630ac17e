/*
 * Re-invokes TertiaryButton with a fixed snapshot of its arguments whenever Compose calls this
 * two-argument function with a composer and a changed value. Every button argument, from modifier
 * to horizontalArrangement, is stored once at construction and forwarded in the same order, so the
 * order in the call must match TertiaryButton's parameter list. The three int fields carry the
 * Compose flag words, which invoke adjusts before the call.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.galnelio.core_common.compose.button.ButtonVariant;
import ru.galnelio.core_common.compose.button.TertiaryButtonKt;

public final class TertiaryButtonRestarter implements Function2 {
    public final Painter icon;
    public final Modifier modifier;
    public final Function0 onClick;
    public final String text;
    public final long containerColor;
    /**
     * Passed to TertiaryButton unchanged, unlike the two changed words, which updateChangedFlags
     * rewrites on each call.
     */
    public final int defaultBits;
    public final Arrangement.Horizontal horizontalArrangement;
    public final boolean isOutlined;
    public final boolean isShort;
    public final long maxWidth;
    public final int primaryBits;
    public final int secondaryBits;
    public final long textColor;
    public final ButtonVariant variant;

    public TertiaryButtonRestarter(Modifier modifier, String text, Painter icon, Function0 onClick, long containerColor, long textColor, ButtonVariant variant, boolean isOutlined, boolean isShort, long maxWidth, Arrangement.Horizontal horizontalArrangement, int primaryBits, int secondaryBits, int defaultBits) {
        this.modifier = modifier;
        this.text = text;
        this.icon = icon;
        this.onClick = onClick;
        this.containerColor = containerColor;
        this.textColor = textColor;
        this.variant = variant;
        this.isOutlined = isOutlined;
        this.isShort = isShort;
        this.maxWidth = maxWidth;
        this.horizontalArrangement = horizontalArrangement;
        this.primaryBits = primaryBits;
        this.secondaryBits = secondaryBits;
        this.defaultBits = defaultBits;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Sets the low bit of primaryBits before updateChangedFlags, which marks the call as
        // forced so TertiaryButton runs instead of skipping. secondaryBits get no such bit because
        // the force flag lives only in the first changed word.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.primaryBits | 1);
        int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.secondaryBits);
        TertiaryButtonKt.TertiaryButton(this.modifier, this.text, this.icon, this.onClick, this.containerColor, this.textColor, this.variant, this.isOutlined, this.isShort, this.maxWidth, this.horizontalArrangement, composer, changed, changed1, this.defaultBits);
        return Unit.INSTANCE;
    }
}

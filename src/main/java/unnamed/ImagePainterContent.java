/*
 * Captures every argument of one ImageKt.a call so the same image composable can be composed again
 * when its recompose scope restarts. invoke supplies the new Composer and rebuilds the changed
 * mask from the stored one, while the caller's changed argument is only unboxed.
 */
package unnamed;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ImagePainterContent implements Function2 {
    public final Painter painter;
    public final Modifier modifier;
    public final Alignment alignment;
    public final ContentScale contentScale;
    public final float alpha;
    public final ColorFilter colorFilter;
    /**
     * Changed mask from the original call; invoke ORs in bit 0 before passing it on, so for
     * example 4 becomes 5.
     */
    public final int changed;
    /**
     * Forwarded unchanged on every invoke as the last argument of ImageKt.a.
     */
    public final int defaults;

    public ImagePainterContent(Painter painter, Modifier modifier, Alignment alignment, ContentScale contentScale, float alpha, ColorFilter colorFilter, int changed, int defaults) {
        this.painter = painter;
        this.modifier = modifier;
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.alpha = alpha;
        this.colorFilter = colorFilter;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Number) changedArg).intValue();
        ImageKt.a(this.painter, this.modifier, this.alignment, this.contentScale, this.alpha, this.colorFilter, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}

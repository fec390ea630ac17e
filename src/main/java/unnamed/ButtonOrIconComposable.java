/*
 * Replays one of two composable calls with arguments captured at construction. The constructor
 * that takes a painter sets kind 1 and draws an icon. The one that takes an integer sets kind 0
 * and draws an icon-text button. The icon field holds either a Painter or an Integer, and invoke
 * casts it back according to kind.
 */
package unnamed;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.galnelio.feature_post.ui.component.ButtonKt;

public final class ButtonOrIconComposable implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final long containerColor;
    public final String text;
    public final Object icon;
    public final int changed;
    public final int defaults;

    /**
     * Kind 1: the painter goes into icon and str becomes Icon's second argument.
     */
    public ButtonOrIconComposable(Painter painter, String str, Modifier modifier, long j, int i, int i2) {
        this.kind = 1;
        this.icon = painter;
        this.text = str;
        this.modifier = modifier;
        this.containerColor = j;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Kind 0: the boxed Integer, possibly null, is stored as icon and cast back to Integer when
     * IconTextButton is called.
     */
    public ButtonOrIconComposable(Modifier modifier, long j, String str, Integer num, int i, int i2) {
        this.kind = 0;
        this.modifier = modifier;
        this.containerColor = j;
        this.text = str;
        this.icon = num;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) o;
                // ORing 1 sets the lowest flag bit before updateChangedFlags adjusts the mask; for
                // example a stored 4 is passed in as 5. The defaults mask is forwarded unchanged.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ButtonKt.IconTextButton(this.modifier, this.containerColor, this.text, (Integer) this.icon, composer, changed, this.defaults);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) o;
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Only the composer argument is used; the second invoke argument is ignored in
                // both branches.
                ComposeJvmAliases.Icon((Painter) this.icon, this.text, this.modifier, this.containerColor, composer2, changed2, this.defaults);
                return Unit.INSTANCE;
        }
    }
}

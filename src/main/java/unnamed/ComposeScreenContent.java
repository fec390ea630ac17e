/*
 * Runs one of two captured composable calls again. Variant 0 draws a player surface for the stored
 * Player, and variant 1 draws the post views button for the stored click action. The constructor
 * used sets the variant, and target holds either the Player or the click callback, so invoke casts
 * target back according to variant.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.media3.common.Player;
import androidx.media3.ui.compose.PlayerSurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.galnelio.osnova.view.widget.postMenu.views.PostViewsButtonKt;

public final class ComposeScreenContent implements Function2 {
    public final int variant;
    /**
     * Holds a Player for variant 0 and a Function0 for variant 1.
     */
    public final Object target;
    public final Modifier modifier;
    public final int changedBits;
    public final int extraBits;

    public ComposeScreenContent(
            Player player,
            Modifier modifier,
            int changedBits,
            int extraBits) {
        this.variant = 0;
        this.target = player;
        this.modifier = modifier;
        this.changedBits = changedBits;
        this.extraBits = extraBits;
    }

    public ComposeScreenContent(
            Modifier modifier,
            int changedBits,
            int extraBits,
            Function0 onClick,
            int i) {
        this.variant = 1;
        this.modifier = modifier;
        this.changedBits = changedBits;
        this.extraBits = extraBits;
        this.target = onClick;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        int i = 1;

        switch (this.variant) {
            case 0:
                Composer composer = (Composer) o;
                int changed = (Integer) o2;

                Player player = (Player) this.target;
                Modifier modifier = this.modifier;
                int changedBits = this.changedBits;
                int extraBits = this.extraBits;

                // changedBits is an ordinary argument; the flags passed are extraBits with bit 0
                // set, so extraBits 4 gives updateChangedFlags(5).
                PlayerSurfaceKt.a(
                        player,
                        modifier,
                        changedBits,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(extraBits | i));

                return Unit.INSTANCE;

            default:
                Composer composer2 = (Composer) o;
                ((Integer) o2).getClass();

                Modifier modifier2 = this.modifier;
                int changedBits2 = this.changedBits;
                int extraBits2 = this.extraBits;
                Function0 onClick = (Function0) this.target;

                // Both captured ints come first as ordinary arguments, the flags are fixed at
                // updateChangedFlags(7), and the modifier and callback come after the composer.
                PostViewsButtonKt.ViewsButtonContent(
                        changedBits2,
                        extraBits2,
                        RecomposeScopeImplKt.updateChangedFlags(7),
                        composer2,
                        modifier2,
                        onClick);

                return Unit.INSTANCE;
        }
    }
}

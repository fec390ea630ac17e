/*
 * Places one Placeable through Placeable.PlacementScope.g at invoke time. It uses either the
 * stored integers as given or, in mode 1, an offset computed from them and the placeable.
 */
package unnamed;

import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;

public final class PlacementLambda implements Function1 {
    /**
     * Mode 1 selects the computed offset; 0 and every other value pass the stored integers
     * straight through.
     */
    public final int mode;
    public final Placeable $placeable;
    public final int $targetHeight;
    public final int $targetWidth;

    public PlacementLambda(final Placeable placeable, final int $targetWidth, final int $targetHeight, final int mode) {
        this.mode = mode;
        this.$placeable = placeable;
        this.$targetWidth = $targetWidth;
        this.$targetHeight = $targetHeight;
    }

    /**
     * This constructor always produces mode 1.
     */
    public PlacementLambda(final int targetWidth, final int targetHeight, final Placeable placeable) {
        this.mode = 1;
        this.$targetWidth = targetWidth;
        this.$placeable = placeable;
        this.$targetHeight = targetHeight;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (this.mode) {
            default: {
                Placeable.PlacementScope.g((Placeable.PlacementScope) o, this.$placeable, this.$targetWidth, this.$targetHeight);
                return Unit.INSTANCE;
            }
            case 0: {
                Placeable.PlacementScope.g((Placeable.PlacementScope) o, this.$placeable, this.$targetWidth, this.$targetHeight);
                return Unit.INSTANCE;
            }
            case 1: {
                // Centers the placeable inside the target size
                final Placeable.PlacementScope scope = (Placeable.PlacementScope) o;
                final Placeable placeable = this.$placeable;
                final int width = placeable.a;
                // Dividing by 2.0F keeps the half before MathKt.b turns it into an int. A target
                // of 100 with placeable.a of 41 gives 29.5. A placeable larger than the target,
                // such as 120 against 80, gives a negative value, -20.0.
                final int x = MathKt.b((this.$targetWidth - width) / 2.0F);
                final int height = placeable.b;
                Placeable.PlacementScope.g(scope, placeable, x, MathKt.b((this.$targetHeight - height) / 2.0F));
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Composes one of three placeholder composables again with a stored Modifier and two captured
 * masks. v chooses which: 0 gives FillParentLoader, 1 gives ViewsIconWithCount, and any other
 * value gives PriceSkeleton. invoke reads the Composer from its first argument.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.galnelio.core_common.compose.FillParentLoaderKt;
import ru.galnelio.feature_subscriptions_impl.ui.price.PriceSkeletonKt;
import ru.galnelio.osnova.view.widget.postMenu.views.PostViewsButtonKt;

public final class LoaderPlaceholderLambda implements Function2 {
    public final Modifier modifier;
    public final int changedFlags;
    public final int defaultFlags;
    public final int v;


    public LoaderPlaceholderLambda(Modifier modifier, int changedFlags, int defaultFlags, int v) {
        this.v = v;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }


    @Override
    public final Object invoke(Object p0, Object p1) {
        int v = this.v;
        Composer composer = (Composer) p0;
        switch (v) {
            case 1:
                // For v 1 the masks swap roles: defaultFlags gets the lowest bit set and is
                // normalised, while changedFlags goes through raw as the first argument.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags | 1);
                PostViewsButtonKt.ViewsIconWithCount(this.changedFlags, changed, composer, this.modifier);
                break;
            case 0:
                // For v 0 and the default branch, changedFlags gets the lowest bit set and is
                // normalised, while defaultFlags passes unchanged; the argument order is mask,
                // mask, composer, modifier.
                FillParentLoaderKt.FillParentLoader(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags, composer, this.modifier);
                break;
            default:
                PriceSkeletonKt.PriceSkeleton(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags, composer, this.modifier);
        }

        // Every branch reaches this return, so invoke always yields Unit.
        return Unit.INSTANCE;
    }
}

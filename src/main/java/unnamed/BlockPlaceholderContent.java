/*
 * Composable content lambda, called by the Compose runtime with a Composer and a changed-flags
 * int, that draws one of ten fixed composables with the stored modifier. The choice depends only
 * on mode. Every branch passes a constant through RecomposeScopeImplKt.updateChangedFlags instead
 * of the incoming int, and every branch returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.galnelio.core_common.compose.toolbar.model.ToolbarLoadingItemKt;
import ru.galnelio.feature_achievements.component.AchievementPreviewLoaderKt;
import ru.galnelio.feature_post.ui.block.AudioBlockKt;
import ru.galnelio.feature_post.ui.block.DividerBlockKt;
import ru.galnelio.feature_post.ui.block.SpotifyBlockKt;
import ru.galnelio.feature_post.ui.block.YaMusicBlockKt;
import ru.galnelio.feature_post.ui.component.DatesMenuKt;
import ru.galnelio.feature_subscriptions_impl.mvvm.plusmore.component.PlusMorePricingSkeletonKt;
import ru.galnelio.osnova.view.widget.blocks.showMore.ShowMoreKt;
import ru.galnelio.osnova.view.widget.postMenu.views.PostViewsButtonKt;

public final class BlockPlaceholderContent implements Function2 {
    public final Modifier modifier;
    public final int mode;

    /**
     * Only the modifier and mode are kept; invoke picks the composable from mode alone.
     */
    public BlockPlaceholderContent(Modifier modifier, int i, int mode) {
        this.mode = mode;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        Unit unit = Unit.INSTANCE;
        // Modes 0 through 8 each map to one composable. In the branches that pass four arguments,
        // the trailing 0 is passed as a literal.
        switch (this.mode) {
            case 0:
                // A value of 1 sets the lowest bit of the changed mask, which Compose uses to
                // force the restarted call to recompose rather than skip.
                AchievementPreviewLoaderKt.AchievementPreviewLoader(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
                return unit;

            case 1:
                // This branch passes 49 instead of 1. It still goes through updateChangedFlags
                // like the other branches.
                AudioBlockKt.CounterBadge(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(49), 0);
                return unit;

            case 2:
                DatesMenuKt.DatesMenuBackground(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;

            case 3:
                DividerBlockKt.DividerBlock(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;

            case 4:
                // This branch passes 7 instead of 1.
                PlusMorePricingSkeletonKt.PlusMorePricingSkeleton(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return unit;

            case 5:
                PostViewsButtonKt.LoadingIndicator(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
                return unit;

            case 6:
                ShowMoreKt.showMore(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;

            case 7:
                SpotifyBlockKt.SpotifyBlock(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;

            case 8:
                ToolbarLoadingItemKt.ToolbarLoadingItem(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
                return unit;

            // Any mode outside 0 to 8, including negative values, reaches this branch and draws
            // YaMusicBlock.
            default:
                YaMusicBlockKt.YaMusicBlock(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
        }
    }
}

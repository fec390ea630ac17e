/*
 * Adapts one of three composable calls to a two-argument function that takes the Composer first
 * and an Integer second. The variant field picks the target: 0 calls HeaderSubtitle with a
 * Function0, 1 calls Price with a PriceState, and any other value calls TitleBlock with an
 * AnnotatedString. In every branch the stored modifier and flag pass through unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.galnelio.feature_post.ui.block.TitleBlockKt;
import ru.galnelio.feature_post.ui.component.HeaderSubtitleKt;
import ru.galnelio.feature_subscriptions_impl.ui.price.PriceKt;
import ru.galnelio.feature_subscriptions_impl.ui.price.PriceState;

public final class ComposeContentLambda5 implements Function2 {

    public final int variant;

    public final Modifier modifier;

    /**
     * Its runtime type must match the variant, because invoke casts it to Function0, PriceState or
     * AnnotatedString; a mismatch throws ClassCastException.
     */
    public final Object value;

    public final boolean flag;

    /**
     * The int i is not stored; only i2 is kept as the variant.
     */
    public ComposeContentLambda5(Modifier modifier, Object value, boolean z, int i, int i2) {
        this.variant = i2;
        this.modifier = modifier;
        this.value = value;
        this.flag = z;
    }

    /**
     * Always builds variant 0, so value must be the HeaderSubtitle callback.
     */
    public ComposeContentLambda5(Modifier modifier, boolean z, Function0 value, int i) {
        this.variant = 0;
        this.modifier = modifier;
        this.flag = z;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                ((Integer) obj2).getClass();
                // HeaderSubtitle takes the flags and Composer first, while Price and TitleBlock
                // take them last.
                HeaderSubtitleKt.HeaderSubtitle(RecomposeScopeImplKt.updateChangedFlags(1), (Composer) obj, this.modifier, (Function0) this.value, this.flag);
                return Unit.INSTANCE;
            case 1:
                ((Integer) obj2).getClass();
                PriceKt.Price(this.modifier, (PriceState) this.value, this.flag, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).getClass();
                TitleBlockKt.TitleBlock(this.modifier, (AnnotatedString) this.value, this.flag, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}

/*
 * Captures everything the PlusMoreScreen composable needs so it can be called later as a
 * two-argument lambda taking a Composer and an Integer. Each invoke passes the stored pricing
 * state, period type, product list, texts, flags and five callbacks unchanged to
 * PlusMoreScreenKt.PlusMoreScreen. The arguments go in the order the fields are stored, and the
 * call returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.galnelio.core_common.compose.list.ImmutableList;
import ru.galnelio.feature_subscriptions_impl.model.SubscriptionUi$PeriodType;
import ru.galnelio.feature_subscriptions_impl.mvvm.plusmore.PlusMoreScreenKt;
import ru.galnelio.feature_subscriptions_impl.mvvm.plusmore.PlusMoreViewModel;

public final class PlusMoreScreenComposable implements Function2 {

    public final PlusMoreViewModel.PricingState previewState;

    public final SubscriptionUi$PeriodType periodType;

    public final ImmutableList products;

    public final String title;

    public final boolean showBadge;

    public final String subtitle;

    public final boolean selected;

    public final Function0 onBackClick;

    public final Function0 onBuyClick;

    public final Function0 onTermsClick;

    public final Function0 onRestoreClick;

    public final Function0 onDismissClick;

    /**
     * Arguments are stored in the same order as they are later passed to PlusMoreScreen, so a
     * change to that screen's parameters has to be made both here and in invoke.
     */
    public PlusMoreScreenComposable(PlusMoreViewModel.PricingState pricingState, SubscriptionUi$PeriodType periodType, ImmutableList immutableList, String str, boolean showBadge, String str2, boolean selected, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, int changed) {
        this.previewState = pricingState;
        this.periodType = periodType;
        this.products = immutableList;
        this.title = str;
        this.showBadge = showBadge;
        this.subtitle = str2;
        this.selected = selected;
        this.onBackClick = function0;
        this.onBuyClick = function02;
        this.onTermsClick = function03;
        this.onRestoreClick = function04;
        this.onDismissClick = function05;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a Composer fails this cast with ClassCastException before
        // anything is drawn.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags handed to PlusMoreScreen always come from RecomposeScopeImplKt.updateChangedFlags(1), whatever
        // the incoming integer was.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        Function0 function0 = this.onBackClick;
        Function0 function02 = this.onBuyClick;
        Function0 function03 = this.onTermsClick;
        Function0 function04 = this.onRestoreClick;
        // The Composer is passed on so PlusMoreScreen emits its content into the current
        // composition.
        PlusMoreScreenKt.PlusMoreScreen(this.previewState, this.periodType, this.products, this.title, this.showBadge, this.subtitle, this.selected, function0, function02, function03, function04, this.onDismissClick, composer, changedFlags);
        // Returning Unit.INSTANCE satisfies the Object result of Function2, as a Unit-returning
        // Kotlin lambda would.
        return Unit.INSTANCE;
    }
}

/*
 * Holds every argument of GiftPlusScreenKt.GiftPlusContent so the screen can be composed again
 * later with the same values. When invoked with a Composer, it forwards all ten captured values in
 * the order the callee expects.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.galnelio.core_common.compose.list.ImmutableList;
import ru.galnelio.feature_avatar.view.Avatar;
import ru.galnelio.feature_subscriptions_impl.mvvm.giftPlus.GiftPlusScreenKt;
import ru.galnelio.feature_subscriptions_impl.ui.price.PriceGroupState;

public final class GiftPlusScreenContent implements Function2 {
    public final Avatar avatar;
    public final boolean enabled;
    public final Integer count;
    public final Function0 onBuy;
    public final Function0 onClick;
    public final Function0 onDismiss;
    public final Function1 onSelect;
    public final PriceGroupState priceState;
    public final ImmutableList items;
    public final String title;

    /**
     * Parameter order differs from field order. The title is the second argument, and the
     * callbacks arrive as onClick, onBuy, onSelect (the only Function1) and then onDismiss.
     */
    public GiftPlusScreenContent(Avatar avatar, String string, PriceGroupState priceGroupState, ImmutableList immutableList, Integer count, boolean enabled, Function0 function0, Function0 function02, Function1 function1, Function0 function03, int changed) {
        this.avatar = avatar;
        this.title = string;
        this.priceState = priceGroupState;
        this.items = immutableList;
        this.count = count;
        this.enabled = enabled;
        this.onClick = function0;
        this.onBuy = function02;
        this.onSelect = function1;
        this.onDismiss = function03;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Number)object2).intValue();
        // The changed flags passed here come from the constant 1, not from the incoming integer,
        // which is read and then ignored.
        GiftPlusScreenKt.GiftPlusContent(this.avatar, this.title, this.priceState, this.items, this.count, this.enabled, this.onClick, this.onBuy, this.onSelect, this.onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}

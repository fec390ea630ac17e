/*
 * Binds a promo listener and item id into a one-argument callback. Variant 0 expects a Point and
 * forwards it to onPointEvent; any other variant expects a View and forwards it to onViewClick.
 */
package unnamed;

import android.graphics.Point;
import android.view.View;

import kotlin.jvm.functions.Function1;

import ru.galnelio.feature_promo.ui.PromoListItem;

public final class PromoItemCallback implements Function1 {

    public final int variant;

    public final PromoListItem.Listener listener;

    public final long id;

    public PromoItemCallback(PromoListItem.Listener listener, long j, int i) {
        this.variant = i;
        this.listener = listener;
        this.id = j;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                long itemId = this.id;
                Point point = (Point) obj;
                // Whatever the ViewHolder helper returns becomes the callback's result; an
                // argument of the wrong type throws ClassCastException.
                return PromoListItem.ViewHolder.onPointEvent(this.listener, itemId, point);
            default:
                long itemId2 = this.id;
                View view = (View) obj;
                return PromoListItem.ViewHolder.onViewClick(this.listener, itemId2, view);
        }
    }
}

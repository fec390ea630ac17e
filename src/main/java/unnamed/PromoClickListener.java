/*
 * Sends a click on a promo list item to one of two static ViewHolder handlers, passing the stored
 * listener and the clicked view. Kind 0 calls onCreateTapClick, and every other kind calls
 * onCloseClick.
 */
package unnamed;

import android.view.View;

import ru.galnelio.feature_promo.ui.PromoListItem;

public final class PromoClickListener implements View.OnClickListener {

    public final PromoListItem.Listener listener;

    /**
     * Only 0 is singled out, so any nonzero value works as the close handler.
     */
    public final int kind;

    public PromoClickListener(PromoListItem.Listener listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        int k = this.kind;
        PromoListItem.Listener listener2 = this.listener;
        switch (k) {
            case 0: {
                PromoListItem.ViewHolder.onCreateTapClick(listener2, view);
                break;
            }
            default: {
                PromoListItem.ViewHolder.onCloseClick(listener2, view);
            }
        }
    }
}

/*
 * Sends a click on a promo list item to one of five static ViewHolder redirect methods, each given
 * the stored listener, the item id and the clicked view.
 */
package unnamed;

import android.view.View;

import ru.galnelio.feature_promo.ui.PromoListItem;

public final class PromoListClickListener implements View.OnClickListener {
    public final int mode;
    public final PromoListItem.Listener listener;
    public final long itemId;

    public PromoListClickListener(PromoListItem.Listener listener, long itemId, int mode) {
        this.mode = mode;
        this.listener = listener;
        this.itemId = itemId;
    }

    @Override
    public final void onClick(View view) {
        // Modes 0 and 1 go to the author redirects, 2 and 3 go to the topic redirects, and every
        // other value, such as 4 or -1, goes to redirectToPost.
        switch (this.mode) {
            case 0:
                PromoListItem.ViewHolder.redirectToAuthor(this.listener, this.itemId, view);
                break;
            case 1:
                PromoListItem.ViewHolder.redirectToAuthorAlt(this.listener, this.itemId, view);
                break;
            case 2:
                PromoListItem.ViewHolder.redirectToTopicAlt(this.listener, this.itemId, view);
                break;
            case 3:
                PromoListItem.ViewHolder.redirectToTopic(this.listener, this.itemId, view);
                break;
            default:
                PromoListItem.ViewHolder.redirectToPost(this.listener, this.itemId, view);
                break;
        }
    }
}

/*
 * Defers a call that takes a target object, an int and a long, and returns whatever that call
 * returns. The id picks one of four comment-profile list-item handleAction methods or, for any
 * other id, Http2Connection.o. All three values are fixed at construction, so each invoke repeats
 * the same call.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import okhttp3.internal.http2.Http2Connection;

import ru.galnelio.osnova.view.listitem.CommentProfileContentDonateListItem;
import ru.galnelio.osnova.view.listitem.CommentProfileContentMediaListItem;
import ru.galnelio.osnova.view.listitem.CommentProfileContentTextListItem;
import ru.galnelio.osnova.view.listitem.CommentProfileHeaderListItem;

public final class ViewHolderBindAction implements Function0 {

    public final int id;

    public final Object target;

    public final int intValue;

    public final long longValue;

    public ViewHolderBindAction(Object target, int intValue, long longValue, int id) {
        this.id = id;
        this.target = target;
        this.intValue = intValue;
        this.longValue = longValue;
    }

    public final Object invoke() {
        switch (this.id) {
            case 0:
                return CommentProfileContentDonateListItem.ViewHolder.handleAction((CommentProfileContentDonateListItem.ViewHolder) this.target, this.intValue, this.longValue);
            case 1:
                // Case 1 casts the target to the media item's Listener rather than a ViewHolder,
                // unlike the other list-item cases, so it must be built with a listener.
                return CommentProfileContentMediaListItem.ViewHolder.handleAction((CommentProfileContentMediaListItem.Listener) this.target, this.intValue, this.longValue);
            case 2:
                return CommentProfileContentTextListItem.ViewHolder.handleAction((CommentProfileContentTextListItem.ViewHolder) this.target, this.intValue, this.longValue);
            case 3:
                return CommentProfileHeaderListItem.ViewHolder.handleAction((CommentProfileHeaderListItem.ViewHolder) this.target, this.intValue, this.longValue);
            default:
                return Http2Connection.o((Http2Connection) this.target, this.intValue, this.longValue);
        }
    }
}

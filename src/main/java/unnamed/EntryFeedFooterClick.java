/*
 * Click handler for a feed entry footer, where kind decides which listener call is made with the
 * item's entry data.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.galnelio.osnova.view.listitem.entry.feed.EntryFeedFooterListItem;

public final class EntryFeedFooterClick implements Function0 {
    public final int kind;
    public final EntryFeedFooterListItem item;

    public EntryFeedFooterClick(EntryFeedFooterListItem entryFeedFooterListItem, int kind) {
        this.kind = kind;
        this.item = entryFeedFooterListItem;
    }

    @Override
    public final Object invoke() {
        // Kind 0 reports an author click with both the entry id and the author id. Every other
        // kind reports a plain entry click with the entry id alone, read from the item at the
        // moment of the click.
        switch (this.kind) {
            case 0:
                EntryFeedFooterListItem entryFeedFooterListItem = this.item;
                entryFeedFooterListItem.listener.onEntryAuthorClick(entryFeedFooterListItem.entry.getId(), entryFeedFooterListItem.entry.getAuthorId());
                return Unit.INSTANCE;
            default:
                EntryFeedFooterListItem entryFeedFooterListItem2 = this.item;
                entryFeedFooterListItem2.listener.onEntryClick(entryFeedFooterListItem2.entry.getId());
                return Unit.INSTANCE;
        }
    }
}

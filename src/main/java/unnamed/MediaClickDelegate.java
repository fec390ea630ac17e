/*
 * Forwards a view click to EntryFeedContentListItem.ViewHolder.onMediaClick with the holder it was
 * created for, implementing both MediaClickListener and MediaPlayButtonClickListener with one
 * onClick.
 */
package unnamed;

import android.view.View;

import ru.galnelio.osnova.view.listitem.entry.feed.EntryFeedContentListItem;
import ru.galnelio.osnova.view.widget.media.MediaClickListener;
import ru.galnelio.osnova.view.widget.media.MediaPlayButtonClickListener;

public final class MediaClickDelegate implements MediaClickListener, MediaPlayButtonClickListener {
    public final EntryFeedContentListItem.ViewHolder holder;

    public MediaClickDelegate(EntryFeedContentListItem.ViewHolder viewHolder) {
        this.holder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        EntryFeedContentListItem.ViewHolder.onMediaClick(this.holder, view);
    }
}

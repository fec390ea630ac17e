/*
 * Handles two kinds of clicks on a VideoView chosen by type. One is a play-button click, which
 * either starts playback in the view or defers to a feed list item; the other is a general click
 * passed to VideoView.handleClick.
 */
package unnamed;

import android.view.View;

import ru.galnelio.osnova.view.listitem.entry.feed.EntryFeedContentListItem;
import ru.galnelio.osnova.view.widget.media.MediaItem;
import ru.galnelio.osnova.view.widget.media.MediaPlayButtonClickListener;
import ru.galnelio.osnova.view.widget.media.VideoView;

public final class VideoViewClickListener implements View.OnClickListener {
    public final int type;
    public final VideoView videoView;

    public VideoViewClickListener(VideoView videoView, int type) {
        this.type = type;
        this.videoView = videoView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                MediaPlayButtonClickListener mediaPlayButtonClickListener = this.videoView.playButtonClickListener;
                // Without a play-button listener the view starts playback itself. With one, the
                // listener must be a MediaClickDelegate, and its view holder receives the view's
                // current media item.
                if (mediaPlayButtonClickListener == null) {
                    this.videoView.startPlayback();
                    return;
                } else {
                    MediaItem mediaItem = this.videoView.mediaItem;
                    EntryFeedContentListItem.ViewHolder.onMediaClick(((MediaClickDelegate) mediaPlayButtonClickListener).viewHolder, mediaItem);
                    return;
                }
            default:
                VideoView.handleClick(this.videoView);
                return;
        }
    }
}

/*
 * Forwards long clicks on a comment's media and hyperlinks to the listener installed on a
 * CommentContentMediaView. A hyperlink long click goes from that listener through its binder and
 * manager to an EntryModel. It then launches a coroutine in the model's ViewModel scope, so the
 * work ends when that scope is cancelled. Media long clicks go to the listener's own
 * onMediaLongClick. Both paths read the listener at click time, so a listener set or cleared after
 * construction takes effect, and a null listener makes the click do nothing.
 */
package unnamed;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import ru.galnelio.feature_text_parser_api.listener.OnHyperlinkLongClickListener;
import ru.galnelio.feature_text_parser_api.model.Hyperlink;
import ru.galnelio.osnova.mvvm.model.entry.EntryModel;
import ru.galnelio.osnova.mvvm.model.entry.EntryModel$InternalItemsManager$commentsListener$1;
import ru.galnelio.osnova.mvvm.model.entry.EntryModel$InternalItemsManager$commentsListener$1$onLinkLongClick$$inlined$launchOnScope$default$1;
import ru.galnelio.osnova.view.listitem.comment.binder.CommentViewBinder$mediaViewListener$1;
import ru.galnelio.osnova.view.listitem.comment.view.CommentContentMediaView;
import ru.galnelio.osnova.view.widget.media.MediaItem;
import ru.galnelio.osnova.view.widget.media.MediaLongClickListener;

public final class CommentMediaListener implements OnHyperlinkLongClickListener, MediaLongClickListener {
    public final int mode;
    public final CommentContentMediaView mediaView;

    public CommentMediaListener(CommentContentMediaView commentContentMediaView, int i) {
        this.mode = i;
        this.mediaView = commentContentMediaView;
    }

    @Override // ru.galnelio.feature_text_parser_api.listener.OnHyperlinkLongClickListener
    public final void onHyperlinkLongClick(Hyperlink hyperlink) {
        int i = CommentContentMediaView.defaultValue;
        CommentContentMediaView.Listener listener = this.mediaView.listener;
        if (listener != null) {
            // The casts require the listener to be the comment binder's media listener whose
            // manager is the entry model's comments listener; any other Listener implementation
            // throws ClassCastException here.
            EntryModel entryModel = ((EntryModel$InternalItemsManager$commentsListener$1) ((CommentViewBinder$mediaViewListener$1) listener).binder.manager).model;
            EntryModel$InternalItemsManager$commentsListener$1$onLinkLongClick$$inlined$launchOnScope$default$1 default1 = new EntryModel$InternalItemsManager$commentsListener$1$onLinkLongClick$$inlined$launchOnScope$default$1(null, entryModel, hyperlink);
            EmptyCoroutineContext emptyCoroutineContext = EmptyCoroutineContext.INSTANCE;
            CoroutineStart coroutineStart = CoroutineStart.DEFAULT;
            // The coroutine is launched with an empty context and default start, so it is
            // scheduled at once and this method returns before the long-click handling finishes.
            BuildersKt.b(ViewModelKt.a(entryModel), emptyCoroutineContext, coroutineStart, default1);
        }
    }

    @Override // ru.galnelio.osnova.view.widget.media.MediaLongClickListener
    public final void onMediaLongClick(MediaItem mediaItem) {
        int i = this.mode;
        CommentContentMediaView commentContentMediaView = this.mediaView;
        // Every mode forwards a non-null item to the same listener in the same way, so mode does
        // not change the outcome.
        switch (i) {
            case 1:
                // A null media item never reaches the listener.
                if (mediaItem != null) {
                    CommentContentMediaView.Listener listener = commentContentMediaView.listener;
                    if (listener != null) {
                        ((CommentViewBinder$mediaViewListener$1) listener).onMediaLongClick(mediaItem);
                    }
                } else {
                    int i2 = CommentContentMediaView.defaultValue;
                }
                break;
            case 2:
                if (mediaItem != null) {
                    CommentContentMediaView.Listener listener2 = commentContentMediaView.listener;
                    if (listener2 != null) {
                        ((CommentViewBinder$mediaViewListener$1) listener2).onMediaLongClick(mediaItem);
                    }
                } else {
                    int i3 = CommentContentMediaView.defaultValue;
                }
                break;
            default:
                if (mediaItem != null) {
                    CommentContentMediaView.Listener listener3 = commentContentMediaView.listener;
                    if (listener3 != null) {
                        ((CommentViewBinder$mediaViewListener$1) listener3).onMediaLongClick(mediaItem);
                    }
                } else {
                    int i4 = CommentContentMediaView.defaultValue;
                }
                break;
        }
    }
}

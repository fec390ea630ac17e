/*
 * Routes two user actions on an entry to the entry model's view-model scope. A click on the
 * original post carries its integer id, and a long click on a hyperlink carries the hyperlink
 * itself. Each handler only hands a block to BuildersKt.b and returns; the model both handlers use
 * is fixed at construction.
 */
package ru.galnelio.osnova.mvvm.model.entry;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import ru.galnelio.feature_post.view.OriginalPostView;
import ru.galnelio.feature_text_parser_api.listener.OnHyperlinkLongClickListener;
import ru.galnelio.feature_text_parser_api.model.Hyperlink;

public final class EntryOriginalPostListener implements OriginalPostView.Listener, OnHyperlinkLongClickListener {
    public final EntryModel model;
    
    public EntryOriginalPostListener(EntryModel model) {
        super();
        this.model = model;
    }
    
    public void onOriginalPostClick(int postId) {
        EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;
        CoroutineStart start = CoroutineStart.DEFAULT;
        EntryModel model = this.model;
        // Empty context and default start, with the block tied to the model's view-model scope, so
        // the post id and model travel inside the block.
        BuildersKt.b(ViewModelKt.getViewModelScope(model), context, start,
                new EntryModel$InternalItemsManager$originalPostListener$lambda$0$$inlined$launchOnScope$default$1(postId,
                null, model));
    }
    
    @Override
    public void onHyperlinkLongClick(Hyperlink hyperlink) {
        EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;
        CoroutineStart start = CoroutineStart.DEFAULT;
        EntryModel model = this.model;
        // Same hand-off as the post click, passing the hyperlink and model instead of an id.
        BuildersKt.b(ViewModelKt.getViewModelScope(model), context, start,
                new EntryModel$InternalItemsManager$onHyperlinkLongClickListener$lambda$0$$inlined$launchOnScope$default$1(null,
                model, hyperlink));
    }
}

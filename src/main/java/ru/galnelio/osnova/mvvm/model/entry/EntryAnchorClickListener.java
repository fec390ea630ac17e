/*
 * Handles a click on an in-text anchor link by looking up the anchor's name in the items manager's
 * position map. When that lookup gives a nonzero position, it passes the position and the entry
 * model to BuildersKt.b together with the model's view-model scope. The manager supplies the
 * lookup table and the model supplies the scope, and both are fixed at construction.
 */
package ru.galnelio.osnova.mvvm.model.entry;

import androidx.lifecycle.ViewModelKt;

import java.util.HashMap;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import ru.galnelio.feature_text_parser_api.listener.OnAnchorClickListener;
import ru.galnelio.feature_text_parser_api.model.Hyperlink;

public final class EntryAnchorClickListener implements OnAnchorClickListener {
    public final EntryModel.InternalItemsManager manager;
    public final EntryModel model;
    
    public EntryAnchorClickListener(EntryModel.InternalItemsManager manager, EntryModel model) {
        super();
        this.manager = manager;
        this.model = model;
    }
    
    public final void onAnchorClick(Hyperlink.Anchor hyperlink) {
        HashMap anchorPositions = manager.anchorPositions;
        // An empty map means no anchor positions are known, so the click does nothing.
        if (!anchorPositions.isEmpty()) {
            // A name absent from the map gives null, which becomes 0 below, so an unknown anchor
            // and a stored position of 0 are handled the same way.
            Integer position = (Integer) anchorPositions.get(hyperlink.name);
            int intValue;
            if (position != null) {
                intValue = position;
            } else {
                intValue = 0;
            }
            // Zero means the anchor has no known position
            if (intValue != 0) {
                EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;
                CoroutineStart start = CoroutineStart.DEFAULT;
                EntryModel model = this.model;
                // The block goes to BuildersKt.b with an empty context and default start, tied to
                // the model's view-model scope.
                BuildersKt.b(ViewModelKt.getViewModelScope(model), context, start,
                        new EntryModel$InternalItemsManager$onAnchorClickListener$lambda$0$$inlined$launchOnScope$default$1(intValue,
                        null, model));
            }
        }
    }
}

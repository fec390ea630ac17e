/*
 * Loader source whose fetch builds a single sorting list item from the timeline's current state:
 * the selected sorting, the available values and the given listener. It passes that item to
 * CollectionsKt.K and returns the result. Both fetch arguments are ignored, so each call reflects
 * the state at that moment.
 */
package ru.galnelio.osnova.mvvm.model.homechild;

import kotlin.collections.CollectionsKt;

import ru.galnelio.core_recyclerview.adapter.ListItem;
import ru.galnelio.osnova.db.pojo.EntryPojoMini;
import ru.galnelio.osnova.loader.LoaderSource;
import ru.galnelio.osnova.view.listitem.FeedSortingListItem;

public final class FeedSortingSource extends LoaderSource<EntryPojoMini, ListItem> {
    public final StateFlowTimeline timeline;
    public final HomeChildModel$feedSortingItemListener$1 listener;
    
    public FeedSortingSource(StateFlowTimeline timeline, HomeChildModel$feedSortingItemListener$1 listener) {
        super();
        this.timeline = timeline;
        this.listener = listener;
    }
    
    @Override
    public final int getDefaultPosition() {
        return 0;
    }
    
    @Override
    public final Object fetch(Object prev, Object next) {
        StateFlowTimeline timeline = this.timeline;
        // The values collection is copied into a new String array, and an empty collection yields
        // an empty array.
        return CollectionsKt.K(new FeedSortingListItem(timeline.getState().sorting.current,
                (String[]) timeline.getState().sorting.values.toArray(new String[0]), listener));
    }
}

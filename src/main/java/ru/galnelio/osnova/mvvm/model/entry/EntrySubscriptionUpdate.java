/*
 * Applies a new subscription flag to the current entry's author, then hands the entry and a
 * rebuilt item list to the model's live data holders. If the entry or its author is null, the flag
 * is not stored, but the item list is still rebuilt and handed on.
 */
package ru.galnelio.osnova.mvvm.model.entry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.galnelio.osnova.db.entities.DBSubsite;
import ru.galnelio.osnova.db.pojo.EntryPOJO;
import ru.galnelio.osnova.models.AdapterItems;

public final class EntrySubscriptionUpdate implements Function0 {
    public final EntryModel model;
    public final boolean subscribed;


    public EntrySubscriptionUpdate(EntryModel model, boolean subscribed) {
        this.model = model;
        this.subscribed = subscribed;
    }

    @Override
    public final Object invoke() {
        EntryModel model = this.model;
        EntryPOJO entry = model.entry;
        EntryModel.InternalItemsManager manager = model.itemsManager;
        if (entry != null) {
            DBSubsite author = entry.getAuthor();
            if (author != null) {
                author.setSubscribedToNewPosts(subscribed);
            }
        }

        // Skipped when no entry is loaded.
        EntryPOJO currentEntry = model.entry;
        if (currentEntry != null) {
            model.entryLiveData.i(currentEntry);
        }

        // Post items are rebuilt before getItems is read on the next line, so the list handed on
        // includes them.
        manager.addPostItems();
        model.itemsLiveData.i(new AdapterItems(manager.getItems(), 0, 12));
        return Unit.INSTANCE;
    }
}

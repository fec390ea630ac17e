/*
 * Copies subscription flags from each emitted subsite onto the current entry's author, republishes
 * the entry, then rebuilds post items and pushes a new adapter list.
 */
package ru.galnelio.osnova.mvvm.model.entry

import kotlinx.coroutines.flow.FlowCollector
import ru.galnelio.osnova.db.entities.DBSubsite
import ru.galnelio.osnova.models.AdapterItems

class SubscriptionCollector(
    private val model: EntryModel
) : FlowCollector<DBSubsite> {
    override suspend fun emit(value: DBSubsite) {
        val subsite = value
        val entry = model.entry
        val manager = model.itemsManager

        entry?.author?.isSubscribed = subsite.isSubscribed
        entry?.author?.isSubscribedToNewPosts = subsite.isSubscribedToNewPosts

        if (entry != null) model.entryLiveData.value = entry

        // This runs even when entry is null, so the list still refreshes.
        manager.addPostItems()
        model.adapterItemsData.value = AdapterItems(manager.getItems())
    }
}

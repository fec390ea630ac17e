/*
 * Replaces the cached entry's reaction counters with a new list and republishes the entry and all
 * adapter items.
 */
package ru.galnelio.osnova.mvvm.model.entry

import ru.galnelio.osnova.db.entities.ReactionCounterDb
import ru.galnelio.osnova.models.AdapterItems

class ReactionCountersObserver(private val entryModel: EntryModel) {
    suspend operator fun invoke(reactionCounters: List<ReactionCounterDb>) {
        // When no entry is loaded, entry stays null and only the items are republished.
        val it = entryModel.entry?.copy(reactionCounters = reactionCounters)
        entryModel.entry = it
        it?.let { entryModel.entryLiveData.value = it }
        entryModel.itemsLiveData.value = AdapterItems(entryModel.itemsManager.items(), 0)
    }
}

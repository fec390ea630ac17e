package ru.galnelio.osnova.mvvm.model

import androidx.lifecycle.LiveDataScope
import ru.galnelio.osnova.db.pojo.EntryPojoMini

/**
 * Feeds the LiveData that the loader's repository holds for its entries tag into this builder
 * scope.
 */
internal suspend fun LiveDataScope<List<EntryPojoMini>>.emitEntries(
    loader: SubsiteEntriesModel.DataLoader
) {
    with(loader) {
        // emitSource replaces any source emitted earlier in this scope, so only the latest one
        // stays attached.
        emitSource(entriesRepo.entriesLiveData(entriesTag))
    }
}

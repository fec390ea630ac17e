/*
 * Runs the entry-loaded step on the main dispatcher, so that all of its view model writes happen
 * on the main thread.
 */
package ru.galnelio.osnova.mvvm.model.entry

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class EntryModelLoadingEntry(
    private val model: EntryModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val viewModel = model
        withContext(Dispatchers.Main) {
            EntryModelLoadingEntryInner(viewModel).invoke(this)
        }
    }
}

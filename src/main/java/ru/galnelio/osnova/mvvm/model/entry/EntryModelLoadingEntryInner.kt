/*
 * Runs once the entry has loaded. It adds the post items, publishes them with a NORMAL view state,
 * republishes the entry and starts loading comments. It then runs any pending action; any
 * exception on this path is logged and swallowed.
 */
package ru.galnelio.osnova.mvvm.model.entry

import kotlinx.coroutines.CoroutineScope
import ru.galnelio.osnova.models.AdapterItems
import ru.galnelio.osnova.mvvm.BaseViewModel
import timber.log.Timber

internal class EntryModelLoadingEntryInner(
    private val model: EntryModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val viewModel = model
        val manager = viewModel.itemsManager
        try {
            // The loading flag is cleared before the post items are added and published.
            manager.isEntryLoading = false
            manager.addPostItems()
            viewModel.items.value = AdapterItems(manager.getItems(), 0)
            viewModel.viewState.value = BaseViewModel.State.NORMAL to null
            viewModel.entry?.let { viewModel.entryData.value = it }
            viewModel.loadComments(false)
            // The pending action runs only after `loadComments` has returned.
            if (viewModel.hasPendingAction) {
                viewModel.runPendingAction()
            }
        } catch (e: Throwable) {
            Timber.e(e)
        }
    }
}

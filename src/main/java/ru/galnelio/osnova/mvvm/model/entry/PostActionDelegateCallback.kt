/*
 * Turns post-action results into EntryModel updates. Favorite changes patch the entry and
 * republish both items and entry, removal navigates back, and snackbar and push-suggestion
 * requests go out through the model's flows. Each callback launches its work in the model's
 * viewModelScope.
 */
package ru.galnelio.osnova.mvvm.model.entry

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.feature_push_dialog.PushSuggestionType
import ru.galnelio.osnova.delegate.postActions.PostActionsDelegate
import ru.galnelio.osnova.models.AdapterItems
import ru.galnelio.osnova.usecase.FaveUseCase

class PostActionDelegateCallback(private val entryModel: EntryModel) : PostActionsDelegate.Callback {

    override fun onAddToFavoriteSuccess(data: FaveUseCase.FavoriteData) {
        entryModel.viewModelScope.launch {
            // The entry is changed in place, so both LiveData posts below must follow these
            // assignments to show the new favorite state.
            entryModel.entry?.favorited = data.isAddedToFavorite
            entryModel.entry?.counters?.favorites = data.count
            entryModel.itemsLiveData.value = AdapterItems(items = entryModel.itemsManager.currentItems())
            // With no entry loaded, items are still republished but entryLiveData gets nothing.
            entryModel.entry?.let(entryModel.entryLiveData::setValue)
        }
    }

    override fun onPostRemoved() {
        entryModel.viewModelScope.launch {
            entryModel.navigationEventBus.navigate(ScreenData.Back)
        }
    }

    override fun showSnackbar(items: List<*>) {
        entryModel.viewModelScope.launch {
            entryModel.snackbarItemsFlow.emit(items)
        }
    }

    /**
     * The FAVORITE suggestion is emitted whichever action completed.
     */
    override fun onPostActionCompleted() {
        entryModel.viewModelScope.launch {
            entryModel.pushSuggestionFlow.emit(PushSuggestionType.FAVORITE)
        }
    }
}

/*
 * Holds the state of a filter picker and turns its FilterItem entries into clickable list rows. If
 * the filter has non-empty currentIds, rows are multi-select, with checked flags keyed by row
 * position; otherwise one row is checked, the one whose id equals currentId. A click updates that
 * state, rebuilds every row through refreshItems, and then sends the new state as a one-shot
 * event.
 */
package ru.galnelio.osnova.mvvm.model

import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import ru.galnelio.osnova.adapter.OsnovaItemsManager
import ru.galnelio.osnova.adapter.OsnovaListItem
import ru.galnelio.osnova.ktx.setEvent
import ru.galnelio.osnova.livedata.LiveDataEvent
import ru.galnelio.osnova.mvvm.fragment.FiltersFragment
import ru.galnelio.osnova.sdk.model.FilterItem
import ru.galnelio.osnova.view.listitem.FilterListItem

class FiltersModel @AssistedInject constructor( @Assisted private val filter: FiltersFragment.Filter ): ViewModel() {
    private val itemsManager = ItemsManager()

    val selectedIdLiveData = MutableLiveData<LiveDataEvent<Long?>>()
    val checkedStatesLiveData = MutableLiveData<LiveDataEvent<HashMap<Int, Boolean>>>()
    val itemsLiveData = MutableLiveData<List<OsnovaListItem>>()

    /**
     * Decided once at construction: null or empty currentIds means single-select for the model's
     * lifetime.
     */
    private var multiSelect = !filter.currentIds.isNullOrEmpty()
    private var selectedId = filter.currentId
    private var checkedStates = HashMap<Int, Boolean>()

    init {
        // Each currentIds entry becomes the checked flag for the row at the same index.
        filter.currentIds?.forEachIndexed { index, value -> checkedStates[index] = value }
        refreshItems()
    }

    fun refreshItems() {
        // Rows are rebuilt from scratch each time, and null items produce an empty list.
        itemsManager.setItems(filter.items?.toList() ?: emptyList())
        itemsLiveData.value = itemsManager.getListItems()
    }

    @AssistedFactory
    interface Factory {
        fun create(filter: FiltersFragment.Filter): FiltersModel
    }

    private inner class ItemsManager: OsnovaItemsManager() {
        private val items = ArrayList<FilterListItem>()

        override fun buildItems(): List<OsnovaListItem> {
            expandItem(0)
            return items
        }

        fun setItems(items: List<FilterItem>) {
            // Clearing first keeps repeated refreshes from duplicating rows.
            this.items.clear()

            items.forEachIndexed { index, item ->
                val title = item.title.toString()
                val isChecked = if (multiSelect) {
                    // A position missing from the map counts as unchecked.
                    checkedStates[index] == true
                } else {
                    // For example, with currentId 5 only rows whose item id is 5 are checked.
                    item.id == selectedId
                }

                val data = FilterListItem.Data(title = title, isChecked = isChecked)
                val layout = FilterListItem(data).apply {
                    this.onClickListener = { onItemClick(index, item, it) }
                }

                this.items.add(layout)
            }
        }

        private fun onItemClick(position: Int, filter: FilterItem, view: View) {
            if (multiSelect) {
                val isChecked = checkedStates[position] == true

                // Toggles the flag, so a never-touched position becomes true on its first click.
                checkedStates[position] = !isChecked

                // Rows are rebuilt before the event is sent, so the list already shows the new
                // state when observers react.
                refreshItems()
                setEvent(checkedStatesLiveData, checkedStates)
            } else {
                selectedId = filter.id

                refreshItems()
                setEvent(selectedIdLiveData, selectedId)
            }
        }
    }
}

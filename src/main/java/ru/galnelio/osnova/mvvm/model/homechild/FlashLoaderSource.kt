/*
 * Builds the list items for a hot-entry block from a hot-entry LiveData, which it also registers
 * as its only trigger. When that LiveData holds an entry and the current timeline config enables
 * hot entries, it returns a flash item wired to the given listener, followed by a spacer;
 * otherwise it returns an empty list.
 */
package ru.galnelio.osnova.mvvm.model.homechild

import androidx.lifecycle.LiveData
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.dtf.R
import ru.galnelio.osnova.db.pojo.EntryPojoMini
import ru.galnelio.osnova.loader.LoaderSource
import ru.galnelio.osnova.view.listitem.EntryFlashListItem
import ru.galnelio.osnova.view.listitem.SpaceListItem

class FlashLoaderSource(
    private val stateFlowTimeline: StateFlowTimeline,
    private val hotEntriesLiveData: LiveData<EntryPojoMini?>,
    private val entryHotListener: EntryFlashListItem.Listener
) : LoaderSource<EntryPojoMini, ListItem>() {

    /**
     * This is a getter, so it reads the timeline afresh on every call, and each load sees the
     * current config.
     */
    private val timelineReal get() = stateFlowTimeline.currentTimeline

    override val trigger: List<LiveData<*>> get() = listOf(hotEntriesLiveData)

    override val defaultStatus: Int get() = 0

    override suspend fun loadItems(oldMini: EntryPojoMini?, newMini: EntryPojoMini?): List<ListItem> {
        // Reads the LiveData value directly, so the oldMini and newMini arguments are ignored.
        val entry = hotEntriesLiveData.value

        if (entry != null && timelineReal.config.isHotEntryEnabled) {
            return listOf(
                EntryFlashListItem(
                    entry.id,
                    entry.title,
                    entry.date
                ).apply {
                    setListener(this@FlashLoaderSource.entryHotListener)
                },
                SpaceListItem(
                    SpaceListItem.Data(
                        backgroundColor = R.color.osnova_theme_skins_Background,
                        height = R.dimen.vertical_space
                    )
                )
            )
        }

        return emptyList()
    }

}

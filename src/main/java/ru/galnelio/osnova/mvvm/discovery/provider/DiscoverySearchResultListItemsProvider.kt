/*
 * Builds one section of discovery search results: a title, the subsite rows, an optional show-more
 * item and a transparent spacer. ExpandState carries the current results, whether more exist and
 * the key that the show-more item reports back. Subsite rows are made by
 * DiscoverySubsiteItemListItemsProvider with ratings off.
 */
package ru.galnelio.osnova.mvvm.discovery.provider

import javax.inject.Inject

import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_utils.text.Text
import ru.galnelio.osnova.R
import ru.galnelio.osnova.db.pojo.SubsitePOJO
import ru.galnelio.osnova.mvvm.discovery.discoverySearch.DiscoverySearchShowMoreListener
import ru.galnelio.osnova.view.listitem.ShowMoreListItem
import ru.galnelio.osnova.view.listitem.SpaceListItem
import ru.galnelio.osnova.view.listitem.SubsiteItemListItem
import ru.galnelio.osnova.view.listitem.entity.titleButton.TitleButtonEntityListItem

class DiscoverySearchResultListItemsProvider @Inject constructor(
    val postListItemsProvider: DiscoveryPostListItemsProvider,
    private val subsiteItemListItemsProvider: DiscoverySubsiteItemListItemsProvider
) {
    fun provideSearchResults(
        state: ExpandState<SubsitePOJO>,
        titleResId: Int,
        itemId: Long,
        spaceSize: Int,
        listener: SubsiteItemListItem.Listener,
        showMoreListener: DiscoverySearchShowMoreListener
    ): List<ListItem> {
        // With no results the whole section is omitted, title and spacer included, so empty
        // categories leave no gap.
        if (state.list.isEmpty()) return emptyList()
        val showMoreListItems = when {
            // The show-more item carries the state's entity key, so one shared listener can tell
            // which section asked to expand.
            state.isMoreAvailable -> listOf(ShowMoreListItem(state.entityKey).apply { this.listener = showMoreListener })
            else -> emptyList()
        }

        // The title uses its string resource id as entity key, has no button icon and gets no
        // listener. The caller supplies the spacer id and size, so each section's spacer id must
        // be unique.
        return listOf(
            TitleButtonEntityListItem(
                TitleButtonEntityListItem.Data(
                    entityKey = titleResId.toString(),
                    title = Text.Resource(titleResId),
                    buttonIconRes = null
                )
            )
        ) + subsiteItemListItemsProvider.createListItems(
            subsites = state.list,
            showRating = false,
            listener = listener
        ) + showMoreListItems + listOf(
            SpaceListItem(
                SpaceListItem.Data(
                    size = spaceSize,
                    colorRes = android.R.color.transparent,
                    itemId = itemId
                )
            )
        )
    }

    /**
     * Holds one section's search state. The section can show list in full or in part, while
     * isMoreAvailable alone decides whether the show-more item appears.
     */
    data class ExpandState<T: Any>(
        val list: List<T>,
        val isMoreAvailable: Boolean,
        val entityKey: String
    )

    companion object
}

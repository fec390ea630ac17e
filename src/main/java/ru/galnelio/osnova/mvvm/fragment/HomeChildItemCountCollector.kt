/*
 * Prepares the list for each loader output by counting its news entry rows, deriving the scroll
 * listener's header offset from that count, logging the sorting value and nonce, and then
 * submitting the data to the adapter.
 */
package ru.galnelio.osnova.mvvm.fragment

import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.osnova.loader.LoaderData
import ru.galnelio.osnova.view.listitem.EntryNewsItemListItem
import timber.log.Timber

class HomeChildItemCountCollector(private val fragment: HomeChildFragment) {
    suspend fun run(loaderData: LoaderData<ListItem>) {
        var contentItemCount = 0
        // A null item list counts as empty and so gives an offset of 0.
        val data = loaderData.items.orEmpty()
        data.forEach { item ->
            when (item) {
                is EntryNewsItemListItem -> contentItemCount++
            }
        }
        // For example, 5 news entries give 5 + 3 = 8, and no entries give 0.
        val headerOffset = if (contentItemCount > 0) contentItemCount + 3 else 0
        fragment.contentViewScrollListener.headerOffset = headerOffset
        Timber.tag("HomeChildFragment")
        Timber.d("4 ${fragment.model.timelineSettings.currentSortingValue} submitItems hash: ${loaderData.nonce}, size: ${data.size}")
        fragment.loaderAdapter.submitLoaderData(loaderData)
    }
}

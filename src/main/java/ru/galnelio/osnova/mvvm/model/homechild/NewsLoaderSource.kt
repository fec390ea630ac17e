/*
 * Builds the news block shown in a home feed list. fetch reads the current entries and the
 * requested page count from two LiveData sources and turns them into spacer, news item and footer
 * rows, and getItems hands those same two sources to the LoaderSource base.
 */
package ru.galnelio.osnova.mvvm.model.homechild

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.osnova.R
import ru.galnelio.osnova.db.pojo.EntryPojoMini
import ru.galnelio.osnova.loader.LoaderSource
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.view.listitem.EntryNewsFooterListItem
import ru.galnelio.osnova.view.listitem.EntryNewsItemListItem
import ru.galnelio.osnova.view.listitem.SpaceListItem

class NewsLoaderSource(
    val timeline: StateFlowTimeline,
    val auth: Auth,
    val pageSize: MutableLiveData<Int>,
    private val items: LiveData<List<EntryPojoMini>>,
    val footerListener: EntryNewsFooterListener,
    val itemListener: HomeChildEntryNewsListener
) : LoaderSource<EntryPojoMini, ListItem>() {
    override val defaultPosition: Int = 0

    override fun getItems(): List<LiveData<*>> {
        return listOf(items, pageSize)
    }

    /**
     * prevElement and nextElement are not used here; the whole block is rebuilt from the current
     * values on each call.
     */
    override fun fetch(
        prevElement: EntryPojoMini?,
        nextElement: EntryPojoMini?
    ): List<ListItem> {
        val isLoggedIn = auth.isLoggedIn
        val entries = items.value
        // A null page count counts as one page, so at most four entries show before any value is
        // set.
        val page = pageSize.value ?: 1

        val result = mutableListOf<ListItem>()

        // With news disabled for this feed the list stays empty.
        if (timeline.timeline.configuration.isNewsEnabled) {

            val footer = EntryNewsFooterListItem().apply {
                listener = this@NewsLoaderSource.footerListener
            }

            // Up to four entries are shown for each requested page
            val required = page * 4
            // A null or empty entry list yields no rows at all, not even the footer.
            if (!entries.isNullOrEmpty()) {
                result.add(
                    SpaceListItem(
                        SpaceListItem.Data(
                            colorRes = R.color.decoration_background,
                            heightRes = R.dimen.chat_message_block_margin
                        )
                    )
                )

                entries.subList(0, required.coerceAtMost(entries.size)).forEach {
                    // Entries with a null or empty title are skipped but still count toward the
                    // limit, so fewer rows than required may appear.
                    if (!it.title.isNullOrEmpty()) {
                        result.add(
                            EntryNewsItemListItem(it, isLoggedIn).apply {
                                listener = itemListener
                            }
                        )
                    }
                }

                // The footer is still added after the items even if every entry in range was
                // skipped for an empty title.
                result.add(footer)
                result.add(
                    SpaceListItem(
                        SpaceListItem.Data(
                            colorRes = R.color.news_block_divider,
                            heightRes = R.dimen.news_block_bottom_space
                        )
                    )
                )
            }
        }

        return result
    }

    companion object

}

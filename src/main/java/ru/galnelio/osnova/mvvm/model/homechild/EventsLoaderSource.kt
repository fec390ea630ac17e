/*
 * Turns the events LiveData into a feed block: a header, up to five events per loaded page, and a
 * footer whose loading control depends on whether more events remain. The page, events and last-id
 * values are read only when load runs, and getSources lists those LiveData together with the
 * position one. When there are no events the block is empty, with no header or footer.
 */
package ru.galnelio.osnova.mvvm.model.homechild

import androidx.lifecycle.LiveData
import ru.galnelio.dtf.R
import ru.galnelio.osnova.adapter.OsnovaListItem
import ru.galnelio.osnova.db.entities.DBEvent
import ru.galnelio.osnova.db.pojo.EntryPojoMini
import ru.galnelio.osnova.loader.LoaderSource
import ru.galnelio.osnova.view.listitem.EventsItemListItem
import ru.galnelio.osnova.view.listitem.FeedBannerFooterTwoButtonsListItem
import ru.galnelio.osnova.view.listitem.FeedBannerHeaderListItem
import kotlin.math.min

class EventsLoaderSource(
    private val eventsPageLD: LiveData<Int>,
    private val eventsLD: LiveData<List<DBEvent>>,
    private val eventsPositionLD: LiveData<Int>,
    private val eventsLastIdLD: LiveData<Int>,
    private val feedBannerHeaderEventsListener: FeedBannerHeaderListItem.Listener,
    private val eventItemListener: EventsItemListItem.Listener,
    private val eventsFooterListener: FeedBannerFooterTwoButtonsListItem.Listener
) : LoaderSource<EntryPojoMini, OsnovaListItem>() {
    override fun getPosition(): Int {
        return eventsPositionLD.value ?: Int.MIN_VALUE
    }

    /**
     * Does nothing; the block changes only through the LiveData values read in load and
     * getPosition.
     */
    override suspend fun refresh(force: Boolean) {}

    override fun getSources(): List<LiveData<*>> {
        return listOf(
            eventsPageLD,
            eventsLD,
            eventsLastIdLD,
            eventsPositionLD
        )
    }

    override suspend fun load(
        current: EntryPojoMini?,
        next: EntryPojoMini?
    ): List<OsnovaListItem> {
        val events = eventsLD.value
        val items = mutableListOf<OsnovaListItem>()
        if (events.isNullOrEmpty()) return items

        val page = eventsPageLD.value ?: 1
        // Five events per page: page 2 gives a limit of 10, so 13 stored events show the first 10;
        // with no page value the first page is assumed.
        val limit = page * 5
        val lastEventId = eventsLastIdLD.value ?: 0
        // The list counts as finished only when the last-id value is negative and every stored
        // event fits within the limit; then the footer's loading control is turned off.
        val end = lastEventId < 0 && events.size <= limit
        items += FeedBannerHeaderListItem(
            FeedBannerHeaderListItem.Data(
                title = R.string.events,
                action = R.string.timeline_widget_create,
                textColorRes = R.color.osnova_theme_skins_ButtonPrimaryPositive,
                backgroundColorRes = R.color.osnova_theme_skins_WidgetEventsBackground
            )
        ).also { it.setListener(feedBannerHeaderEventsListener) }

        for (i in 0 until min(events.size, limit)) {
            items += EventsItemListItem(events[i]).also { it.setListener(eventItemListener) }
        }

        // The footer divider is off when exactly a header plus four events were added so far, e.g.
        // page 1 with four events gives items.size 5.
        items += FeedBannerFooterTwoButtonsListItem(
            FeedBannerFooterTwoButtonsListItem.Data(
                showAllString = R.string.timeline_widget_show_more,
                showAutherString = R.string.timeline_widget_events_all,
                textColorRes = R.color.osnova_theme_skins_TextPrimaryDefault,
                backgroundColorRes = R.color.osnova_theme_skins_WidgetEventsBackground,
                isFooterDividerEnabled = items.size != 5,
                isLoadingEnabled = !end
            )
        ).also { it.setListener(eventsFooterListener) }
        return items
    }
}

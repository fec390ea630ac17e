/*
 * Caches events in the database, grouped by a content url and ordered by sortId. Both save methods
 * append: they count the rows the url already has and number the new rows after them. Successive
 * pages saved for the same url therefore keep their order. Reads come back as a list, a Flow or a
 * PagingSource, each keyed by the same url string. deleteEvents clears a url's rows, so numbering
 * restarts at 1.
 */
package ru.galnelio.osnova.storage

import androidx.paging.PagingSource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import ru.galnelio.osnova.db.AppDatabase
import ru.galnelio.osnova.db.dao.EventDao
import ru.galnelio.osnova.db.entities.DBEvent
import ru.galnelio.osnova.mapper.EventMapper
import ru.galnelio.osnova.mapper.EventV2Mapper
import ru.galnelio.osnova.sdk.model.Event
import ru.galnelio.osnova.sdk.model.EventV2

class EventsRepo @Inject constructor(
    database: AppDatabase,
    private val dao: EventDao,
    private val eventMapper: EventMapper,
    private val eventV2Mapper: EventV2Mapper
) : Repo<EventDao>(database) {
    suspend fun deleteEvents(url: String) {
        dao.deleteByContentId(url)
    }

    suspend fun countEvents(url: String): Int = dao.getCountByContentId(url)
    /**
     * Page 0 goes to getByContentId and any other value goes to getPageByContentId.
     */
    suspend fun loadEvents(url: String, page: Int = 0): List<DBEvent> = when (page) {
        0 -> dao.getByContentId(url)
        else -> dao.getPageByContentId(url, page)
    }

    fun observeEvents(tag: String): Flow<List<DBEvent>> = dao.observeByContentId(tag)

    suspend fun saveEvents(events: List<Event>, url: String) {
        // Example: with 20 rows stored for the url, three new events get sortIds 21, 22 and 23.
        val lastSortId = dao.countByContentId(url)
        events.mapIndexed { index, event ->
            eventMapper.convert(event).apply {
                tag = url
                sortId = lastSortId + index + 1
            }
        }.also { dao.insertAll(it) }
    }

    suspend fun saveEventsV2(events: List<EventV2>, url: String) {
        // The row count for the url includes rows written by saveEvents, so the two save methods
        // share one numbering sequence.
        val lastSortId = dao.countByContentId(url)
        events.mapIndexed { index, event ->
            eventV2Mapper.convert(event).apply {
                tag = url
                sortId = lastSortId + index + 1
            }
        }.also { dao.insertAll(it) }
    }

    fun getEventsPagingSource(tag: String): PagingSource<Int, DBEvent> = dao.getPagingSourceByContentId(tag)
}

/*
 * Copies an entry's eight counters into the database embed by position, so reordering either these
 * reads or the embed's constructor parameters would silently swap counts.
 */
package ru.galnelio.osnova.mapper.embeds

import ru.galnelio.osnova.db.Embeds
import ru.galnelio.osnova.mapper.Mapper
import ru.galnelio.osnova.sdk.model.EntryV2
import javax.inject.Inject

class EntryCountersMapper @Inject constructor() : Mapper<EntryV2.Counters, Embeds.EntryCounters> {
    override fun convert(data: EntryV2.Counters): Embeds.EntryCounters =
        Embeds.EntryCounters(
            data.comments,
            data.favorites,
            data.reposts,
            data.hits,
            data.views,
            data.reads,
            data.online,
            data.total
        )
}

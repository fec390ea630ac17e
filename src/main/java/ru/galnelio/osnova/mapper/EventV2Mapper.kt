/*
 * Maps an API EventV2 into a DBEvent row, with company data converted by DBCompanyMapper.
 */
package ru.galnelio.osnova.mapper

import javax.inject.Inject
import ru.galnelio.osnova.db.entities.DBEvent
import ru.galnelio.osnova.mapper.embeds.DBCompanyMapper
import ru.galnelio.osnova.sdk.model.EventV2

class EventV2Mapper @Inject constructor(
    private val dbCompanyMapper: DBCompanyMapper
) : Mapper<EventV2, DBEvent> {

    override fun convert(data: EventV2) = with(data) {
        // Without counters, favoriteCount stays null rather than zero; archived and interested
        // fill isArchived and isInterested.
        val counters = this.counters
        DBEvent(
            id = this.id,
            title = this.title,
            isArchived = this.archived,
            cityId = this.cityId,
            cityName = this.cityName,
            price = this.price,
            date = this.date,
            favoriteCount = counters?.favorites,
            isFavorited = this.isFavorited,
            isInterested = this.interested,
            company = dbCompanyMapper.convert(this.company)
        )
    }
}

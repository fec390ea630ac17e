/*
 * Copies a subsite ban's text, until value and reason one-to-one into the database ban-info embed,
 * applying no defaults or conversions.
 */
package ru.galnelio.osnova.mapper.embeds

import ru.galnelio.osnova.db.Embeds
import ru.galnelio.osnova.mapper.Mapper
import ru.galnelio.osnova.sdk.model.SubsiteV2
import javax.inject.Inject

class DBBannedInfoMapper @Inject constructor() : Mapper<SubsiteV2.BannedInfo, Embeds.DBBannedInfo> {
    override fun convert(data: SubsiteV2.BannedInfo): Embeds.DBBannedInfo =
        Embeds.DBBannedInfo(
            data.text,
            data.until,
            data.reason
        )
}

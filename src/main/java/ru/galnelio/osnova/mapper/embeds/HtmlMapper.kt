/*
 * Copies an entry's HTML layout and version into the database embed unchanged, without parsing or
 * validating the layout.
 */
package ru.galnelio.osnova.mapper.embeds

import ru.galnelio.osnova.db.Embeds
import ru.galnelio.osnova.mapper.Mapper
import ru.galnelio.osnova.sdk.model.EntryV2
import javax.inject.Inject

class HtmlMapper @Inject constructor() : Mapper<EntryV2.Html, Embeds.Html> {
    override fun convert(data: EntryV2.Html): Embeds.Html = Embeds.Html(data.layout, data.version)
}

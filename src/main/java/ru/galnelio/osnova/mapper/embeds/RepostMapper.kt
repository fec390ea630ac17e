/*
 * Flattens a repost's nested data into a database repost row, keeping the original id,
 * availability flag, title and author name.
 */
package ru.galnelio.osnova.mapper.embeds

import ru.galnelio.core_utils.mapper.Mapper
import ru.galnelio.osnova.db.entities.DBRepost
import ru.galnelio.osnova.sdk.model.RepostDto
import javax.inject.Inject

class RepostMapper @Inject constructor() : Mapper<RepostDto, DBRepost> {
    /**
     * A missing author stores a null name.
     */
    override fun convert(data: RepostDto): DBRepost = DBRepost(
        data.data.originalId,
        data.data.isNotAvailable,
        data.data.title,
        data.data.author?.name
    )
}

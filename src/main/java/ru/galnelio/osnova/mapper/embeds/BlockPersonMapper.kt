/*
 * Maps a person block to its database embed. The image becomes a thumb through ThumbMapper only
 * when nested image data exists, otherwise it is null.
 */
package ru.galnelio.osnova.mapper.embeds

import javax.inject.Inject

import ru.galnelio.osnova.db.Embeds
import ru.galnelio.osnova.mapper.Mapper
import ru.galnelio.osnova.sdk.model.blocks.PersonBlock

class BlockPersonMapper @Inject constructor(private val thumbMapper: ThumbMapper) : Mapper<PersonBlock, Embeds.DBBlockPerson> {
    override fun convert(data: PersonBlock): Embeds.DBBlockPerson =
        Embeds.DBBlockPerson(
            data.image?.data?.let { thumbMapper.toDbThumb(null, it) },
            data.title,
            data.description
        )
}

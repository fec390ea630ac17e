/*
 * Converts an embedded entry from the API model into its database pojo. Author and subsite are
 * mapped through the subsite mapper and the leading blocks through the block mapper, while the
 * flags and text fields are copied directly.
 */
package ru.galnelio.osnova.mapper.embeds

import dagger.Lazy
import ru.galnelio.osnova.db.pojo.EmbedEntryPojo
import ru.galnelio.osnova.mapper.BlockMapper
import ru.galnelio.osnova.mapper.Mapper
import ru.galnelio.osnova.mapper.SubsiteV2Mapper
import ru.galnelio.osnova.sdk.model.EmbedEntry
import javax.inject.Inject

class EmbedEntryPojoMapper @Inject constructor(
    private val subsiteV2Mapper: SubsiteV2Mapper,
    private val blockMapper: Lazy<BlockMapper>
) : Mapper<EmbedEntry, EmbedEntryPojo> {

    override fun convert(data: EmbedEntry): EmbedEntryPojo =
        EmbedEntryPojo(
            data.originalId,
            subsiteV2Mapper.convert(data.author),
            subsiteV2Mapper.convert(data.subsite),
            data.title,
            data.date,
            data.blocks?.take(2)?.map { blockMapper.get().convert(it) },
            data.isBlur,
            data.isEditorial,
            data.isNotAvailable,
            data.description,
            data.warningFromEditor,
            data.source
        )
}

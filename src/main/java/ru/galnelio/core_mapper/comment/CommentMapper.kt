/*
 * Converts a CommentDto from the SDK into a CommentModel. The author goes through UserMapper and
 * each media item through AndropovMapper, while most scalar fields are copied unchanged. The entry
 * reference and the donations summary are built inline from the DTO's own fields.
 */
package ru.galnelio.core_mapper.comment

import javax.inject.Inject

import ru.galnelio.core_mapper.andropov.AndropovMapper
import ru.galnelio.core_mapper.donation.DonationMapper
import ru.galnelio.core_mapper.user.UserMapper
import ru.galnelio.core_model.comment.CommentModel
import ru.galnelio.core_model.comment.DonationModel
import ru.galnelio.core_utils.mapper.Mapper
import ru.galnelio.osnova.sdk.model.comment.CommentDto

class CommentMapper @Inject constructor(
    private val userMapper: UserMapper,
    donationMapper: DonationMapper,
    private val andropovMapper: AndropovMapper
) : Mapper<CommentDto, CommentModel> {
    override fun convert(data: CommentDto): CommentModel {
        // Media keeps the DTO's list order, with one converted item per element. The donation
        // field is passed through as it is, while donations is rebuilt below.
        return CommentModel(
            id = data.id,
            date = data.date,
            author = userMapper.convert(data.author),
            entry = CommentModel.EntryRef(
                id = data.entry.id,
                subsiteId = data.entry.subsiteId,
                title = data.entry.title
            ),
            isPinned = data.isPinned,
            donation = data.donation,
            donations = data.donations?.let {
                // A null donations value stays null. Otherwise its amount and isDonated flag are
                // copied into a new DonationModel.
                DonationModel(
                    amount = it.amount,
                    isDonated = it.isDonated
                )
            },
            media = data.media.map(andropovMapper::convert),
            isRemoved = data.isRemoved,
            isIgnored = data.isIgnored,
            text = data.text,
            replyTo = data.replyTo,
            level = data.level,
            isFavorited = data.isFavorited,
            dateFavorite = data.dateFavorite,
            isEdited = data.isEdited,
            lastModificationDate = data.lastModificationDate
        )
    }
}

/*
 * Copies SDK comment-editor settings into the database embed of the same shape, all six fields
 * unchanged.
 */
package ru.galnelio.osnova.mapper.embeds

import javax.inject.Inject

import ru.galnelio.osnova.db.Embeds
import ru.galnelio.osnova.mapper.Mapper
import ru.galnelio.osnova.sdk.model.CommentEditor

class SubsiteCommentEditorMapper @Inject constructor(
) : Mapper<CommentEditor, Embeds.SubsiteCommentEditor> {
    companion object {
        /**
         * Lives in the companion so other mappers can import it as an extension without an
         * instance; convert only delegates here.
         */
        @JvmStatic
        fun CommentEditor.toSubsiteCommentEditor(): Embeds.SubsiteCommentEditor = Embeds.SubsiteCommentEditor(
            enabled = enabled,
            who = who,
            text = text,
            until = until,
            reason = reason,
            type = type
        )
    }

    override fun convert(data: CommentEditor): Embeds.SubsiteCommentEditor = data.toSubsiteCommentEditor()
}

/*
 * Copies the API comment editor settings field by field into the database embed, without defaults
 * or conversion, so the stored record mirrors what the model held.
 */
package ru.galnelio.osnova.mapper.embeds

import ru.galnelio.osnova.db.Embeds
import ru.galnelio.osnova.mapper.Mapper
import ru.galnelio.osnova.sdk.model.CommentEditor
import javax.inject.Inject

class EntryCommentEditorMapper @Inject constructor() : Mapper<CommentEditor, Embeds.EntryCommentEditor> {
    override fun convert(data: CommentEditor): Embeds.EntryCommentEditor =
        Embeds.EntryCommentEditor(
            data.enabled,
            data.who,
            data.text,
            data.until,
            data.reason,
            data.type
        )
}

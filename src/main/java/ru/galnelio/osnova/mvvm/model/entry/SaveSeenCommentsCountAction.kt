/*
 * Saves how many of the entry's comments were seen, then copies the returned count and date into
 * the loaded entry, if one exists.
 */
package ru.galnelio.osnova.mvvm.model.entry

import ru.galnelio.osnova.db.Embeds

internal class SaveSeenCommentsCountAction(
    private val model: EntryModel,
    private val seenCount: Int
) {
    suspend operator fun invoke() {
        // Any failure in the save call or the update is swallowed, and the entry keeps its old
        // seen count.
        runCatching {
            val result = model.entryUseCaseImpl.saveCommentsCount(
                model.entryId,
                seenCount
            )

            model.entry?.commentsSeenCount = Embeds.CommentsSeenCount(
                result.count,
                result.date
            )
        }
    }
}

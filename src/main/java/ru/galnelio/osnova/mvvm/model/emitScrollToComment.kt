package ru.galnelio.osnova.mvvm.model

import ru.galnelio.osnova.modules.entries.EntryKey
import ru.galnelio.osnova.modules.entries.EntryObject
import ru.galnelio.osnova.mvvm.model.entry.Action

/**
 * The key's second part is always empty here; the second value is the comment to scroll to.
 */
internal suspend fun SubsiteCommentsModel.emitScrollToComment(commentId: Int, getCommentsTime: Long) {
            entryFlow.emit(
                EntryObject(
                    entryKey = EntryKey(commentId, ""),
                    action = Action.SCROLL_TO_COMMENT,
                    commentId = getCommentsTime
                )
            )
}

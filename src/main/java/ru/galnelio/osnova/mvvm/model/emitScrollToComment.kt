package ru.galnelio.osnova.mvvm.model

import ru.galnelio.osnova.modules.entries.EntryKey
import ru.galnelio.osnova.modules.entries.EntryObject
import ru.galnelio.osnova.mvvm.model.entry.Action

/**
 * The key's second part is always empty here; time is passed through unchanged.
 */
internal suspend fun SubsiteCommentsModel.emitScrollToComment(commentId: Int, getCommentsTime: Long) {
            entryFlow.emit(
                EntryObject(
                    key = EntryKey(commentId, ""),
                    action = Action.SCROLL_TO_COMMENT,
                    time = getCommentsTime
                )
            )
}

/*
 * Extension functions that forward entry-screen events into EntryModel's streams; being suspend,
 * they must be called from a coroutine.
 */
package ru.galnelio.osnova.mvvm.model.entry

import ru.galnelio.feature_text_parser_api.model.Hyperlink
import ru.galnelio.osnova.modules.entries.EntryKey
import ru.galnelio.osnova.modules.entries.EntryObject

internal suspend fun EntryModel.emitAnchorClick(anchorIndex: Int) {
    anchorClicks.emit(anchorIndex)
}

internal suspend fun EntryModel.emitHyperlinkLongClick(link: Hyperlink) {
    hyperlinkLongClicks.emit(link)
}

/**
 * Wraps only the post id in an EntryKey and sends it on entryActions with Action.NONE.
 */
internal suspend fun EntryModel.emitOriginalPostClick(postId: Int) {
    entryActions.emit(EntryObject(EntryKey(postId, ""), Action.NONE, null))
}

internal suspend fun EntryModel.emitAuthClick() {
    authClicks.emit(true)
}

/*
 * Applies a vote only for authorized users; for anyone else it emits Unit on anyEvents instead.
 */
package ru.galnelio.osnova.mvvm.model.bookmarks

import ru.galnelio.osnova.util.LikeHelper

internal suspend fun BookmarksModel.voteStateChange(
    id: Int,
    voteState: LikeHelper.VoteState
) {
    if (!auth.isAuthorized()) anyEvents.emit(Unit)
    else launchEntryVote(id, voteState)
}

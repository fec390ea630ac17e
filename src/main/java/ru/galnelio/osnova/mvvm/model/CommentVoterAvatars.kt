/*
 * Loads the avatar strings for one comment's voters, passing 3 with its id.
 */
package ru.galnelio.osnova.mvvm.model

import ru.galnelio.osnova.db.pojo.CommentPOJO

internal suspend fun EntryModel.commentVoterAvatars(comment: CommentPOJO): List<String> {
    return votersRepo.loadVoterAvatars(comment.id, 3)
}

/*
 * Replaces the loader's stored comments with a newly loaded page in the repository, under the tag
 * that buildRepoTag returns.
 */
package ru.galnelio.osnova.mvvm.model

import ru.galnelio.osnova.mvvm.model.SubsiteCommentsModel.DataLoader
import ru.galnelio.osnova.sdk.model.Comment
import ru.galnelio.osnova.sdk.model.result.OsnovaResult.OsnovaItems

internal suspend fun DataLoader.refreshComments(items: OsnovaItems<Comment, Double>?) {
        // Clearing runs first, so null items leave the store empty.
        this.commentsRepo.clearAll(buildRepoTag())
        items?.items?.let {
            this.commentsRepo.insertAll(it, buildRepoTag())
        }
}

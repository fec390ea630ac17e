/*
 * Fetches a post's summary by id from a remote source, wrapped in Result.
 */
package ru.galnelio.osnova.datasource.postMenus

import ru.galnelio.osnova.sdk.model.postMenus.PostSummaryDto

interface PostMenusRemoteDataSource {
    suspend fun getPostSummary(id: Long): Result<PostSummaryDto>
}

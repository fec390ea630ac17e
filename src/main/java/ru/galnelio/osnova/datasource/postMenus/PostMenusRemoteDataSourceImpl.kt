/*
 * Fetches a post summary from the remote API and returns it as a Result instead of throwing.
 */
package ru.galnelio.osnova.datasource.postMenus

import javax.inject.Inject
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.sdk.model.postMenus.PostSummaryDto

class PostMenusRemoteDataSourceImpl @Inject constructor(
    private val api: API
) : PostMenusRemoteDataSource {
    override suspend fun getPostSummary(id: Long): Result<PostSummaryDto> = runCatching {
        // A null result makes requireNotNull throw, which runCatching turns into a failure.
        requireNotNull(api.methodsV2.postSummary(id).result)
    }
}

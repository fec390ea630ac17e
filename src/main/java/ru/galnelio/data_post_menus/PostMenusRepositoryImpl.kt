/*
 * Fetches a post summary remotely and maps it to the domain model inside the returned Result.
 */
package ru.galnelio.data_post_menus

import javax.inject.Inject
import ru.galnelio.core_mapper.postMenus.PostSummaryModelMapper
import ru.galnelio.domain_post_menus.PostMenusRepository
import ru.galnelio.osnova.datasource.postMenus.PostMenusRemoteDataSource

class PostMenusRepositoryImpl @Inject constructor(
    private val postMenusRemoteDataSource: PostMenusRemoteDataSource,
    private val postSummaryModelMapper: PostSummaryModelMapper
) : PostMenusRepository {
    /**
     * mapCatching runs the mapper only on success and turns any exception it throws into a
     * failure.
     */
    override suspend fun getPostSummary(postId: Long) = postMenusRemoteDataSource.getPostSummary(postId).mapCatching {
        postSummaryModelMapper.convert(it)
    }
}

package ru.galnelio.domain_post_menus

import ru.galnelio.core_model.postMenus.PostSummaryModel

/**
 * Data for the post menus.
 */
interface PostMenusRepository {
    suspend fun getPostSummary(postId: Long): Result<PostSummaryModel>
}

/*
 * Fetches banned content of a given type and id from the notifications repository and trims it:
 * comments pass through unchanged, while posts are rebuilt with only their first two blocks.
 */
package ru.galnelio.domain_notifications.usecase

import javax.inject.Inject

import ru.galnelio.core_model.notifications.bannedContent.BannedContent
import ru.galnelio.core_model.notifications.bannedContent.BannedContentType
import ru.galnelio.core_model.post.PostModel
import ru.galnelio.domain_notifications.NotificationsRepository
import ru.galnelio.osnova.usecase.UseCaseV3

class GetBannedContentUseCase @Inject constructor(private val repository: NotificationsRepository) :
    UseCaseV3<GetBannedContentUseCase.Param, BannedContent>() {

    data class Param(val type: BannedContentType, val contentId: Long)

    override suspend fun execute(param: Param): BannedContent {
        /**
         * The when has no else branch, so Comment and Post cover every BannedContent case. take(2)
         * keeps at most two blocks: five become the first two, and one or zero stay as they are.
         * PostModel properties not passed here get their constructor defaults.
         */
        return when (val content = repository.getBannedContent(param.type, param.contentId)) {
            is BannedContent.Comment -> content
            is BannedContent.Post -> BannedContent.Post(
                PostModel(
                    id = content.post.id,
                    title = content.post.title,
                    topic = content.post.topic,
                    user = content.post.user,
                    isEditorial = content.post.isEditorial,
                    blocks = content.post.blocks.take(2),
                    date = content.post.date
                )
            )
        }
    }
}

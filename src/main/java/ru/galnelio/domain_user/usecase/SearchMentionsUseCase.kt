/*
 * Searches users to mention, capped at five results. A non-empty query, or an empty or null list
 * of reply-thread author ids, goes to the repository search. Otherwise the listed authors are
 * loaded one by one, and the "chatgptbot" mention is added to them. The bot's mention is cached on
 * the instance, and every search may fill that cache.
 */
package ru.galnelio.domain_user.usecase

import kotlinx.coroutines.CoroutineDispatcher
import ru.galnelio.core_model.user.MentionModel
import ru.galnelio.domain_user.UserRepository
import ru.galnelio.osnova.usecase.UseCaseV2

class SearchMentionsUseCase(
    dispatcher: CoroutineDispatcher,
    private val userRepository: UserRepository
) : UseCaseV2<SearchMentionsUseCase.Param, List<MentionModel>>(dispatcher) {

    data class Param(
        val query: String,
        val replyThreadAuthorsIds: List<Int>?
    )

    private var cachedChatgptMention: MentionModel? = null

    override suspend fun execute(param: Param): Result<List<MentionModel>> {
        val (query, replyThreadAuthorsIds) = param
        // Example: query "" with author ids [3, 7] takes the else branch and loads users 3 and 7.
        // Query "" with null ids searches with a null query.
        val mentions = if (query.isNotEmpty() || replyThreadAuthorsIds.isNullOrEmpty()) {
            handleSearchQuery(query.ifEmpty { null })
        } else {
            val authors = replyThreadAuthorsIds.mapNotNull {
                // Users that fail to load are dropped, so the list can be shorter than the id
                // list.
                userRepository.getUser(it.toLong(), throwIfNotFound = false).getOrNull()
            }.map { user ->
                MentionModel(
                    id = user.id,
                    name = user.name,
                    nickname = user.nickname,
                    avatar = user.avatar,
                    badgeId = user.badgeId
                )
            }

            // The bot goes in front only when it is not already an author. The result is just the
            // authors when the bot cannot be found.
            val finalList = if (authors.any { it.nickname == CHATGPT_NICKNAME }) authors
            else listOfNotNull(getCachedChatgpt()) + authors

            Result.success(finalList)
        }

        // The ChatGPT bot is moved to the end of the list before truncating
        return mentions.map { list ->
            list.sortedBy { it.nickname == CHATGPT_NICKNAME }.take(MENTION_VALUES_COUNT)
        }
    }

    private suspend fun getCachedChatgpt(): MentionModel? {
        // A failed or bot-less search leaves the cache null, so the next call searches again.
        return cachedChatgptMention ?: handleSearchQuery(
            query = null,
        ).getOrNull()?.find { it.nickname == CHATGPT_NICKNAME }.also {
            cachedChatgptMention = it
        }
    }

    private suspend fun handleSearchQuery(
        query: String?,
    ): Result<List<MentionModel>> {
        val response = userRepository.searchMentions(query)

        // Any successful search that contains the bot fills the cache, so later reply-thread calls
        // need no extra request.
        if (cachedChatgptMention == null) {
            cachedChatgptMention = response.getOrNull()?.firstOrNull { it.nickname == CHATGPT_NICKNAME }
        }

        return response
    }

    companion object {
        private const val CHATGPT_NICKNAME = "chatgptbot"
        private const val MENTION_VALUES_COUNT = 5
    }
}

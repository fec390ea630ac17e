/*
 * Builds mention suggestions for a typed @-mention. When replying, it walks the replied comment's
 * tree upward and gathers the distinct authors of visible comments, then passes them with the
 * query to the mention search. Each result becomes a MentionUi with avatar and badge sources.
 */
package ru.galnelio.osnova.mvvm.model.entry

import ru.galnelio.core_utils.file.FileSource
import ru.galnelio.feature_badges.delegate.ktx.getImageUrl
import ru.galnelio.osnova.db.pojo.CommentPOJO
import ru.galnelio.osnova.ext.isHiddenAsIgnored
import ru.galnelio.osnova.view.widget.comment.model.MentionTextMatch
import ru.galnelio.osnova.view.widget.comment.model.MentionUi
import ru.galnelio.osnova.view.widget.comments.CommentCreateView
import ru.galnelio.domain_user.usecase.SearchMentionsUseCase

internal class MentionUiListFunction(
    private val model: EntryModel
) {
    suspend operator fun invoke(
        match: MentionTextMatch?,
        reply: CommentCreateView.Reply?
    ): List<MentionUi> {
        // No match means no mention is being typed, so no search runs and the list is empty.
        if (match == null) return listOf()

        // Stays null without a reply or when no tree is found for the reply id, and null is then
        // passed to the search.
        var filteredUserIds: List<Int>? = null
        if (reply != null) {
            val manager = model.itemsManager
            val tree: CommentTree? =
                with(manager) { manager.commentTrees.findTree(reply.id) }
            // Walks from the replied comment up through its parents, skipping ignored and removed ones
            val leafComments: MutableList<CommentPOJO>? = tree?.let { tree ->
                val leafComments: MutableList<CommentPOJO> = arrayListOf()
                var node: CommentTree? = tree
                // Example: replying to C in a chain A, B, C visits C, B and A; if B is removed,
                // only the authors of C and A are kept.
                while (node != null) {
                    val left: CommentPOJO = node.comment
                    val isIgnored: Boolean = left.isHiddenAsIgnored
                    val isRemoved: Boolean = left.isRemoved == true
                    if (!isIgnored && !isRemoved) {
                        leafComments += left
                    }
                    node = node.parent
                }
                leafComments
            }
            // Comments without an author id are dropped and duplicates collapse, so two comments
            // by user 5 give the single id 5.
            val users: Set<Int>? = leafComments?.mapNotNull { comment: CommentPOJO ->
                comment.authorId
            }?.toSet()
            filteredUserIds = users?.toList()
        }
        val param = SearchMentionsUseCase.Param(
            query = match.text.removePrefix("@"),
            replyThreadAuthorsIds = filteredUserIds
        )
        // A failed search becomes an empty list. Without a nickname the mention name is @id plus
        // the id, such as @id42. A missing avatar still gives an external source with an empty
        // url, while a missing badge gives null.
        return model.searchMentionsUseCase
            .invoke(param)
            .map { mentions ->
                mentions.map { mention ->
                    MentionUi(
                        userId = mention.id,
                        name = mention.name.orEmpty(),
                        nickname = mention.nickname,
                        mentionName = "@" + (mention.nickname ?: "id${mention.id}"),
                        avatar = mention.avatar
                            ?.data
                            ?.let { data -> model.mentionUiMapper.avatarProvider.createAvatarFromData(data, false) }
                            ?.imageUrl
                            .orEmpty()
                            .let { url -> FileSource.External(url) },
                        badge = mention.badgeId
                            ?.let { id ->
                                model.mentionUiMapper.badgeAssetMemoryCache.get(id)
                            }
                            ?.getImageUrl()
                            ?.let { url -> FileSource.External(url) },
                        mentionTextMatch = match,
                        isChatGpt = mention.nickname == "chatgptbot"
                    )
                }
            }
            .getOrNull()
            .orEmpty()
    }
}

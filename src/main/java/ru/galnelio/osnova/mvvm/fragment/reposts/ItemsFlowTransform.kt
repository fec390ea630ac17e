/*
 * Turns the reposts screen state into recycler list items. While loading, it emits placeholder
 * posts. Otherwise it expands each loaded entry into a header, a content body and a footer item.
 * Each item takes its shared collaborators from the RepostsViewModel, such as the post listener,
 * avatar provider, dynamic colors and caches. Ownership checks compare viewModel.auth.subsiteId
 * with the entry author's id.
 */
package ru.galnelio.osnova.mvvm.fragment.reposts

import ru.galnelio.core_common.extentions.orFalse
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_utils.common.ktx.isEqualOrFalse
import ru.galnelio.osnova.Either
import ru.galnelio.osnova.db.pojo.EntryPojoMini
import ru.galnelio.osnova.ext.isTelegramBotEntry
import ru.galnelio.osnova.ext.headerAdditionalTextState
import ru.galnelio.osnova.view.listitem.entry.feed.EmptyPostFeedFooterListItem
import ru.galnelio.osnova.view.listitem.entry.feed.EntryFeedContentListItem
import ru.galnelio.osnova.view.listitem.entry.feed.EntryFeedFooterListItem
import ru.galnelio.osnova.view.listitem.entry.feed.PostFeedHeaderListItem
import ru.galnelio.osnova.view.listitem.loading.StaticMockListItem
import ru.galnelio.osnova.view.widget.mock.StaticMockView

class ItemsFlowTransform(private val viewModel: RepostsViewModel) {
    suspend operator fun invoke(
        isLoading: Boolean,
        either: Either<List<EntryPojoMini>>
    ): List<ListItem> {
        // While loading, the either result is ignored and the list holds only placeholders, one
        // per viewModel.repostsCounter: a counter of 3 gives three Post mock items, and zero gives
        // an empty list.
        if (isLoading) {
            val items = arrayListOf<ListItem>()
            repeat(viewModel.repostsCounter) {
                items.add(StaticMockListItem(StaticMockView.Type.Post))
            }
            return items
        }

        // Any result that is not Either.Success renders as an empty list. Each entry becomes
        // exactly three items in header, body, footer order, flattened into one list, so 4 entries
        // yield 12 items.
        return (either as? Either.Success)?.value.orEmpty().map { entry ->
            val postListener = viewModel.postListener
            val auth = viewModel.auth
            val author = entry.author
            // A missing author counts as not subscribed, and its id falls back to 0 for the
            // header.
            val isSubscribed = author?.isSubscribed == true
            val isSubscribedToNew = author?.isSubscribedToNewPosts == true
            val entryId = entry.id
            val authorId = author?.id ?: 0
            val isAuthorMe = auth.subsiteId.isEqualOrFalse(author?.id)
            val headerState = entry.headerAdditionalTextState
            // The subscribe button shows only for someone else's unsubscribed author: with
            // subsiteId 5, an author id of 7 shows it, while 5 hides it.
            val showSubscribeButton = auth.subsiteId != author?.id && !isSubscribed
            val subsite = entry.subsite
            val headerListItem = PostFeedHeaderListItem(
                entryId,
                entry.subsiteId,
                authorId,
                isAuthorMe,
                headerState,
                isSubscribed,
                isSubscribedToNew,
                showSubscribeButton,
                viewModel.avatarProvider,
                subsite?.avatarUuid,
                subsite?.avatarType,
                entry.title,
                author?.isPlus,
                subsite?.name,
                entry.date ?: 0L,
                entry.dateModified ?: 0L,
                author?.name.orEmpty(),
                author?.badgeId,
                author?.avatarUuid,
                author?.avatarType,
                viewModel.badgeAssetMemoryCache,
                entry.isAudioAvailable,
                viewModel.postPlayerControls,
                entry.audioUrl,
                entry.isExistSummaryContent,
                entry.isTelegramBotEntry,
                postListener
            )

            // Not a draft, so the body is shown as a published post.
            val body = EntryFeedContentListItem(
                entry = entry,
                json = viewModel.json,
                auth = viewModel.auth,
                listener = postListener,
                dynamicColors = viewModel.dynamicColors,
                isDraft = false,
                editorialNoteProvider = viewModel.editorialNoteProvider
            )

            // Frozen posts and posts removed by user request get a reduced footer whose listener
            // only forwards entry clicks; all other posts get the full footer with reactions.
            val entryFooterListItem = if (entry.isFrozen || entry.isRemovedByUserRequest) {
                EmptyPostFeedFooterListItem(
                    entry = entry,
                    listener = PostFooterListItemListener(postListener)
                )
            } else {
                // The gift Plus button also requires the author to differ from the current user,
                // the same check the subscribe button uses.
                EntryFeedFooterListItem(
                    entry = entry,
                    dynamicColors = viewModel.dynamicColors,
                    reactionUiMapper = viewModel.reactionUiMapper,
                    avatarProvider = viewModel.avatarProvider,
                    isCommentAnimatedAvatarAvailable = author?.isPlus.orFalse(),
                    isGiftPlusButtonAvailable = author?.isPlusGiftEnabled.orFalse() && auth.subsiteId != author?.id,
                    listener = postListener
                )
            }

            listOf(headerListItem, body, entryFooterListItem)
        }.flatten()
    }
}

/*
 * Turns database query results into the list-item LiveData that the messenger channel, subsite
 * comment and subsite entry screens observe, or supplies the source LiveData for the two data
 * loaders. Kinds 0, 1 and 3 cast the argument to a list, refresh the target model's items manager
 * and return that manager's LiveData. Kind 2 and the default branch ignore the argument and return
 * a query or builder LiveData. The cast of target must match kind, or a ClassCastException is
 * thrown. Kinds 1 and 3 call setValue directly, so they must run on the main thread.
 */
package ru.galnelio.osnova.mvvm.model

import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.galnelio.core_common.extentions.booleanOrFalse
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_utils.common.ktx.isEqualOrFalse
import ru.galnelio.core_utils.types.list.ktx.setAll
import ru.galnelio.osnova.db.pojo.CommentProfilePojo
import ru.galnelio.osnova.db.pojo.EntryPojoMini
import ru.galnelio.osnova.db.pojo.SubsitePojoMini
import ru.galnelio.osnova.ext.isTelegramBotEntry
import ru.galnelio.osnova.ext.resolveHeaderAdditionalTextState
import ru.galnelio.osnova.view.listitem.CommentProfileSectionListItem
import ru.galnelio.osnova.view.listitem.entry.feed.EmptyPostFeedFooterListItem
import ru.galnelio.osnova.view.listitem.entry.feed.EntryFeedContentListItem
import ru.galnelio.osnova.view.listitem.entry.feed.EntryFeedFooterListItem
import ru.galnelio.osnova.view.listitem.entry.feed.PostFeedHeaderListItem

/**
 * Shared transformation used by the models' LiveData mappings; [kind] selects
 * which model [target] is and what the transformation does.
 */
class ModelTransformFunction(
    private val kind: Int,
    private val target: Any?
) : Function1<Any?, Any?> {

    /**
     * Only kinds 0 to 3 are matched explicitly; any other value, negatives included, falls to the
     * else branch and needs a SubsiteEntriesModel.DataLoader target. The list casts check only
     * that arg is a List, so a wrong element type fails later, when an element is read.
     */
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> (target as MessengerChannelsModel).let { model ->
            val entries = arg as List<SubsitePojoMini>

            // The work runs on the IO dispatcher in viewModelScope, so it is cancelled when the
            // model is cleared. The LiveData below is returned without waiting for this coroutine.
            model.viewModelScope.launch(Dispatchers.IO) {
                model.modelItemsUpdate(entries, model)
            }

            model.itemsManager.itemsLiveData
        }
        1 -> (target as SubsiteCommentsModel).let { model ->
            val comments = arg as List<CommentProfilePojo>
            val manager = model.itemsManager
            // Replaces the previous items entirely. Each comment expands into zero or more section
            // items, concatenated in query order; an empty comment list leaves items empty.
            manager.items = comments.flatMap {
                CommentProfileSectionListItem.buildItems(
                    it,
                    manager.commentProfileListener,
                    model.dynamicResources,
                    model.reactionUiMapper
                )
            }

            // Must follow the assignment above so that buildListItems sees the new comments.
            manager.itemsLiveData.value = manager.buildListItems()
            // A new distinct LiveData is created on every call, and it drops emissions equal to
            // the previous one. Kind 3 returns the raw LiveData instead, so there an identical
            // list is emitted again.
            manager.itemsLiveData.distinctUntilChanged()
        }
        // The query is keyed by loader.tild(), and arg is not used.
        2 -> (target as SubsiteCommentsModel.DataLoader).let { loader ->
            loader.repo.commentsDao.commentsProfileLiveData(loader.tild())
        }
        3 -> (target as SubsiteEntriesModel).let { model ->
            val feed = arg as List<EntryPojoMini>
            val manager = model.itemsManager

            val items = mutableListOf<ListItem>()
            // Each entry adds exactly three items in order: header, content, then one footer. Two
            // entries therefore give six items.
            feed.forEach { entry ->
                items += listOf(
                    PostFeedHeaderListItem(
                        id = entry.id,
                        feedSubsite = entry.subsiteId,
                        feedContent = entry.author?.id ?: 0,
                        isMyPost = isEqualOrFalse(
                            model.auth.subsiteId,
                            entry.author?.id
                        ),
                        additionalTextState = entry.resolveHeaderAdditionalTextState(),
                        isSubscribedAuthor = entry.author?.isSubscribed() == true,
                        avatarProvider = model.avatarProvider,
                        subsiteImg = entry.subsite?.avatarUuid,
                        subsiteImgType = entry.subsite?.avatarType,
                        isEntriesPlus = entry.author?.isPlus(),
                        subsiteName = entry.subsite?.name,
                        entryName = entry.title,
                        dateCreate = entry.date ?: 0L,
                        dateChanged = entry.dateModified ?: 0L,
                        authorName = entry.author?.name ?: "",
                        badgeId = entry.author?.badgeId,
                        authorImg = entry.author?.avatarUuid,
                        authorImgType = entry.author?.avatarType,
                        badgeCache = model.badgeAssetMemoryCache,
                        isAudioAvailable = entry.isAudioAvailable(),
                        playerControls = model.postPlayerControls,
                        audioUrl = entry.audioUrl,
                        hasSummary = entry.isExistSummaryContent(),
                        hasAiButton = entry.isTelegramBotEntry(),
                        listener = manager.entryListener
                    ),
                    EntryFeedContentListItem(
                        entry,
                        model.json,
                        manager.entryListener,
                        model.auth,
                        model.dynamicResources,
                        false,
                        model.editorialNoteProvider
                    ),
                )

                // A frozen entry, or one removed at the user's request, gets an empty footer in
                // place of the reaction footer.
                if (!entry.isFrozen() && !entry.isRemovedByUserRequest) {
                    // The gift flag is true only when the author has gifts enabled and is not the
                    // signed-in subsite. A null author yields null, which booleanOrFalse turns
                    // into false.
                    items += EntryFeedFooterListItem(
                        entry,
                        model.dynamicResources,
                        model.reactionUiMapper,
                        model.avatarProvider,
                        entry.author?.isPlus().booleanOrFalse(),
                        entry.author?.isPlusGiftEnabled().booleanOrFalse()
                                && model.auth.subsiteId != entry.author?.id,
                        manager.entryListener
                    )
                } else {
                    items += EmptyPostFeedFooterListItem(
                        entry,
                        postFooterListener(manager.entryListener)
                    )
                }
            }

            // entryItems is filled before buildListItems runs, so the rebuilt list includes this
            // feed.
            manager.entryItems.setAll(items)
            manager.itemsLiveData.value = manager.buildListItems()
            // The same manager LiveData instance is returned on every call.
            manager.itemsLiveData
        }
        else -> (target as SubsiteEntriesModel.DataLoader).let { loader ->
            liveData(Dispatchers.IO) {
                // The block starts when the LiveData gains an active observer and runs on the IO
                // dispatcher; the loader's data set is emitted to the observers.
                emit(loader.loaderDataSet())
            }
        }
    }

}

package ru.galnelio.osnova.mvvm.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import ru.galnelio.core_common.delegate.navigation.NavigationEventBus
import ru.galnelio.core_common.extentions.booleanOrFalse
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_utils.common.ktx.isEqualOrFalse
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.feature_analytics.AnalyticsManager
import ru.galnelio.feature_analytics.delegate.ScreenHitDelegate
import ru.galnelio.feature_avatar.provider.AvatarProvider
import ru.galnelio.feature_badges.delegate.BadgesDelegate
import ru.galnelio.feature_badges.memoryCache.BadgeAssetMemoryCache
import ru.galnelio.feature_post.view.PostPlayerControls
import ru.galnelio.feature_reaction.delegate.ReactionDelegate
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.R
import ru.galnelio.osnova.adapter.ItemsManager
import ru.galnelio.osnova.db.pojo.EntryPojoMini
import ru.galnelio.osnova.delegate.donation.DonationDelegate
import ru.galnelio.osnova.delegate.donation.DonationDelegateImpl
import ru.galnelio.osnova.delegate.postActions.PostActionsDelegate
import ru.galnelio.osnova.delegate.postActions.PostActionsDelegateImpl
import ru.galnelio.osnova.delegate.postHide.PostHideDelegate
import ru.galnelio.osnova.delegate.postHide.PostHideDelegateImpl
import ru.galnelio.osnova.delegate.postShareMenu.PostShareMenuDelegate
import ru.galnelio.osnova.delegate.postShareMenu.PostShareMenuDelegateImpl
import ru.galnelio.osnova.delegate.subscribeActions.SubscribeActionsDelegate
import ru.galnelio.osnova.delegate.subscribeActions.SubscribeActionsDelegateImpl
import ru.galnelio.osnova.di.impl.reaction.ReactionDelegateImpl
import ru.galnelio.osnova.ext.isTelegramBotEntry
import ru.galnelio.osnova.ext.resolveHeaderAdditionalTextState
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.modules.entries.EntryObject
import ru.galnelio.osnova.modules.entries.PostMenuItemsProvider
import ru.galnelio.osnova.modules.reaction.provider.ReactionUiMapper
import ru.galnelio.osnova.mvvm.BaseViewModel
import ru.galnelio.osnova.mvvm.fragment.userReactions.delegate.UserReactionsNavigatorDelegate
import ru.galnelio.osnova.mvvm.fragment.userReactions.delegate.UserReactionsNavigatorDelegateImpl
import ru.galnelio.osnova.provider.EditorialNoteProvider
import ru.galnelio.osnova.provider.MediaOptionsNavDirectionsProvider
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.storage.EntriesRepo
import ru.galnelio.osnova.usecase.entry.EntryUseCase
import ru.galnelio.osnova.usecase.quiz.QuizLoadUseCase
import ru.galnelio.osnova.usecase.quiz.QuizVoteUseCase
import ru.galnelio.osnova.user.UserUseCaseImpl
import ru.galnelio.osnova.view.listitem.DiscoveryTitleListItem
import ru.galnelio.osnova.view.listitem.MessageListItem
import ru.galnelio.osnova.view.listitem.SpaceListItem
import ru.galnelio.osnova.view.listitem.entry.feed.EmptyPostFeedFooterListItem
import ru.galnelio.osnova.view.listitem.entry.feed.EntryFeedContentListItem
import ru.galnelio.osnova.view.listitem.entry.feed.EntryFeedFooterListItem
import ru.galnelio.osnova.view.listitem.entry.feed.PostFeedHeaderListItem
import ru.galnelio.osnova.view.widget.blocks.providers.CodeBlockHelper
import java.util.UUID

class SearchHashtagModel @AssistedInject constructor(
    @Assisted query: String,
    @Assisted viewModelTag: String,

    private val entriesRepo: EntriesRepo,
    internal val userUseCase: UserUseCaseImpl,
    private val quizLoadUseCase: QuizLoadUseCase,
    internal val quizVoteUseCase: QuizVoteUseCase,
    internal val entryUseCase: EntryUseCase,
    internal val postMenuItemsProvider: PostMenuItemsProvider,
    internal val codeBlockHelper: CodeBlockHelper,
    private val auth: Auth,
    private val json: Json,
    private val api: @JvmSuppressWildcards API,
    internal val analyticsManager: AnalyticsManager,
    private val badgeAssetMemoryCache: BadgeAssetMemoryCache,
    private val avatarProvider: AvatarProvider,
    private val dynamicColors: DynamicResources,
    private val reactionUiMapper: ReactionUiMapper,

    private val postActionsDelegate: PostActionsDelegateImpl,
    private val postHideDelegate: PostHideDelegateImpl,
    private val badgesDelegate: BadgesDelegate,
    private val navigationEventBus: NavigationEventBus,
    private val postPlayerControls: PostPlayerControls,
    private val editorialNoteProvider: EditorialNoteProvider,
    private val mediaOptionsNavDirectionsProvider: MediaOptionsNavDirectionsProvider,
    private val postShareMenuDelegate: PostShareMenuDelegateImpl,
    private val reactionDelegate: ReactionDelegateImpl,
    private val subscribeActionsDelegate: SubscribeActionsDelegateImpl,
    private val userReactionsNavigatorDelegate: UserReactionsNavigatorDelegateImpl,
    private val donationDelegate: DonationDelegateImpl,
    private val screenHitDelegate: ScreenHitDelegate
) : BaseViewModel(),
    PostActionsDelegate by postActionsDelegate,
    PostHideDelegate by postHideDelegate,
    BadgesDelegate by badgesDelegate,
    NavigationEventBus by navigationEventBus,
    PostShareMenuDelegate by postShareMenuDelegate,
    SubscribeActionsDelegate by subscribeActionsDelegate,
    ReactionDelegate by reactionDelegate,
    UserReactionsNavigatorDelegate by userReactionsNavigatorDelegate,
    DonationDelegate by donationDelegate,
    ScreenHitDelegate by screenHitDelegate {

    @AssistedFactory
    interface Factory {
        fun create(
            query: String,
            viewModelTag: String
        ): SearchHashtagModel
    }

    companion object {
        fun getEntryDirections(
            model: SearchHashtagModel,
            entryObject: EntryObject
        ): NavDirections {
            // The action is passed as its ordinal, so reordering that enum changes the value sent.
            // A null comment id is sent as 0.
            return GraphsDirections.entryReload(
                entryObject.entryKey,
                entryObject.action.ordinal,
                entryObject.commentId ?: 0
            )
        }

        fun showEmptyMessage(model: SearchHashtagModel) {
            model.itemsManager.apply {
                messageItem = MessageListItem(
                    MessageListItem.Data(
                        titleRes = R.string.feature_feed_search_empty_message_title,
                        descriptionRes = R.string.feature_feed_search_empty_message_description
                    )
                )
                // The empty message is shown with footer state 0, while follow-up pages set state
                // 2 during loading.
                setFooterState(0)
            }.also {
                // The rebuilt item list is published after the message item and footer are set.
                model.itemsLiveData.value = it.getItems()
            }
        }
    }

    // The key is per screen tag. For a tag "abc" it is "SearchModel-search-entries-abc", shared by
    // refresh and search.
    private val tags = Tags(viewModelTag)
    private var query = query

    private var pendingCount: Int = 0

    // This holds the offset of the most recent search and starts at 0.
    val countLiveData: MutableLiveData<Int?> = MutableLiveData()
    val queryLiveData: MutableLiveData<CharSequence?> = MutableLiveData()
    val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData()

    private val itemsManager: InternalItemsManager = InternalItemsManager(ItemsManagerCallbackImpl(this))

    val refreshEvents = MutableSharedFlow<Unit>()
    val searchEvents = MutableSharedFlow<Unit>()
    val errorEvents = MutableSharedFlow<Unit>()
    val messageEvents = MutableSharedFlow<Unit>()

    val subscribeEvents = MutableSharedFlow<Unit>()
    // This is the same object as subscribeEvents, not a read-only view, so either name can emit to
    // the same collectors. The other State aliases below work the same way.
    val subscribeStateEvents = subscribeEvents

    val reactionEvents = MutableSharedFlow<Unit>()
    val reactionStateEvents = reactionEvents

    val donationEvents = MutableSharedFlow<Unit>()
    val donationStateEvents = donationEvents

    val navigationEvents = MutableSharedFlow<Unit>()
    // asSharedFlow gives a read-only view, so holders of this property cannot emit.
    val navigationEventsUnused = navigationEvents.asSharedFlow()

    val badgeEvents = MutableSharedFlow<Unit>()
    val badgeStateEvents = badgeEvents

    // All delegate callbacks are attached before the first refresh and search are launched.
    init {
        attachCallback(ActionCallbackImpl(this))
        postHideDelegate.attach(PostHideDelegateCallbackImpl(this), viewModelScope)
        attach(viewModelScope, BadgesDelegateCallbackImpl(this), false)
        attach(viewModelScope, PostShareMenuCallbackImpl(this))
        bindCallback(viewModelScope, SubscribeCallbackImpl(this))
        attachScope(viewModelScope, ReactionCallbackImpl(this))
        startDonation(DonationCallbackImpl(this))

        countLiveData.value = 0
        loadingLiveData.value = true
        refresh()

        // The initial search runs at offset 0, so it clears whatever the list holds when its
        // results arrive.
        search(0, query)
    }

    private fun refresh(count: Int = 20) {
        // The cached entries stored under the same key replace the current list entirely. The
        // count caps how many are read, 20 by default.
        viewModelScope.launch(Dispatchers.Main) {
            val cached = entriesRepo.getEntries(tags.key, count)
            itemsManager.entries.clear()
            itemsManager.entries.addAll(cached)
            itemsManager.updatePostListItems()
            itemsLiveData.value = itemsManager.getItems()
        }
    }

    /**
     * Search by query and update adapter's items
     *
     * @param from offset of the page to load
     * @param q query for search
     */
    fun search(from: Int?, q: String?) {
        // The safe call makes a null query compare as null, which is not false, so null and empty
        // queries both return here, as does a null offset. Past this line both are smart-cast to
        // non-null.
        if (q?.isEmpty() != false || from == null) return // No query or offset

        loadingLiveData.value = false
        queryLiveData.value = q.toString()
        countLiveData.value = from
        // The empty flag is set to true only for a first-page search.
        emptyLiveData.value = from == 0

        // The footer switches to state 2 only for follow-up pages. The first page shows no footer
        // change before the request.
        if (from > 0) {
            itemsManager.run {
                setFooterState(2)
                itemsLiveData.value = getItems()
            }
        }

        // Dispatchers.Main is needed because LiveData.value may only be assigned on the main
        // thread.
        viewModelScope.launch(Dispatchers.Main) {
            val entries = entriesRepo.search(tags.key, q, from)
            // An offset of 0 replaces the list and any larger offset appends. The clear runs only
            // after the repository call returns, so earlier results stay on screen until the new
            // page arrives.
            if (from == 0) {
                itemsManager.entries.clear()
            }
            itemsManager.entries.addAll(entries)
            // This checks the accumulated list, not the page just loaded. An empty later page
            // keeps the earlier results, and only an empty first result set shows the empty
            // message.
            if (itemsManager.entries.isEmpty()) {
                showEmptyMessage(this@SearchHashtagModel)
                return@launch
            }
            itemsManager.updatePostListItems()
            itemsLiveData.value = itemsManager.getItems()
        }
    }

    // Forwards item changes made inside ItemsManager to the LiveData observed by the screen.
    private class ItemsManagerCallbackImpl(
        private val model: SearchHashtagModel
    ) : ItemsManager.Callback {

        override fun onItemsChanged(items: List<ListItem>) {
            model.itemsLiveData.value = items
        }
    }

    private inner class ActionCallbackImpl(
        private val model: SearchHashtagModel
    ) : PostActionsDelegate.Callback {

        override fun onContentHidden(entryId: Int) {
            // removeAll drops every entry with this id, including duplicates from overlapping
            // pages.
            model.itemsManager.entries.removeAll { it.id == entryId }
            model.itemsManager.updatePostListItems()
            model.itemsLiveData.value = model.itemsManager.getItems()
        }

        /**
         * Each callback rebuilds all rows and republishes them, whatever position is given.
         */
        override fun onContentUpdated(position: Int) {
            model.itemsManager.updatePostListItems()
            model.itemsLiveData.value = model.itemsManager.getItems()
        }

        override fun onHeaderUpdated(position: Int, entryId: Int) {
            model.itemsManager.updatePostListItems()
            model.itemsLiveData.value = model.itemsManager.getItems()
        }

        override fun onFooterUpdated(position: Int) {
            model.itemsManager.updatePostListItems()
            model.itemsLiveData.value = model.itemsManager.getItems()
        }
    }

    private inner class PostHideDelegateCallbackImpl(
        private val model: SearchHashtagModel
    ) : PostHideDelegate.Callback {

        override fun onEntryHidden(entryId: Int) {
            model.itemsManager.entries.removeAll { it.id == entryId }
            model.itemsManager.updatePostListItems()
            model.itemsLiveData.value = model.itemsManager.getItems()
        }

        override fun onPostUnhidden(hiddenPosts: PostHideDelegate.HiddenPosts?) {
            // This replaces the whole hidden set. Null filters nothing.
            model.itemsManager.hiddenPosts = hiddenPosts
            model.itemsManager.updatePostListItems()
            model.itemsLiveData.value = model.itemsManager.getItems()
        }
    }

    private inner class BadgesDelegateCallbackImpl(
        private val model: SearchHashtagModel
    ) : BadgesDelegate.Callback {

        override fun updateCurrentUserBadge(badgeId: String?) {
            model.itemsManager.updatePostListItems()
            model.itemsLiveData.value = model.itemsManager.getItems()
        }
    }

    private class PostShareMenuCallbackImpl(
        private val model: SearchHashtagModel
    ) : PostShareMenuDelegate.Callback {

        override fun getEntry(entryId: Int): EntryPojoMini? {
            // Returns null when the entry is not currently loaded.
            return model.itemsManager.entries.firstOrNull { it.id == entryId }
        }
    }

    private inner class SubscribeCallbackImpl(
        private val model: SearchHashtagModel
    ) : SubscribeActionsDelegate.Callback {

        override fun onSubscribed(source: UUID, entryId: Int, authorId: Int) {
            model.itemsManager.updatePostListItems()
            model.itemsLiveData.value = model.itemsManager.getItems()
        }

        override fun onUnsubscribed(source: UUID, entryId: Int, authorId: Int) {
            model.itemsManager.updatePostListItems()
            model.itemsLiveData.value = model.itemsManager.getItems()
        }

        override suspend fun onNotSubscribed(entryId: Int, authorId: Int) {
            model.itemsManager.updatePostListItems()
            model.itemsLiveData.value = model.itemsManager.getItems()
        }
    }

    private inner class ReactionCallbackImpl(
        private val model: SearchHashtagModel
    ) : ReactionDelegate.Callback {

        override fun onReactionChanged(entry: EntryPojoMini) {
            model.itemsManager.updatePostListItems()
            model.itemsLiveData.value = model.itemsManager.getItems()
        }

        override fun getAllItems(): List<Any?>? {
            // This returns the live entries list that the model mutates, not a snapshot.
            return model.itemsManager.entries
        }
    }

    private inner class DonationCallbackImpl(
        private val model: SearchHashtagModel
    ) : DonationDelegate.Callback {

        override fun getEntry(entryId: Int): EntryPojoMini? {
            return model.itemsManager.entries.firstOrNull { it.id == entryId }
        }
    }

    /**
     * Repository tags of the search results
     *
     * @param viewModelTag tag of the screen that owns the model
     */
    class Tags(viewModelTag: String) {
        /**
         * The viewModelTag is appended to a fixed prefix, so two screens with different tags never
         * share cached results.
         */
        val key: String = "SearchModel-search-entries-$viewModelTag"
    }

    /**
     * This exception means that no content was returned
     *
     * @param message the detail message
     */
    class NoContentException(message: String?) : Exception(message)

    /**
     * Items Manager
     */
    inner class InternalItemsManager(
        callback: ItemsManager.Callback
    ) : ItemsManager(callback) {

        /**
         * The adapter's base items are the same list that updatePostListItems clears and refills.
         */
        override val baseItems: MutableList<ListItem>
            get() = items

        internal var hiddenPosts: PostHideDelegate.HiddenPosts? = null
        val entries = mutableListOf<EntryPojoMini>()
        val items = mutableListOf<ListItem>()

        /**
         * One listener instance is shared by every header, content and footer row built by this
         * manager.
         */
        private val entryListener = object : EntryListenerImpl(
            commentsModel = null,
            subsiteSubModel = null,
            subsiteSubscribeModel = null,
            modelWithDialogs = null,
            modelWithContentHidden = this@SearchHashtagModel,
            authorSubscribeModel = this@SearchHashtagModel,
            showContentModel = this@SearchHashtagModel,
            playerControls = postPlayerControls,
            modelWithMediaOptions = null,
            postReportsModel = null,
            fragmentWithSummaryDialog = null,
            summarizePostModel = null,
            postActionsModel = this@SearchHashtagModel,
            modelWithReactions = null,
            showMenuModel = null
        ) {}

        fun updatePostListItems() {
            // The list is rebuilt from scratch on every call. With no entries it stays empty,
            // without even the spacer and title.
            items.clear()

            if (entries.isNotEmpty()) {
                items += SpaceListItem(
                    SpaceListItem.Data(
                        height = 10,
                        color = R.color.clr_background_secondary
                    )
                )

                items += DiscoveryTitleListItem(R.string.feature_feed_title_search_result)

                entries
                    .filter {
                        // Posts hidden by id, by subsite or by author are skipped
                        val isPostHidden = hiddenPosts?.postIds?.contains(it.id) == true
                        val isSubsiteHidden = hiddenPosts?.subsiteIds?.contains(it.subsiteId) == true
                        val isAuthorHidden = hiddenPosts?.authorIds?.contains(it.authorId) == true
                        !isPostHidden && !isAuthorHidden && !isSubsiteHidden
                    }
                    .forEach {
                        // A null author yields false flags here and an author id of 0 below.
                        val isSubscribed = it.author?.isSubscribed == true
                        val isSubscribedToNewPosts = it.author?.isSubscribedToNewPosts == true
                        val subsiteId = it.subsiteId
                        val authorId = it.author?.id ?: 0
                        val isCurrentUser = auth.subsiteId.isEqualOrFalse(it.author?.id)
                        val statusText = resolveHeaderAdditionalTextState(it)
                        val isOwner = auth.subsiteId != it.author?.id && !isSubscribed
                        val header = PostFeedHeaderListItem(
                            entryId = it.id,
                            subsiteId = subsiteId,
                            authorId = authorId,
                            isCurrentUser = isCurrentUser,
                            statusText = statusText,
                            isSubscribed = isSubscribed,
                            isSubscribedToNewPosts = isSubscribedToNewPosts,
                            isOwner = isOwner,
                            avatarProvider = avatarProvider,
                            subsiteUuid = it.subsite?.avatarUuid,
                            subsiteAvatarType = it.subsite?.avatarType,
                            isRealityTVProject = it.author?.isPlus,
                            subsiteName = it.subsite?.name,
                            entryTitle = it.title,
                            postDate = it.date ?: 0,
                            modifiedDate = it.dateModified ?: 0,
                            authorName = it.author?.name.orEmpty(),
                            authorBadgeId = it.author?.badgeId,
                            authorUuid = it.author?.avatarUuid,
                            authorAvatarType = it.author?.avatarType,
                            badgeAssetMemoryCache = badgeAssetMemoryCache,
                            isPostAudioAvailable = it.isAudioAvailable,
                            playerControls = postPlayerControls,
                            postAudioUrl = it.audioUrl,
                            isExistSummaryContent = it.isExistSummaryContent,
                            isTelegramBotEntry = it.isTelegramBotEntry(),
                            entryListener = entryListener
                        )
                        val content = EntryFeedContentListItem(
                            entryObject = it,
                            json = json,
                            ctaHandler = entryListener,
                            auth = auth,
                            dynamicResourcesManager = dynamicColors,
                            isPreview = false,
                            editorialNoteProvider = editorialNoteProvider
                        )
                        // Frozen posts and posts removed at the user's request get an empty footer
                        // that only forwards clicks to onPostClick.
                        val footer: ListItem = if (!it.isFrozen && !it.isRemovedByUserRequest) {
                            EntryFeedFooterListItem(
                                entryObject = it,
                                dynamicResources = dynamicColors,
                                reactionUiMapper = reactionUiMapper,
                                avatarProvider = avatarProvider,
                                isAuthorPlusUser = it.author?.isPlus.booleanOrFalse(),
                                isGiftEnabled = if (it.author?.isPlusGiftEnabled.booleanOrFalse()) {
                                    // Gifting needs the author's flag and also requires that the
                                    // author is not the signed-in subsite.
                                    auth.subsiteId != it.author?.id
                                } else false,
                                ctaHandler = entryListener
                            )
                        } else {
                            EmptyPostFeedFooterListItem(
                                entryObject = it,
                                listener = entryListener::onPostClick
                            )
                        }
                        // Each visible entry adds exactly three rows, header, content and footer,
                        // after the spacer and title. With 5 entries and 1 hidden, that gives 2 +
                        // 3 * 4 = 14 items.
                        items.addAll(arrayOf(header, content, footer))
                    }
            }
        }
    }
}

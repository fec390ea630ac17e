/*
 * Holds the state of a hashtag search screen. It first shows entries stored in the repository
 * under a per-screen key, then requests search results by query and page offset. The inner items
 * manager turns entries into list items, skipping hidden posts and emitting a header, content and
 * footer item per post, and the result is published through itemsLiveData. Post actions, hiding,
 * badges, sharing, subscriptions, reactions, donations and screen hits are delegated to injected
 * implementations; seven of them are bound to this model through a callback in init. Results reach
 * the screen through LiveData fields and shared flows.
 */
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
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.core_common.view.snackbar.items.SnackbarElement
import ru.galnelio.feature_push_dialog.PushSuggestionType
import ru.galnelio.osnova.mvvm.model.entry.Menu
import ru.galnelio.osnova.view.widget.notification.InAppToastView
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
import ru.galnelio.osnova.ext.headerAdditionalTextState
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

/**
 * The query and viewModelTag come from the caller at runtime, while Dagger supplies every other
 * argument. Each delegated interface is implemented by forwarding to the matching constructor
 * argument, so calls such as subscribe or reaction handling run in those objects. Their callbacks
 * hold this model.
 */
class SearchHashtagModel @AssistedInject constructor(
    @Assisted("query") query: String,
    @Assisted("viewModelTag") viewModelTag: String,

    internal val entriesRepo: EntriesRepo,
    internal val userUseCase: UserUseCaseImpl,
    internal val quizLoadUseCase: QuizLoadUseCase,
    internal val quizVoteUseCase: QuizVoteUseCase,
    internal val entryUseCase: EntryUseCase,
    internal val postMenuItemsProvider: PostMenuItemsProvider,
    internal val codeBlockHelper: CodeBlockHelper,
    internal val auth: Auth,
    internal val json: Json,
    internal val api: @JvmSuppressWildcards API,
    internal val analyticsManager: AnalyticsManager,
    internal val badgeAssetMemoryCache: BadgeAssetMemoryCache,
    internal val avatarProvider: AvatarProvider,
    internal val dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>,
    internal val reactionUiMapper: ReactionUiMapper,

    internal val postActionsDelegate: PostActionsDelegateImpl,
    private val postHideDelegate: PostHideDelegateImpl,
    private val badgesDelegate: BadgesDelegate,
    internal val navigationEventBus: NavigationEventBus,
    internal val postPlayerControls: PostPlayerControls,
    internal val editorialNoteProvider: EditorialNoteProvider,
    internal val mediaOptionsNavDirectionsProvider: MediaOptionsNavDirectionsProvider,
    private val postShareMenuDelegate: PostShareMenuDelegateImpl,
    private val reactionDelegate: ReactionDelegateImpl,
    internal val subscribeActionsDelegate: SubscribeActionsDelegateImpl,
    private val userReactionsNavigatorDelegate: UserReactionsNavigatorDelegateImpl,
    private val donationDelegate: DonationDelegate,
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

    // Both assisted parameters are Strings, so the "query" and "viewModelTag" identifiers must
    // match the constructor's for Dagger to tell them apart.
    @AssistedFactory
    interface Factory {
        fun create(
            @Assisted("query") query: String,
            @Assisted("viewModelTag") viewModelTag: String
        ): SearchHashtagModel
    }

    // Routes hiding explicitly to postHideDelegate instead of leaving the choice to interface
    // delegation.
    override fun hidePost(postId: Int) {
        postHideDelegate.hidePost(postId)
    }

    companion object {
        /**
         * Builds the entry reload destination from the entry's key, the ordinal of its action and
         * its comment id. A missing comment id is passed as 0, so an EntryObject without commentId
         * still navigates.
         */
        fun getEntryDirections(
            model: SearchHashtagModel,
            entryObject: EntryObject
        ): NavDirections {
            return GraphsDirections.entryReload(
                entryObject.entryKey,
                entryObject.action.ordinal,
                entryObject.commentId ?: 0
            )
        }

        /**
         * Replaces the manager's message item with the empty-search title and description, and
         * sets footer state 0. It then republishes the full item list so the screen shows the
         * message immediately.
         */
        fun showEmptyMessage(model: SearchHashtagModel) {
            model.itemsManager.apply {
                messageItem = MessageListItem(
                    MessageListItem.Data(
                        titleRes = R.string.feature_feed_search_empty_message_title,
                        textRes = R.string.feature_feed_search_empty_message_description
                    )
                )
                setFooterState(0)
            }.also {
                model.itemsLiveData.value = it.getItems()
            }
        }
    }

    // The repository key is derived from the screen tag, so each screen reads and writes its own
    // stored results. For example, tag "abc" gives "SearchModel-search-entries-abc".
    internal val tags = Tags(viewModelTag)
    private var query = query

    internal var pendingCount: Int = 0

    // Holds the offset of the last requested page: 0 after init, and for example 40 after
    // search(40, "cats").
    val countLiveData: MutableLiveData<Int?> = MutableLiveData()
    // Holds the last query that passed the checks in search; rejected queries leave it unchanged.
    val queryLiveData: MutableLiveData<CharSequence?> = MutableLiveData()
    val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData()

    // The manager is an inner class, so it reads auth, json, avatarProvider and the other
    // dependencies straight from this model when building items.
    internal val itemsManager: InternalItemsManager = InternalItemsManager(ItemsManagerCallback(this))

    // These flows are created with no replay and no buffer, so a value emitted while nothing
    // collects is dropped rather than delivered later.
    val refreshEvents = MutableSharedFlow<Unit>()
    // Texts to copy (long-tapped widget links)
    val searchEvents = MutableSharedFlow<String>()
    val errorEvents = MutableSharedFlow<Unit>()
    val messageEvents = MutableSharedFlow<InAppToastView.Data>()

    // The post menus to show
    val subscribeEvents = MutableSharedFlow<Menu>()
    // This is the same flow object as subscribeEvents, so a value emitted through either name
    // reaches collectors of both. The same holds for the other *StateEvents fields below.
    val subscribeStateEvents = subscribeEvents

    // Links of the posts' buttons
    val reactionEvents = MutableSharedFlow<String>()
    val reactionStateEvents = reactionEvents

    // Posts' own pages to open in the browser
    val donationEvents = MutableSharedFlow<String>()
    val donationStateEvents = donationEvents

    // Snackbars of the delegates and of the code block copy
    val snackbarEvents = MutableSharedFlow<List<SnackbarElement<*>>>()
    // A read-only view of snackbarEvents: collectors receive its values but cannot emit through
    // it.
    val navigationEventsUnused = snackbarEvents.asSharedFlow()

    // Push permission suggestions after subscribing or a post action
    val badgeEvents = MutableSharedFlow<PushSuggestionType>()
    val badgeStateEvents = badgeEvents

    // A guest's tap that needs signing in, widget links to open, subsites of replies
    val authEvents = MutableSharedFlow<Boolean>()
    val widgetLinkEvents = MutableSharedFlow<String>()
    val replySubsiteEvents = MutableSharedFlow<Int>()

    // Every delegate callback is wired to this model before the first load is started, and each is
    // given viewModelScope so its work ends with the model.
    init {
        attachCallback(PostActionDelegateCallback(this))
        observeEvents(viewModelScope, PostHideDelegateCallback(this))
        attach(viewModelScope, BadgesDelegateCallback(this), false)
        observeState(viewModelScope, PostShareMenuDelegateCallback(this))
        bindCallback(viewModelScope, SearchHashtagModelSubscribeCallback(this))
        attachScope(viewModelScope, ReactionDelegateCallback(this))
        startDonation(DonationDelegateCallback(this))

        // Loading is set before any data is requested. If the query passed in is empty, search
        // returns without launching a load, and only the stored entries from refresh appear.
        countLiveData.value = 0
        loadingLiveData.value = true
        // Both coroutines are dispatched to the main thread in this order, so the stored entries
        // are requested before the search for the initial query starts.
        refresh()

        search(0, query)
    }

    // Replaces entries instead of appending, so calling it again does not duplicate posts. The
    // default count of 20 is passed to the repository with the screen's key, and the list items
    // are rebuilt before publishing. All mutation of the lists and of LiveData happens on the main
    // dispatcher.
    internal fun refresh(count: Int = 20) {
        viewModelScope.launch(Dispatchers.Main) {
            val cached = entriesRepo.loadAllEntries(tags.key, count)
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
        // The first test is true when q is null or empty. For example, search(0, "") and
        // search(null, "cats") return at once, while search(20, "cats") continues.
        if (q?.isEmpty() != false || from == null) return // No query or offset

        // loadSearchResults ends the loading state.
        loadingLiveData.value = true
        queryLiveData.value = q.toString()
        countLiveData.value = from

        // Only appended pages switch the footer to state 2 and republish. The existing items stay
        // visible with the new footer while the page loads, and a first page at offset 0 skips
        // this.
        if (from > 0) {
            itemsManager.run {
                setFooterState(2)
                itemsLiveData.value = getItems()
            }
        }

        // Dispatchers.Main is needed because LiveData.value may only be assigned on the main
        // thread.
        // An offset of 0 starts the stored results over and any larger offset appends a page;
        // earlier results stay on screen until the new page arrives.
        viewModelScope.launch(Dispatchers.Main) {
            loadSearchResults(q.toString(), from)
        }
    }

    /**
     * Repository tags of the search results
     *
     * @param viewModelTag tag of the screen that owns the model
     */
    class Tags(viewModelTag: String) {
        /**
         * Every model built with the same viewModelTag shares this key and therefore the same
         * stored entries.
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
         * Returns the items list itself, so ItemsManager sees every rebuild made by
         * updatePostListItems without any copying.
         */
        override fun getBaseItems(): List<ListItem> = items

        /**
         * While this is null no post is filtered out. Once set, it applies only on the next call
         * to updatePostListItems.
         */
        internal var hiddenPosts: PostHideDelegate.HiddenPosts? = null
        val entries = mutableListOf<EntryPojoMini>()
        val items = mutableListOf<ListItem>()

        /**
         * One listener, bound to the outer model, is shared by the header, content and footer
         * items of every post.
         */
        private val entryListener = EntryListener(this@SearchHashtagModel)

        /**
         * Rebuilds items from entries each time. With no entries the list stays empty, with no
         * spacer or title. Otherwise a spacer and a title come first, then three items per visible
         * post. For example, three entries with one author hidden give 2 + 2 × 3 = 8 items.
         */
        fun updatePostListItems() {
            items.clear()

            if (entries.isNotEmpty()) {
                items += SpaceListItem(
                    SpaceListItem.Data(
                        size = 10,
                        colorRes = R.color.clr_background_secondary
                    )
                )

                items += DiscoveryTitleListItem(R.string.feature_feed_title_search_result)

                entries
                    .filter {
                        // Posts hidden by id, by subsite or by author are skipped
                        val isPostHidden = hiddenPosts?.contentIds?.contains(it.id) == true
                        // The three checks are independent, so one match by post id, subsite id or
                        // author id is enough to skip the post.
                        val isSubsiteHidden = hiddenPosts?.subsiteIds?.contains(it.subsiteId) == true
                        val isAuthorHidden = hiddenPosts?.authorsIds?.contains(it.author?.id) == true
                        !isPostHidden && !isAuthorHidden && !isSubsiteHidden
                    }
                    .forEach {
                        val isSubscribed = it.author?.isSubscribed == true
                        val isSubscribedToNewPosts = it.author?.isSubscribedToNewPosts == true
                        val subsiteId = it.subsiteId
                        // A post without an author gets author id 0 and counts as not subscribed
                        // in both flags above.
                        val authorId = it.author?.id ?: 0
                        // A true result becomes shouldAnimateBadgeChanging, so badge changes
                        // animate only on posts whose author id matches the signed-in subsite.
                        val isCurrentUser = auth.subsiteId.isEqualOrFalse(it.author?.id)
                        val statusText = it.headerAdditionalTextState
                        // True only when the viewer is not the author and is not yet subscribed.
                        // With viewer 5, author 7 and no subscription, the subscribe button is
                        // offered; with author 5 it is not.
                        val isOwner = auth.subsiteId != it.author?.id && !isSubscribed
                        val header = PostFeedHeaderListItem(
                            contentId = it.id,
                            subsiteId = subsiteId,
                            authorSubsiteId = authorId,
                            shouldAnimateBadgeChanging = isCurrentUser,
                            entryHeaderAdditionalTextState = statusText,
                            isSubscribed = isSubscribed,
                            isSubscribedToNewPosts = isSubscribedToNewPosts,
                            isSubscribeButtonAvailable = isOwner,
                            avatarProvider = avatarProvider,
                            subsiteAvatarUuid = it.subsite?.avatarUuid,
                            subsiteAvatarType = it.subsite?.avatarType,
                            isAnimatedAvatarAvailable = it.author?.isPlus,
                            subsiteName = it.subsite?.name,
                            contentName = it.title,
                            time = it.date ?: 0,
                            modifiedDate = it.dateModified ?: 0,
                            authorSubsiteName = it.author?.name.orEmpty(),
                            authorSubsiteBadgeId = it.author?.badgeId,
                            authorAvatarUuid = it.author?.avatarUuid,
                            authorAvatarType = it.author?.avatarType,
                            badgeAssetMemoryCache = badgeAssetMemoryCache,
                            isAudioAvailable = it.isAudioAvailable,
                            postPlayerControls = postPlayerControls,
                            audioUrl = it.audioUrl,
                            hasSummaryContent = it.isExistSummaryContent,
                            isFromTelegramChannel = it.isTelegramBotEntry,
                            listener = entryListener
                        )
                        // The false argument is passed as is to every content item built here.
                        val content = EntryFeedContentListItem(
                            it,
                            json,
                            entryListener,
                            auth,
                            dynamicColors,
                            false,
                            editorialNoteProvider
                        )
                        // Frozen posts and posts removed at the user's request get the reduced
                        // footer, which receives only the entry and the listener, with no reaction
                        // mapper, avatars or colors.
                        val footer: ListItem = if (!it.isFrozen && !it.isRemovedByUserRequest) {
                            EntryFeedFooterListItem(
                                it,
                                dynamicColors,
                                reactionUiMapper,
                                avatarProvider,
                                it.author?.isPlus.booleanOrFalse(),
                                if (it.author?.isPlusGiftEnabled.booleanOrFalse()) {
                                    // The gift flag is true only when the author has gifting
                                    // enabled and the viewer is someone other than the author.
                                    auth.subsiteId != it.author?.id
                                } else false,
                                entryListener
                            )
                        } else {
                            EmptyPostFeedFooterListItem(
                                it,
                                entryListener
                            )
                        }
                        // Header, content and footer are appended in this order, so each post
                        // occupies three consecutive positions in the list.
                        items.addAll(arrayOf(header, content, footer))
                    }
            }
        }
    }
}

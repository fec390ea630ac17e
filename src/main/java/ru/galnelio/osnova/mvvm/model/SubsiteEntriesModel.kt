/*
 * Drives a feed of one subsite's posts. DataLoader fetches timeline pages from the API into
 * EntriesRepo under a per-subsite tag. The stored entries flow back through LiveData into
 * InternalItemsManager, which turns each entry into header, content and footer list items. Loading
 * has two paths: a refresh clears stored entries and fetches the first page, and paging continues
 * from the cursor each response returns, kept in queryTrigger. refreshState drives a skeleton
 * placeholder, and one listener routes list-item taps to navigation, menu and event flows or to
 * the delegates the model implements. Properties and init blocks run top to bottom, so the loader
 * and items manager exist before the last init sets the sorting and starts the first refresh.
 */
package ru.galnelio.osnova.mvvm.model

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections

import com.google.gson.Gson

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.isActive

import ru.galnelio.core_common.delegate.navigation.NavigationEventBus
import ru.galnelio.core_common.extentions.orFalse
import ru.galnelio.core_common.view.snackbar.SnackbarData
import ru.galnelio.core_common.view.snackbar.items.SnackbarElement
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_utils.common.ktx.isEqualOrFalse
import ru.galnelio.core_utils.jobRegistry.repeatLaunch
import androidx.lifecycle.asLiveData
import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.core_utils.text.Text
import android.graphics.Point
import android.graphics.Rect
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.feature_analytics.AnalyticsManager
import ru.galnelio.feature_avatar.provider.AvatarProvider
import ru.galnelio.feature_badges.delegate.BadgesDelegate
import ru.galnelio.feature_badges.memoryCache.BadgeAssetMemoryCache
import ru.galnelio.feature_post.view.PostPlayerControls
import ru.galnelio.feature_push_dialog.PushSuggestionType
import ru.galnelio.feature_reaction.delegate.ReactionDelegate
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.R
import ru.galnelio.osnova.adapter.ItemsManager
import ru.galnelio.osnova.db.pojo.EntryPojoMini
import ru.galnelio.osnova.delegate.donation.DonationDelegate
import ru.galnelio.osnova.delegate.postActions.PostActionsDelegate
import ru.galnelio.osnova.delegate.postShareMenu.PostShareMenuDelegate
import ru.galnelio.osnova.delegate.subscribeActions.SubscribeActionsDelegate
import ru.galnelio.osnova.ext.headerAdditionalTextState
import ru.galnelio.osnova.modules.entries.JsonTimelineParser
import ru.galnelio.osnova.ext.isTelegramBotEntry
import ru.galnelio.osnova.modules.entries.EntryKey
import ru.galnelio.osnova.mvvm.model.entry.Action
import ru.galnelio.osnova.db.pojo.EntryPOJO
import ru.galnelio.osnova.usecase.valueOrNull
import ru.galnelio.core_common.extentions.booleanOrFalse
import ru.galnelio.core_common.extentions.intOrZero
import ru.galnelio.osnova.delegate.postShareMenu.model.PostShareMenuItem
import ru.galnelio.osnova.view.widget.menu.OsnovaMenu
import ru.galnelio.osnova.view.widget.media.MediaItem
import ru.galnelio.core_model.reaction.ReactionContent
import kotlinx.serialization.json.Json
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.modules.entries.EntryObject
import ru.galnelio.osnova.modules.entries.PostMenuItemsProvider
import ru.galnelio.osnova.modules.reaction.provider.ReactionUiMapper
import ru.galnelio.osnova.mvvm.BaseViewModel
import ru.galnelio.osnova.mvvm.fragment.userReactions.delegate.UserReactionsNavigatorDelegate
import ru.galnelio.osnova.mvvm.model.entry.Menu
import ru.galnelio.osnova.provider.EditorialNoteProvider
import ru.galnelio.osnova.provider.MediaOptionsNavDirectionsProvider
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.storage.EntriesRepo
import ru.galnelio.osnova.storage.RepoTags
import ru.galnelio.osnova.usecase.entry.EntryUseCase
import ru.galnelio.osnova.usecase.quiz.QuizLoadUseCase
import ru.galnelio.osnova.usecase.quiz.QuizVoteUseCase
import ru.galnelio.osnova.usecase.subsite.SubsiteFlowUseCase
import ru.galnelio.osnova.user.UserUseCase
import ru.galnelio.osnova.util.NetworkManager
import ru.galnelio.osnova.view.listitem.BlockedUserPlaceholderListItem
import ru.galnelio.osnova.view.listitem.EmptyPostsPlaceholderListItem
import ru.galnelio.osnova.view.listitem.MessageListItem
import ru.galnelio.osnova.view.listitem.SortingListItem
import ru.galnelio.osnova.view.listitem.SpaceListItem
import ru.galnelio.osnova.view.listitem.entry.feed.EmptyPostFeedFooterListItem
import ru.galnelio.osnova.view.listitem.entry.feed.EntryFeedContentListItem
import ru.galnelio.osnova.view.listitem.entry.feed.EntryFeedFooterListItem
import ru.galnelio.osnova.view.listitem.entry.feed.PostFeedHeaderListItem
import ru.galnelio.osnova.view.listitem.loading.StaticMockListItem
import ru.galnelio.osnova.view.widget.blocks.providers.CodeBlockHelper
import ru.galnelio.osnova.view.widget.mock.StaticMockView
import ru.galnelio.osnova.view.widget.notification.InAppToastView

/**
 * Implements each delegate interface by forwarding to the injected instance, so unqualified calls
 * in the listener below, such as applyReaction or openShareMenu, reach those delegates. subsiteId
 * and subsiteSorting come from the assisted factory and everything else from injection.
 * subsiteSorting is a var because setSorting replaces it and DataLoader reads it on every request.
 */
class SubsiteEntriesModel @AssistedInject constructor(
    @Assisted
    private val subsiteId: Int,
    @Assisted
    private var subsiteSorting: Sorting,
    private val networkManager: NetworkManager,
    internal val quizLoadUseCase: QuizLoadUseCase,
    internal val quizVoteUseCase: QuizVoteUseCase,
    private val userUseCase: UserUseCase,
    private val entriesRepo: EntriesRepo,
    private val entryUseCase: EntryUseCase,
    private val postMenuItemsProvider: PostMenuItemsProvider,
    internal val codeBlockHelper: CodeBlockHelper,
    private val auth: Auth,
    private val gson: Gson,
    private val json: Json,
    private val api: API,
    internal val analyticsManager: AnalyticsManager,
    private val badgeAssetMemoryCache: BadgeAssetMemoryCache,
    private val avatarProvider: AvatarProvider,
    private val dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>,
    private val postActionsDelegate: PostActionsDelegate,
    private val badgesDelegate: BadgesDelegate,
    private val reactionUiMapper: ReactionUiMapper,
    private val navigationEventBus: NavigationEventBus,
    private val subsiteFlowUseCase: SubsiteFlowUseCase,
    private val postPlayerControls: PostPlayerControls,
    private val editorialNoteProvider: EditorialNoteProvider,
    private val mediaOptionsNavDirectionsProvider: MediaOptionsNavDirectionsProvider,
    private val postShareMenuDelegate: PostShareMenuDelegate,
    private val reactionDelegate: ReactionDelegate,
    private val subscribeActionsDelegate: SubscribeActionsDelegate,
    private val userReactionsNavigatorDelegate: UserReactionsNavigatorDelegate,
    private val donationDelegate: DonationDelegate,
) : BaseViewModel(),
    PostActionsDelegate by postActionsDelegate,
    BadgesDelegate by badgesDelegate,
    NavigationEventBus by navigationEventBus,
    PostShareMenuDelegate by postShareMenuDelegate,
    SubscribeActionsDelegate by subscribeActionsDelegate,
    ReactionDelegate by reactionDelegate,
    UserReactionsNavigatorDelegate by userReactionsNavigatorDelegate,
    DonationDelegate by donationDelegate
{

    // Callers supply only the subsite and its starting sort order; Dagger fills every other
    // constructor parameter.
    @AssistedFactory
    interface Factory {
        fun create(
            subsiteId: Int,
            subsiteSorting: Sorting,
        ): SubsiteEntriesModel
    }

    // Declared first because the loaderDataLiveData initializer below calls dataLoader.set while
    // the model is still being built. The tag never changes, because subsiteId is a val.
    private val dataLoader: DataLoader = DataLoader(
        entriesTag = getEntriesTag(),
        entriesRepo = entriesRepo,
        viewModelScope = viewModelScope
    )
    // These flows are created with no replay and no buffer. An emit with no collector at that
    // moment is dropped, and an emit with collectors suspends until they all take it, which is why
    // every emit here is launched in viewModelScope.
    val pageEvents = MutableSharedFlow<Int>()
    val linkEvents = MutableSharedFlow<String>()
    val titleEvents = MutableSharedFlow<String>()
    val toastEvents = MutableSharedFlow<InAppToastView.Data>()
    // Private so that only this model emits menus; menuFlow exposes the read side.
    private val menuEvents = MutableSharedFlow<Menu>()
    val menuFlow: Flow<Menu> = menuEvents

    internal val textEvents = MutableSharedFlow<String>()
    val textFlow: Flow<String> = textEvents

    internal val snackbarEvents = MutableSharedFlow<List<SnackbarElement<*>>>()
    // asSharedFlow hides emit from collectors, while snackbarEvents stays writable inside this
    // module.
    val snackbarFlow: SharedFlow<List<SnackbarElement<*>>> = snackbarEvents.asSharedFlow()

    private val pushSuggestionEvents = MutableSharedFlow<PushSuggestionType>()
    val pushSuggestionFlow: Flow<PushSuggestionType> = pushSuggestionEvents

    // Runs during construction. set() stores the first LoaderData and calls refresh in
    // skeleton-only mode. When online, that resets the cursor and marks refreshState RUNNING
    // without calling the API. The real first fetch comes from refreshEntries in the last init
    // block.
    private val loaderDataLiveData = dataLoader.set(
        subsiteId = subsiteId,
        sorting = subsiteSorting,
        showSceletonOnly = true,
    )

    // Follows refreshState of whichever LoaderData is current, not networkState, so only full
    // refreshes drive the skeleton. distinctUntilChanged relies on NetworkState value equality, so
    // repeated RUNNING or SUCCESS posts do not republish the list.
    private val networkStateFlow: Flow<NetworkState> =
        loaderDataLiveData.switchMap { it.refreshState }.asFlow()
            .distinctUntilChanged()

    // Chain: current LoaderData, then its stored-entries LiveData, then a rebuild of list items.
    // Each entries emission rewrites the manager's items and returns the same itemsLiveData with a
    // fresh value. itemsManager is declared later, but it is only touched inside the lambda, which
    // runs after construction once this LiveData is observed.
    val entriesItemsLiveData: LiveData<List<ListItem>> = loaderDataLiveData
        .switchMap { it.entries }
        .switchMap { entries ->
            itemsManager.setEntries(entries)
            itemsManager.getItemsLiveData()
        }

    // Reports page loads started by loading(), kept apart from refreshState.
    val networkStateLiveData: LiveData<NetworkState> =
        loaderDataLiveData.switchMap { it.networkState }

    // The retry callback asks for the next page through loading(), not a full refresh.
    private val itemsManager: InternalItemsManager = InternalItemsManager(
        object : ItemsManager.Callback {
            override fun onRetry() {
                dataLoader.loading()
            }
        }
    )

    // filterIsInstance keeps only the snackbar elements from whatever the post-actions delegate
    // returns, so an empty list can be emitted. A completed action is followed by a FAVORITE push
    // suggestion.
    private val postActionDelegateCallback = object : PostActionsDelegate.Callback {
        override fun onItemsLoaded(items: List<*>) {
            viewModelScope.launch { snackbarEvents.emit(items.filterIsInstance<SnackbarElement<*>>()) }
        }

        override fun onComplete() {
            viewModelScope.launch { pushSuggestionEvents.emit(PushSuggestionType.FAVORITE) }
        }
    }

    // Each init block sits right after the callback it registers. Initializers run in declaration
    // order, so a block placed above its callback would pass null.
    init {
        attachCallback(postActionDelegateCallback)
    }

    private val badgesDelegateCallback = object : BadgesDelegate.Callback {
        override fun onNavigation(navigation: BadgesDelegate.Navigation) {
            // Pro opens the Pro screen; any other Navigation value opens the Plus screen.
            viewModelScope.launch { navigationEventBus.navigate(ScreenData.ById(if (navigation == BadgesDelegate.Navigation.Pro) R.id.proFragment else R.id.plusFragment, null)) }
        }
    }

    init {
        attach(viewModelScope, badgesDelegateCallback, false)
    }

    private val postShareMenuDelegateCallback = object : PostShareMenuDelegate.Callback {
        override fun onPostShareMenuItemClicked(postId: Int, item: PostShareMenuItem) = when (item) {
        PostShareMenuItem.SEND_TO_TELEGRAM -> postActionsDelegate.subscribeToAuthor(postId)
        PostShareMenuItem.COPY_LINK -> postActionsDelegate.blockAuthor(postId)
        PostShareMenuItem.SHARE_VIA -> postActionsDelegate.unsubscribeFromAuthor(postId)
        PostShareMenuItem.ADD_TO_FAVORITE -> postActionsDelegate.copyPostLink(postId)
        PostShareMenuItem.WRITE_POST_ANSWER -> postActionsDelegate.editPost(postId)
        }
    }

    init {
        observeState(viewModelScope, postShareMenuDelegateCallback)
    }

    private val subscribeActionsDelegateCallback = object : SubscribeActionsDelegate.Callback {
        override fun onSnackbar(data: SnackbarData) {
            viewModelScope.launch { snackbarEvents.emit(data.elements) }
        }

        // Republishes the current items without reloading entries from the repository.
        override fun onAction() {
            viewModelScope.launch { itemsManager.publishItems() }
        }
    }

    init {
        bindCallback(viewModelScope, subscribeActionsDelegateCallback)
    }

    private val reactionDelegateCallback = object : ReactionDelegate.Callback {
        override fun onSnackbar(data: SnackbarData) {
            viewModelScope.launch { snackbarEvents.emit(data.elements) }
        }
    }

    init {
        attachScope(viewModelScope, reactionDelegateCallback)
    }

    // Runs last, after every callback is registered. setSorting rebuilds the sorting header and
    // calls set() with the same subsite and sorting, which LoaderData equality treats as
    // unchanged. refreshEntries then performs the first network fetch.
    init {
        setupObservers()
        setSorting(subsiteSorting)
        refreshEntries()
    }

    // The same tag is used to insert, clear and observe this feed's entries, so all three operate
    // on one set of stored rows.
    private fun getEntriesTag(): String {
        return RepoTags.subsiteEntries(subsiteId)
    }

    // Action is passed by ordinal, so reordering Action changes what the destination receives. A
    // null commentId becomes 0.
    internal fun buildNavDirections(entryObject: EntryObject): NavDirections {
        return GraphsDirections.entryReload(
            entryObject.entryKey,
            entryObject.action.ordinal,
            entryObject.commentId ?: 0
        )
    }

    // Collects on Main because the items manager sets itemsLiveData.value, which LiveData only
    // allows on the main thread. While a refresh is RUNNING the skeleton replaces the list;
    // SUCCESS or FAILED hides it and republishes the items.
    private fun setupObservers() {
        viewModelScope.launch(Dispatchers.Main) {
            networkStateFlow.collect { state ->
                itemsManager.setShowSkeleton(state.status == NetworkState.Status.RUNNING)
                itemsManager.publishItems()
            }
        }
    }

    fun onPostComplaintClicked(contentId: Int) {
        viewModelScope.launch { pageEvents.emit(contentId) }
    }

    // subsiteSorting is updated first because DataLoader reads it for every request. set()
    // replaces LoaderData only when the sort id differs, and it skips refresh while one is already
    // RUNNING. Callers that need a reload therefore call refreshEntries afterward, as
    // setSortingByOrdinal does.
    fun setSorting(sorting: Sorting) {
        subsiteSorting = sorting
        itemsManager.createSortingItem(sorting)
        itemsManager.publishItems()
        dataLoader.set(subsiteId = subsiteId, sorting = sorting, showSceletonOnly = true)
    }

    // Ordinals come from the sorting menu, whose item ids are Sorting ordinals. For example, the
    // third item gives 2, which is TOP_MONTH. An ordinal outside 0..3 throws.
    fun setSortingByOrdinal(ordinal: Int) {
        setSorting(Sorting.values()[ordinal])
        refreshEntries()
    }

    // Returns false without loading when the last page came back empty and loading is not forced.
    // Otherwise it calls loading() and returns hasMore as it stands at that moment. The page
    // itself arrives later on IO, so the result does not reflect it.
    fun loadEntriesIfNeeded(forceLoading: Boolean = false): Boolean {
        if (!forceLoading && !dataLoader.hasMore) return false
        dataLoader.loading()
        return dataLoader.hasMore
    }

    // Full reload: clears the stored entries and fetches the first page with the current
    // subsiteSorting.
    fun refreshEntries() {
        dataLoader.refresh()
    }

    // Builds the adapter list from the stored entries plus header, skeleton, message and
    // placeholder state, and publishes it through a single MutableLiveData. Its state is written
    // from the outer model's main-thread observers and callbacks.
    private inner class InternalItemsManager(customCallback: ItemsManager.Callback) :
        ItemsManager(customCallback) {

        // Opens the sorting menu anchored to the clicked item
        private val sortingListener = object : SortingListItem.Listener { override fun onItemClicked(rect: Rect) {
            // Item ids are Sorting ordinals, which setSortingByOrdinal maps back. The menu point
            // is the clicked view's left and bottom edges.
            viewModelScope.launch {
                menuEvents.emit(Menu(subsiteId.toLong(), Menu.Type.SORTING, Point(rect.left, rect.bottom), Sorting.values().map { OsnovaMenu.Item(it.ordinal, null, it.titleResId) }))
            }
        } }
        /**
         * One object serves the header, content and both footer listener interfaces, so every item
         * of a post reports through the same handlers. Calls without a receiver resolve to the
         * outer model, including methods it gets through delegation.
         */
        private val entryListener = object : PostFeedHeaderListItem.Listener,
            EntryFeedContentListItem.Listener, EntryFeedFooterListItem.Listener, EmptyPostFeedFooterListItem.Listener {
            override fun onEntryClick(entryObject: EntryObject) {
                viewModelScope.launch {
                    navigationEventBus.navigate(ScreenData.ByNavDirections(buildNavDirections(entryObject)))
                }
            }
            override fun onEntryAction(entryObject: EntryObject) = onEntryClick(entryObject)
            // Passes the outer model, not this listener, as the target of the delegated handler.
            override fun onPostClick(postId: Int) { viewModelScope.launch { postClicked(postId, this@SubsiteEntriesModel) } }
            override fun onMediaItemLongClick(mediaItem: MediaItem) {
                // Nothing happens when the provider returns no directions for the media item.
                MediaOptionsNavDirectionsProvider.create(mediaItem)?.let { viewModelScope.launch { navigate(ScreenData.ByNavDirections(it)) } }
            }
            override fun onContentContainerClick(id: Int) { viewModelScope.launch { replyEntry(id, this@SubsiteEntriesModel) } }
            override fun onCodeLongPress(code: String) { viewModelScope.launch { CodeBlockLongClickAction(this@SubsiteEntriesModel, code).run() } }
            override fun onAuthorSubsiteBadgeClick(badgeId: String) = onBadgeClicked(badgeId)
            // Opens the post through onEntryClick with SCROLL_TO_COMMENTS, keyed by this feed's
            // tag. No comment id is given, so buildNavDirections passes 0.
            override fun onCommentsClick(id: Int) = onEntryClick(EntryObject(EntryKey(id, getEntriesTag()), Action.SCROLL_TO_COMMENTS, null))
            override fun onRetryWithOptions(listener: () -> Unit) {
                // When auth has no subsite id, -1 is sent. The listener runs only if the update
                // succeeds, and a failure is swallowed.
                viewModelScope.launch { runCatching { userUseCase.updateSubsiteBlurNsfw(auth.subsiteId ?: -1) }.onSuccess { listener() } }
            }
            override fun onReactionClick(id: Int, reactionId: Int) = applyReaction(ReactionContent.Post(id), reactionId)
            override fun onReactionLongClick(id: Int, reactionId: Int) = showDonationDialog(DonationDelegate.DonationContent.Post(id.toLong(), reactionId))
            override fun onFavoriteClick(id: Int) = hideFromFeed(id)
            // Only isSubscribed true calls the subscribe action; false does nothing here.
            override fun onSubscribeChanged(subsiteId: Int, isSubscribed: Boolean) { if (isSubscribed) subscribeActionsDelegate.subscribeToSubsite(subsiteId) }
            override fun isSubscribed(subsiteId: Int): Boolean = subscribeActionsDelegate.subscribeToSubsite(subsiteId)
            // Runs on IO because it writes to the repository.
            override fun onEntryHide(entryId: Int) { viewModelScope.launch(Dispatchers.IO) { entriesRepo.updateAdultBlur(entryId) } }
            override fun onDeleteClick(id: Int) = sharePost(id)
            override fun onShareClick(id: Int) = openShareMenu(id, PostShareMenuDelegate.Place.ISLAND)
            override fun onHideClick(id: Int) = postActionsDelegate.copyPostLink(id)
            override fun onReportClick(id: Int) { viewModelScope.launch { viewsStatisticClicked(id, this@SubsiteEntriesModel) } }
            override fun onEntryReadMore(entryObject: EntryObject) { viewModelScope.launch { readMoreClicked(this@SubsiteEntriesModel, entryObject) } }
            override fun onAdultBlockDismiss(onDismiss: (Boolean) -> Unit) {
                // setAdult runs inside runCatching, so a failure calls onDismiss with false rather
                // than throwing.
                viewModelScope.launch { onDismiss(runCatching { userUseCase.setAdult().isAdult }.getOrDefault(false)) }
            }
            override fun quizVote(entryId: Int, hash: String, itemHash: String) { viewModelScope.launch { voteQuiz(entryId, hash, itemHash) } }
            override fun loadResults(hash: String) { viewModelScope.launch { loadQuiz(hash) } }
            override fun onRepostClick(id: Long) { viewModelScope.launch { originalPostClicked(id, this@SubsiteEntriesModel) } }
            override fun onOriginalEntryClick(entryId: Int) = onRepostClick(entryId.toLong())
            // Reuses the adult confirmation: onOpen runs only when it reports true. onEmbedAction
            // goes through the same path.
            override fun onEntryAdultOpen(onOpen: () -> Unit) = onAdultBlockDismiss { isConfirmed -> if (isConfirmed) onOpen() }
            override fun onEmbedAction(action: () -> Unit) = onEntryAdultOpen(action)
            override fun onLinkClick(url: String) { viewModelScope.launch { emitWidgetLinkClick(url) } }
            override fun onLinkLongClick(url: String) { viewModelScope.launch { emitWidgetLinkLongClick(url) } }
            override fun onSubsiteClick(id: Int) { viewModelScope.launch { subsiteClicked(this@SubsiteEntriesModel, id) } }
            override fun onButtonClick(text: String) { viewModelScope.launch { ButtonClickAction(text, this@SubsiteEntriesModel).run() } }
            override fun onContentHeaderClick(id: Int) = onPostClick(id)
            override fun onContentTouch(id: Int, point: Point) {
                viewModelScope.launch(Dispatchers.IO) {
                    // Runs on IO. When the use case yields no EntryPOJO, the null author id and
                    // donation flag pass through intOrZero and booleanOrFalse. The menu is always
                    // requested with allMenuTypes.
                    val entry = entryUseCase(EntryUseCase.Params(id, false)).valueOrNull as? EntryPOJO
                    val items = postMenuItemsProvider.buildMenuItems(entry?.authorId.intOrZero(), PostMenuItemsProvider.allMenuTypes, entry?.author?.isDonationsEnabled.booleanOrFalse())
                    menuEvents.emit(Menu(id.toLong(), Menu.Type.POST, point, items))
                }
            }
            override fun onContentVote(id: Int) = hidePost(id)
            override fun onEntryRevealed(entryId: Int) = onEntryHide(entryId)
        }
        /**
         * createSortingItem() also assigns sortingItem, so later calls replace the header shown by
         * getBaseItems().
         */
        private var sortingItem: SortingListItem =
            createSortingItem(subsiteSorting)
        private val itemsLiveData: MutableLiveData<List<ListItem>> = MutableLiveData()
        private val items: MutableList<ListItem> = mutableListOf()
        /**
         * Starts true, so the first publish shows mocks until refreshState reports a result.
         */
        private var showSkeleton: Boolean = true
        /**
         * Private and written only through setBlocked. When true, it hides the sorting header and
         * every entry.
         */
        private var blocked: Boolean = false
        private var messageRes: Int? = null
        private var showMessage: Boolean = false

        /**
         * Priority: skeleton, then message, then blocked, then empty placeholder, then real items.
         * The sorting header stays on top for the skeleton, the message and real items, but the
         * blocked and empty states clear it so the placeholder stands alone. With showSkeleton
         * true the list has 10 items: the header plus five post mocks separated by four spaces of
         * size 16.
         */
        override fun getBaseItems(): List<ListItem> {
            val result: MutableList<ListItem> = mutableListOf()
            result.add(sortingItem)
            if (showSkeleton) {
                result += listOf(
                    StaticMockListItem(StaticMockView.Type.Post),
                    SpaceListItem(SpaceListItem.Data(size = 16)),
                    StaticMockListItem(StaticMockView.Type.Post),
                    SpaceListItem(SpaceListItem.Data(size = 16)),
                    StaticMockListItem(StaticMockView.Type.Post),
                    SpaceListItem(SpaceListItem.Data(size = 16)),
                    StaticMockListItem(StaticMockView.Type.Post),
                    SpaceListItem(SpaceListItem.Data(size = 16)),
                    StaticMockListItem(StaticMockView.Type.Post),
                )
                // Returning here keeps real entries from mixing with the mocks.
                return result
            }
            if (showMessage) {
                val data = MessageListItem.Data(
                    titleRes = messageRes ?: R.string.Y2,
                )
                result.add(MessageListItem(data))
                return result
            }
            if (blocked) {
                result.clear()
                result.add(BlockedUserPlaceholderListItem())
                return result
            }
            if (items.isEmpty()) {
                result.clear()
                result.add(EmptyPostsPlaceholderListItem())
                return result
            } else {
                result.addAll(items)
            }
            return result
        }

        /**
         * Recomputes the list and sets it through the main-thread-only value setter, so callers
         * launch it on viewModelScope or collect on Main.
         */
        fun publishItems(): MutableLiveData<List<ListItem>> {
            itemsLiveData.value = getItems()
            return itemsLiveData
        }

        /**
         * Each entry becomes exactly three items, in the order header, content, footer, so 10
         * entries give 30 items. The list is built separately and swapped into items at the end,
         * replacing the old contents. It is not published here; getItemsLiveData does that.
         */
        fun setEntries(entries: List<EntryPojoMini>) {
            val items = mutableListOf<ListItem>()

            entries.forEach { entry ->
                val isSubscribed = entry.author?.isSubscribed == true
                val post = PostFeedHeaderListItem(
                    contentId = entry.id,
                    subsiteId = entry.subsiteId,
                    authorSubsiteId = entry.author?.id ?: 0,
                    shouldAnimateBadgeChanging = auth.subsiteId.isEqualOrFalse(entry.author?.id),
                    entryHeaderAdditionalTextState = entry.headerAdditionalTextState,
                    isSubscribed = isSubscribed,
                    isSubscribedToNewPosts = entry.author?.isSubscribedToNewPosts == true,
                    avatarProvider = avatarProvider,
                    subsiteAvatarUuid = entry.subsite?.avatarUuid,
                    subsiteName = entry.subsite?.name,
                    contentName = entry.title,
                    isAnimatedAvatarAvailable = entry.author?.isPlus,
                    subsiteAvatarType = entry.subsite?.avatarType,
                    time = entry.date ?: 0,
                    modifiedDate = entry.dateModified ?: 0,
                    authorSubsiteName = entry.author?.name.orEmpty(),
                    authorSubsiteBadgeId = entry.author?.badgeId,
                    authorAvatarUuid = entry.author?.avatarUuid,
                    authorAvatarType = entry.author?.avatarType,
                    badgeAssetMemoryCache = badgeAssetMemoryCache,
                    isSubscribeButtonAvailable = auth.subsiteId != entry.author?.id && !isSubscribed,
                    postPlayerControls = postPlayerControls,
                    audioUrl = entry.audioUrl,
                    isAudioAvailable = entry.isAudioAvailable,
                    hasSummaryContent = entry.isExistSummaryContent,
                    isFromTelegramChannel = entry.isTelegramBotEntry,
                    listener = entryListener,
                )
                items += post
                items += EntryFeedContentListItem(
                    entry,
                    json,
                    entryListener,
                    auth,
                    dynamicColors,
                    false,
                    editorialNoteProvider
                )
                // Frozen posts and posts removed at the user's request get the empty footer
                // variant.
                items += getPostFooterListItem(
                    entry = entry,
                    hasFooter = !entry.isFrozen && !entry.isRemovedByUserRequest
                )
            }
            this.items.apply { clear(); addAll(items) }
        }

        private fun getPostFooterListItem(
            entry: EntryPojoMini,
            hasFooter: Boolean,
        ): ListItem {
            // The gift flag needs both the author's gift setting and a viewer who is not the
            // author.
            return if (hasFooter) {
                EntryFeedFooterListItem(
                    entry,
                    dynamicColors,
                    reactionUiMapper,
                    avatarProvider,
                    entry.author?.isPlus.booleanOrFalse(),
                    entry.author?.isPlusGiftEnabled.booleanOrFalse() && (auth.subsiteId != entry.author?.id),
                    entryListener,
                )
            } else {
                EmptyPostFeedFooterListItem(
                    entry,
                    entryListener
                )
            }
        }

        fun getItemsLiveData(): MutableLiveData<List<ListItem>> {
            itemsLiveData.value = getItems()
            return itemsLiveData
        }

        fun setBlocked(value: Boolean) {
            blocked = value
        }

        fun setShowSkeleton(value: Boolean) {
            showSkeleton = value
        }

        /**
         * The listener is set before the item is stored, so the header is clickable as soon as it
         * is shown. Because this reads sortingListener, that property must stay declared above
         * sortingItem, whose initializer calls this method.
         */
        fun createSortingItem(sorting: Sorting): SortingListItem {
            return SortingListItem(
                Text.Resource(sorting.titleResId),
            ).apply {
                listener = sortingListener
                sortingItem = this
            }
        }

    }

    // A load state with optional string resources for the failure text and title; 0 means none was
    // given.
    class NetworkState(
        val status: Status,
        val textRes: Int = 0,
        val titleRes: Int = 0,
    ) {
        companion object {
            /**
             * success() and running() return shared instances, while failed() builds a new one
             * each time. Comparisons go through equals, which checks all three fields, so two
             * equal failures compare equal.
             */
            private val successState = NetworkState(Status.SUCCESS)
            fun success(): NetworkState {
                return successState
            }

            private val runningState = NetworkState(Status.RUNNING)
            fun running(): NetworkState {
                return runningState
            }

            fun failed(message: Int, title: Int = 0): NetworkState {
                return NetworkState(Status.FAILED, textRes = message, titleRes = title)
            }
        }

        enum class Status {
            RUNNING, SUCCESS, FAILED
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NetworkState) return false

            if (status != other.status) return false
            if (textRes != other.textRes) return false
            if (titleRes != other.titleRes) return false

            return true
        }

        /**
         * Uses the same three fields as equals, so equal states hash alike.
         */
        override fun hashCode(): Int {
            var result = status.hashCode()
            result = 31 * result + textRes.hashCode()
            result = 31 * result + titleRes.hashCode()
            return result
        }

        override fun toString(): String {
            return "NetworkState(status=$status, textRes=$textRes, titleRes=$titleRes)"
        }
    }

    // Owns the feed's loading state: queryTrigger holds the paging cursor, networkState reports
    // page loads, refreshState reports full reloads, and loaderLiveData publishes the current
    // LoaderData. Its methods set LiveData values directly, so they run on the main thread;
    // network work runs on IO and reports through postValue.
    inner class DataLoader(
        private val entriesTag: String,
        private val entriesRepo: EntriesRepo,
        private val viewModelScope: CoroutineScope
    ) {

        /**
         * Set by set(); requests fall back to 0 while it is null.
         */
        private var subsiteId: Int? = null
        /**
         * Holds the current page request so that a new loading() or refresh() can cancel it.
         */
        private var loadingJob: Job? = null
        private val loaderLiveData = MutableLiveData<LoaderData>()

        /**
         * Cursor state: null before any refresh, empty right after a refresh reset, otherwise the
         * cursor from the last response. Every change also restarts the entries LiveData through
         * switchMap.
         */
        private val queryTrigger = MutableLiveData<String?>(null)
        private val networkState = MutableLiveData<NetworkState>()
        private val refreshState = MutableLiveData<NetworkState>()

        /**
         * Becomes false once a response has no entries or a request fails. refresh and a started
         * loading() set it back to true.
         */
        var hasMore = true

        private var initialized = networkState.value == NetworkState.running()

        /**
         * Does nothing while queryTrigger is null or empty, so paging waits until a refresh has
         * posted a cursor. When offline, it reports FAILED at once without a request. Otherwise it
         * marks RUNNING, cancels any earlier page job so only one runs, and fetches the next page
         * on IO from the stored cursor.
         */
        fun loading(): MutableLiveData<NetworkState> {
            if (initialized || queryTrigger.value.isNullOrEmpty()) return networkState
            if (!networkManager.isOnline()) {
                networkState.value = NetworkState.failed(R.string.Y2, R.string.S2)
                return networkState
            }
            hasMore = true
            networkState.value = NetworkState.running()
            loadingJob?.cancel()
            loadingJob = viewModelScope.launch(Dispatchers.IO) {
                networkState.postValue(NetworkState.running())
                // Pages by the cursor the previous page returned (queryTrigger holds it). A request
                // is made only when there is a cursor to continue from.
                try {
                val lastEntry = queryTrigger.value
                val isContainsLastEntry =
                    !lastEntry.isNullOrEmpty()
                if (lastEntry == null || isContainsLastEntry) {
                    val response = api.methodsV2().timelineSubsite(
                        allSite = false,
                        subsiteIds = (subsiteId ?: 0).toString(),
                        sorting = subsiteSorting.id,
                        cursor = lastEntry.orEmpty(),
                    )
                    // Parsed entries are appended under the feed tag. The new cursor is posted so
                    // the next loading() continues from it, and an empty page stops further
                    // paging.
                    val items = JsonTimelineParser(json, response.result).entries
                    entriesRepo.insertEntries(items, entriesTag)
                    queryTrigger.postValue(response.result?.cursor)
                    hasMore = items.isNotEmpty()
                    networkState.postValue(NetworkState.success())
                }
                } catch (e: Exception) {
                    // A cancelled load (a newer one replaced it) posts nothing.
                    if (isActive) {
                        hasMore = false
                        networkState.postValue(NetworkState.failed(R.string.Y2, R.string.S2))
                    }
                }
            }
            return networkState
        }

        /**
         * Cancels any page load first and turns a RUNNING paging state into SUCCESS so it does not
         * stay stuck. When offline, it reports FAILED on refreshState and leaves the cursor and
         * stored entries unchanged. Otherwise it resets the cursor, marks RUNNING and, unless
         * skeleton-only, clears stored entries and fetches the first page on IO.
         */
        fun refresh(showSkeletonOnly: Boolean = false): MutableLiveData<NetworkState> {
            // Cancel fetching old entries
            loadingJob?.cancel()
            if (networkState.value?.status == NetworkState.Status.RUNNING) networkState.value = NetworkState.success()

            // If no internet connection – show error
            if (!networkManager.isOnline()) {
                refreshState.value = NetworkState.failed(R.string.Z2)
                return refreshState
            }

            // Reset the entries query
            queryTrigger.value = ""
            hasMore = true

            // Reload entries
            refreshState.value = NetworkState.running()

            // Skeleton-only leaves refreshState RUNNING with no request, so a later refresh(false)
            // has to follow; the constructor's refreshEntries supplies it.
            if (showSkeletonOnly) return refreshState

            viewModelScope.repeatLaunch(
                id = "refresh_entries_id",
                context = Dispatchers.IO,
            ) {
                try {
                // Clearing first means observers briefly see no entries. The skeleton, shown while
                // refreshState is RUNNING, covers that gap.
                entriesRepo.clearEntries(entriesTag)
                val response = api.methodsV2().timelineSubsite(
                    allSite = false,
                    subsiteIds = (subsiteId ?: 0).toString(),
                    sorting = subsiteSorting.id,
                    cursor = "",
                )
                val items = JsonTimelineParser(json, response.result).entries
                entriesRepo.insertEntries(items, entriesTag)
                queryTrigger.postValue(response.result?.cursor)
                hasMore = items.isNotEmpty()
                refreshState.postValue(NetworkState.success())
                } catch (e: Exception) {
                    // The isActive check makes a cancelled refresh post nothing, while a real
                    // failure stops paging and reports FAILED.
                    if (isActive) {
                        hasMore = false
                        refreshState.postValue(NetworkState.failed(R.string.Y2))
                    }
                }
            }

            return refreshState
        }

        /**
         * Builds LoaderData for the pair and replaces the current one only when subsiteId or the
         * sort id differs, because LoaderData equality ignores its LiveData fields. For example,
         * calling set(7, NEW) twice leaves loaderLiveData untouched the second time. A replacement
         * triggers refresh unless one is already RUNNING.
         */
        fun set(subsiteId: Int, sorting: Sorting, showSceletonOnly: Boolean): MutableLiveData<LoaderData> {
            this.subsiteId = subsiteId

            val loaderData = LoaderData(
                entries = queryTrigger.switchMap(::fetchEntriesLiveData),
                subsiteId = subsiteId,
                sorting = sorting.id,
                networkState = networkState,
                refreshState = refreshState,
            )
            if (loaderLiveData.value != loaderData) {
                loaderLiveData.value = loaderData
                if (refreshState.value != NetworkState.running()) {
                    refresh(showSceletonOnly)
                }
            }
            return loaderLiveData
        }

        /**
         * The query argument is not read. Each cursor change restarts observation of every stored
         * entry under entriesTag, so pages appended by loading() appear as one growing list.
         */
        private fun fetchEntriesLiveData(query: String?) = liveData<List<EntryPojoMini>>(Dispatchers.IO) {
            entriesRepo.entryDao.getAllFlow(entriesTag).asLiveData().let {
                emitSource(it)
            }
        }

        /**
         * Bundles the LiveData that an observer of the current loader needs; equality and hashCode
         * use only subsiteId and sorting.
         */
        inner class LoaderData(
            val entries: LiveData<List<EntryPojoMini>>,
            val subsiteId: Int,
            val sorting: String?,
            val networkState: MutableLiveData<NetworkState>,
            val refreshState: MutableLiveData<NetworkState>
        ) {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other?.javaClass != LoaderData::class.java) return false

                other as LoaderData

                if (subsiteId != other.subsiteId) return false
                if (sorting != other.sorting) return false

                return true
            }

            override fun hashCode(): Int {
                var result = subsiteId
                result = 31 * result + (sorting?.hashCode() ?: 0)
                return result
            }
        }

    }

    // id is the value sent as the API's sorting parameter and compared by LoaderData. Declaration
    // order fixes the ordinals used by the sorting menu and setSortingByOrdinal.
    enum class Sorting(
        val id: String,
        @StringRes val titleResId: Int,
    ) {
        POPULAR("hotness", R.string.K6),
        NEW("new", R.string.L6),
        TOP_MONTH("month", R.string.M6),
        TOP_YEAR("year", R.string.N6)
    }

    private companion object

}

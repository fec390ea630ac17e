package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.bookmarks

import android.content.Context
import android.graphics.Point
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import ru.galnelio.core_common.delegate.navigation.NavigationEventBus
import ru.galnelio.core_common.delegate.snackbar.SnackbarDelegate
import ru.galnelio.core_common.extentions.argumentDelegate
import ru.galnelio.core_common.extentions.orZero
import ru.galnelio.core_common.view.snackbar.SnackbarData
import ru.galnelio.core_common.view.snackbar.items.SnackbarElement
import ru.galnelio.core_model.reaction.ReactionContent
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.feature_analytics.AnalyticsManager
import ru.galnelio.feature_analytics.Referrer
import ru.galnelio.feature_analytics.delegate.ScreenTimeSpentDelegate
import ru.galnelio.feature_avatar.provider.AvatarProvider
import ru.galnelio.feature_badges.delegate.BadgesDelegate
import ru.galnelio.feature_badges.memoryCache.BadgeAssetMemoryCache
import ru.galnelio.feature_post.view.PostPlayerControls
import ru.galnelio.feature_push_dialog.PushSuggestionType
import ru.galnelio.feature_reaction.delegate.ReactionDelegate
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.db.pojo.BookmarkItem
import ru.galnelio.osnova.delegate.donation.DonationDelegate
import ru.galnelio.osnova.delegate.postActions.PostActionsDelegate
import ru.galnelio.osnova.delegate.postShareMenu.PostShareMenuDelegate
import ru.galnelio.osnova.delegate.subscribeActions.SubscribeActionsDelegate
import ru.galnelio.osnova.loader.Loader
import ru.galnelio.osnova.loader.LoaderConfig
import ru.galnelio.osnova.loader.LoaderData
import ru.galnelio.osnova.loader.LoaderRepositorySource
import ru.galnelio.osnova.loader.LoaderStates
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.modules.entries.EntryObject
import ru.galnelio.osnova.modules.entries.PostMenuItemsProvider
import ru.galnelio.osnova.modules.reaction.provider.ReactionUiMapper
import ru.galnelio.osnova.mvvm.fragment.bookmarks.content.bookmarks.paging.BookmarksConverter
import ru.galnelio.osnova.mvvm.fragment.bookmarks.content.bookmarks.paging.BookmarksLoaderRemote
import ru.galnelio.osnova.mvvm.fragment.bookmarks.content.bookmarks.paging.BookmarksRoomSource
import ru.galnelio.osnova.mvvm.fragment.userReactions.delegate.UserReactionsNavigatorDelegate
import ru.galnelio.osnova.mvvm.model.entry.Menu
import ru.galnelio.osnova.provider.EditorialNoteProvider
import ru.galnelio.osnova.provider.MediaOptionsNavDirectionsProvider
import ru.galnelio.osnova.storage.BookmarksRepo
import ru.galnelio.osnova.storage.EntriesRepo
import ru.galnelio.osnova.storage.RepoTags
import ru.galnelio.osnova.usecase.entry.EntryUseCase
import ru.galnelio.osnova.usecase.quiz.QuizLoadUseCase
import ru.galnelio.osnova.usecase.quiz.QuizVoteUseCase
import ru.galnelio.osnova.user.UserUseCase
import ru.galnelio.osnova.view.listitem.CommentProfileSectionListItem
import ru.galnelio.osnova.view.listitem.entry.feed.FeedListItem
import ru.galnelio.osnova.view.widget.blocks.providers.CodeBlockHelper
import ru.galnelio.osnova.view.widget.media.MediaItem

@HiltViewModel
class BookmarksViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    @ApplicationContext context: Context,
    bookmarksLoaderRemoteFactory: BookmarksLoaderRemote.Factory,
    private val bookmarksSourceFactory: BookmarksRoomSource.Factory,
    private val entriesRepo: EntriesRepo,
    private val bookmarksRepo: BookmarksRepo,
    private val userUseCase: UserUseCase,
    private val quizLoadUseCase: QuizLoadUseCase,
    private val quizVoteUseCase: QuizVoteUseCase,
    private val entryUseCase: EntryUseCase,
    private val postMenuItemsProvider: PostMenuItemsProvider,
    private val codeBlockHelper: CodeBlockHelper,
    private val auth: Auth,
    private val gson: Gson,
    private val analyticsManager: AnalyticsManager,
    private val navigationEventBus: NavigationEventBus,
    private val mediaOptionsNavDirectionsProvider: MediaOptionsNavDirectionsProvider,
    editorialNoteProvider: EditorialNoteProvider,
    postPlayerControls: PostPlayerControls,
    avatarProvider: AvatarProvider,
    badgeAssetMemoryCache: BadgeAssetMemoryCache,
    dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>,
    reactionUiMapper: ReactionUiMapper,
    badgesDelegate: BadgesDelegate,
    postActionsDelegate: PostActionsDelegate,
    postShareMenuDelegate: PostShareMenuDelegate,
    reactionDelegate: ReactionDelegate,
    donationDelegate: DonationDelegate,
    subscribeActionsDelegate: SubscribeActionsDelegate,
    userReactionsNavigatorDelegate: UserReactionsNavigatorDelegate,
    private val snackbarDelegate: SnackbarDelegate,
    screenTimeSpentDelegate: ScreenTimeSpentDelegate
) : ViewModel(),
    PostActionsDelegate by postActionsDelegate,
    BadgesDelegate by badgesDelegate,
    NavigationEventBus by navigationEventBus,
    PostShareMenuDelegate by postShareMenuDelegate,
    SubscribeActionsDelegate by subscribeActionsDelegate,
    ReactionDelegate by reactionDelegate,
    UserReactionsNavigatorDelegate by userReactionsNavigatorDelegate,
    SnackbarDelegate by snackbarDelegate,
    DonationDelegate by donationDelegate,
    ScreenTimeSpentDelegate by screenTimeSpentDelegate
{
    // Must stay declared above repoTag and loader. Property initializers run top to bottom, and
    // both read section while the object is being constructed.
    val section: Section by savedStateHandle.argumentDelegate()

    // These shared flows have no replay and no buffer. emit suspends until every current collector
    // has taken the value, and a value emitted while nothing collects is lost.
    private val menuEvents = MutableSharedFlow<Menu>()
    val menus: Flow<Menu> = menuEvents
    private val hashEvents = MutableSharedFlow<String>()
    val hashes: Flow<String> = hashEvents
    private val pushSuggestionEvents = MutableSharedFlow<PushSuggestionType>()
    val pushSuggestions: Flow<PushSuggestionType> = pushSuggestionEvents
    private val unitEvents = MutableSharedFlow<Unit>()
    val unitUpdates: Flow<Unit> = unitEvents

    // A getter, so it is re-read from auth on every access.
    private val subsiteId: Int get() = auth.currentSubsite?.id ?: 0
    // Built once, when the view model is constructed, from the subsite current at that moment. The
    // loader lambdas below read subsiteId again on each call, so after an account switch the tag
    // can keep the old id while queries use the new one. If no subsite is current, both use 0.
    private val repoTag = RepoTags.bookmarksTag(subsiteId, section.typeName)

    private val entryListener = object : FeedListItem.Listener {
        override fun onPostClicked(contentId: Int) {
            viewModelScope.launch {
                // Launched in viewModelScope, so the navigation is cancelled if the view model is
                // cleared first.
                onPostClickedInternal(contentId, this@BookmarksViewModel)
            }
        }

        override fun onViewsStatisticClicked(postId: Int) {
            viewModelScope.launch {
                viewsStatisticClickInternal(postId, this@BookmarksViewModel)
            }
        }

        override fun onMenuClicked(contentId: Int, point: Point) {
            // Runs on the IO dispatcher, so menuEvents is emitted from a background thread.
            viewModelScope.launch(Dispatchers.IO) {
                showMenuInternal(this@BookmarksViewModel, contentId, point)
            }
        }

        override fun onCommentsClicked(postId: Int) {
            onCommentsClick(postId)
        }

        override fun onOpenInBrowserClicked(postId: Int) {
            viewModelScope.launch {
                openInBrowserInternal(this@BookmarksViewModel, postId)
            }
        }

        override fun onRepliesClicked(contentId: Int) {
            onRepliesClick(contentId)
        }

        override fun onShareClicked(postId: Int) {
            // The share menu opens with the ISLAND place.
            showShareMenu(postId, PostShareMenuDelegate.Place.ISLAND)
        }

        override fun onReactionClicked(contentId: Int, reactionId: Int) {
            // Post reactions are keyed by Int content id, while comment reactions use a Long id.
            setReaction(ReactionContent.Post(contentId), reactionId)
        }

        override fun onFavoriteClicked(postId: Int) {
            onFavoriteClick(postId)
        }

        override fun onReplyEntry(originalId: Int) {
            viewModelScope.launch {
                replyEntryInternal(originalId, this@BookmarksViewModel)
            }
        }

        override fun onOriginalPostClicked(postId: Long) {
            viewModelScope.launch {
                originalPostInternal(postId, this@BookmarksViewModel)
            }
        }

        override fun isSubsiteSubscribed(subsiteId: Int): Boolean {
            return isSubscribed(subsiteId)
        }

        override fun onSubscribeClicked(subsiteId: Int, isSubscribedToNewPosts: Boolean) {
            changeSubscription(subsiteId, isSubscribedToNewPosts)
        }

        override fun onSubsiteClicked(subsiteId: Int) {
            viewModelScope.launch {
                subsiteClickedInternal(this@BookmarksViewModel, subsiteId)
            }
        }

        override fun onDonateClicked(contentId: Int, userId: Int) {
            donate(DonationDelegate.DonationContent.Post(contentId, userId))
        }

        override fun onDonationsClicked(contentId: Int) {
            showDonations(DonationDelegate.DonationContent.Post(contentId))
        }

        override fun onRepostClicked(contentId: Int) {
            onRepostClick(contentId)
        }

        override fun onBadgeClicked(badgeId: String) {
            onBadgeClick(badgeId)
        }

        override fun onHideEntryClicked(entryId: Int) {
            // Calls the injected delegate directly instead of the member delegated to it.
            postActionsDelegate.hideEntry(entryId)
        }

        override fun quizLoad(hash: String) {
            viewModelScope.launch {
                quizLoadInternal(this@BookmarksViewModel, hash)
            }
        }

        override fun onReplySubsite(id: Int) {
            viewModelScope.launch {
                replySubsiteInternal(this@BookmarksViewModel, id)
            }
        }

        override fun onButtonClicked(url: String?) {
            viewModelScope.launch {
                buttonClickedInternal(url, this@BookmarksViewModel)
            }
        }

        override fun onEntryClick(it: EntryObject) {
            viewModelScope.launch {
                entryClickedInternal(this@BookmarksViewModel, it)
            }
        }

        override fun onReadMoreClick(entryObject: EntryObject) {
            viewModelScope.launch {
                readMoreInternal(this@BookmarksViewModel, entryObject)
            }
        }

        // Both adult-blur entry points lead to the same internal call, so behavior is changed in
        // one place.
        override fun onAdultBlurClicked(entryId: Int) {
            onHideAdultBlur(entryId)
        }

        override fun onHideAdultBlur(entryId: Int) {
            viewModelScope.launch(Dispatchers.IO) {
                onHideAdultBlurInternal(this@BookmarksViewModel, entryId)
            }
        }

        // Both entry points share the approval flow below.
        override fun onShowAdultContent(function: (Boolean) -> Unit) {
            onAdultApproveClick(function)
        }

        override fun onAdultApproveClick(function: (Boolean) -> Unit) {
            viewModelScope.launch(Dispatchers.IO) {
                adultApproveInternal(this@BookmarksViewModel, function, context)
            }
        }

        // Forwards to onBlurContentStateChanged, which does the work on IO.
        override fun onBlurSettingChanged(blurContent: Boolean, result: () -> Unit) {
            onBlurContentStateChanged(blurContent, result)
        }

        override fun onBlurContentStateChanged(blurContent: Boolean, result: () -> Unit) {
            viewModelScope.launch(Dispatchers.IO) {
                blurContentInternal(this@BookmarksViewModel, blurContent, result, context)
            }
        }

        override fun onMediaLongClick(it: MediaItem?) {
            // A long click with no media item, or with no options destination for it, does
            // nothing.
            it ?: return
            val mediaOptionsNavDirections = mediaOptionsNavDirectionsProvider.getDirections(it) ?: return
            viewModelScope.launch {
                mediaLongClickInternal(this@BookmarksViewModel, mediaOptionsNavDirections)
            }
        }

        override fun onBackClicked() {
            navigateBack()
        }

        override fun onWidgetLinkClick(it: String) {
            viewModelScope.launch {
                widgetLinkClickInternal(this@BookmarksViewModel, it)
            }
        }

        override fun onWidgetLinkLongClick(it: String) {
            viewModelScope.launch {
                widgetLinkLongClickInternal(this@BookmarksViewModel, it)
            }
        }

        override fun onCodeBlockLongClick(code: String) {
            viewModelScope.launch {
                codeBlockLongClickInternal(this@BookmarksViewModel, code)
            }
        }

        override fun quizVote(entryId: Int, hash: String, itemHash: String) {
            viewModelScope.launch {
                quizVoteInternal(this@BookmarksViewModel, entryId, hash, itemHash)
            }
        }

        override fun onCloseClicked() {
            navigateToRoot()
        }
    }

    private val commentListener = object : CommentProfileSectionListItem.Listener {
        override fun onSubsiteClick(subsiteId: Int) {
            viewModelScope.launch {
                commentSubsiteClickInternal(this@BookmarksViewModel, subsiteId)
            }
        }

        override fun onReactionClicked(commentId: Long, reactionId: Int) {
            setReaction(ReactionContent.Comment(commentId), reactionId)
        }

        override fun onEntryClick(entryId: Int, commentId: Long) {
            viewModelScope.launch {
                commentEntryClickInternal(entryId, commentId, this@BookmarksViewModel)
            }
        }

        override fun onDonateClicked(commentId: Long, authorId: Int) {
            donate(DonationDelegate.DonationContent.Comment(commentId, authorId))
        }

        override fun onDonationsClicked(commentId: Long) {
            showDonations(DonationDelegate.DonationContent.Comment(commentId))
        }

        override fun onMediaLongClick(mediaItem: MediaItem) {
            // A medium with no options destination is ignored before any coroutine is launched.
            val mediaOptionsNavDirections = mediaOptionsNavDirectionsProvider.getDirections(mediaItem) ?: return
            viewModelScope.launch {
                commentMediaLongClickInternal(this@BookmarksViewModel, mediaOptionsNavDirections)
            }
        }

        override fun onWidgetLinkClick(it: String) {
            viewModelScope.launch {
                commentWidgetLinkClickInternal(this@BookmarksViewModel, it)
            }
        }

        override fun onWidgetLinkLongClick(it: String) {
            viewModelScope.launch {
                commentWidgetLinkLongClickInternal(this@BookmarksViewModel, it)
            }
        }
    }

    // Public and mutable, so code outside can emit into it as well.
    val intEvents = MutableSharedFlow<Int>()

    // Built during construction, so entryListener and commentListener must be declared above it.
    // Moving them below would hand the converter listeners that are still null.
    private val loader = Loader<BookmarkItem, ListItem>(
        viewModelScope,
        LoaderConfig(),
        LoaderRepositorySource(
            { page ->
                bookmarksSourceFactory.create(subsiteId, repoTag, section, page)
            },
            {
                // ALL has no bookmarkType, so the count is requested with a null type name. POSTS
                // and COMMENTS pass their type's name.
                bookmarksRepo.getBookmarksCount(section.bookmarkType?.typeName, repoTag)
            }
        ),
        bookmarksLoaderRemoteFactory.create(repoTag, subsiteId, section),
        BookmarksConverter(
            auth,
            commentListener,
            entryListener,
            gson,
            badgeAssetMemoryCache,
            avatarProvider,
            dynamicColors,
            reactionUiMapper,
            postPlayerControls,
            editorialNoteProvider
        )
    )
    val loaderData: Flow<LoaderData<List<ListItem>>> = loader.dataFlow
    // Drops a state equal to the one just emitted, so collectors see only changes.
    val loaderStates: Flow<LoaderStates> = loader.statesFlow.distinctUntilChanged()
    // This is the loader's own flow, not a copy. Anything emitted here goes straight to the
    // loader.
    val refreshEvents: MutableSharedFlow<Unit> = loader.updateEvents

    // Carries ids as strings from replyEntryInternal.
    val keyEvents = MutableSharedFlow<String>()
    // Receives urls from widget links, buttons and open-in-browser.
    val linkEvents = MutableSharedFlow<String>()

    private val postActionsCallback = object : PostActionsDelegate.Callback {
        override fun onPostActionCompleted(type: PushSuggestionType) {
            viewModelScope.launch {
                postActionCompletedInternal(this@BookmarksViewModel, type)
            }
        }

        override fun showSnackbar(items: List<SnackbarElement<*>>) {
            viewModelScope.launch {
                showSnackbarInternal(this@BookmarksViewModel, items)
            }
        }
    }

    private val badgesCallback = object : BadgesDelegate.Callback {
        override fun onNavigate(navigation: BadgesDelegate.Navigation) {
            viewModelScope.launch {
                badgeNavigateInternal(navigation, this@BookmarksViewModel)
            }
        }
    }

    private val postShareMenuCallback = object : PostShareMenuDelegate.Callback {
        override fun onRepostSelected(postId: Int) {
            // Repost from the share menu goes to the same post-actions path as the feed's repost
            // button.
            postActionsDelegate.onRepostClick(postId)
        }
    }

    private val subscribeActionsCallback = object : SubscribeActionsDelegate.Callback {
        override fun showSnackbar(data: SnackbarData) {
            viewModelScope.launch {
                subscribeSnackbarInternal(this@BookmarksViewModel, data)
            }
        }

        override fun onSubsiteSubscriptionSuccess() {
            viewModelScope.launch {
                subsiteSubscriptionSuccessInternal(this@BookmarksViewModel)
            }
        }
    }

    private val reactionCallback = object : ReactionDelegate.Callback {
        override fun showSnackBar(data: SnackbarData) {
            viewModelScope.launch {
                reactionSnackbarInternal(this@BookmarksViewModel, data)
            }
        }
    }

    private val donationCallback = object : DonationDelegate.Callback {
        override fun showSnackbar(data: SnackbarData) {
            viewModelScope.launch {
                donationSnackbarInternal(this@BookmarksViewModel, data)
            }
        }
    }

    // Runs after every property initializer above it, which is why the callback objects are
    // declared first. Moving this block higher would pass uninitialized callbacks to the
    // delegates.
    init {
        initPostActions(postActionsCallback)
        initShareMenu(viewModelScope, postShareMenuCallback)
        initBadges(viewModelScope, badgesCallback, false)
        initSubscribeActions(viewModelScope, subscribeActionsCallback)
        initReactions(viewModelScope, reactionCallback)
        initDonations(donationCallback)
    }

    fun onPostComplaintClicked(contentId: Int) {
        viewModelScope.launch {
            onPostComplaintClickedInternal(contentId, this@BookmarksViewModel)
        }
    }

    // true reloads through the loader, and false, the default, performs a plain load.
    fun reload(isReloading: Boolean = false) {
        when (isReloading) {
            true -> loader.reload()
            false -> loader.load()
        }
    }

    fun trackReferrer() {
        // Marks later analytics events as coming from bookmarks.
        analyticsManager.referrer.update(Referrer.Type.BOOKMARKS)
    }

    fun refresh() {
        loader.refresh()
    }

    fun invalidate() {
        loader.invalidate()
    }

    // typeName is part of repoTag, so each section keeps separate cached pages. bookmarkType is
    // null only for ALL, which mixes posts and comments.
    enum class Section(val typeName: String, val bookmarkType: BookmarkItem.Type?) {
        ALL("all", null),
        POSTS("posts", BookmarkItem.Type.ENTRY),
        COMMENTS("comments", BookmarkItem.Type.COMMENT),
    }

    // These helpers take the view model as a parameter. Being in the companion, they can reach its
    // private flows and dependencies through with(viewModel).
    companion object {
        private suspend fun showMenuInternal(
            viewModel: BookmarksViewModel,
            contentId: Int,
            point: Point
        ) {
            with(viewModel) {
                val post = entriesRepo
                    .getPostById(contentId)
                    ?.firstOrNull() ?: return
                val entry = post.entry
                val menuItems = postMenuItemsProvider.provide(
                    subsiteId,
                    entry ?: return,
                    point,
                    post.contentIndex
                )
                menuEvents.emit(Menu(contentId, point, menuItems))
            }
        }

        private suspend fun onPostComplaintClickedInternal(contentId: Int, viewModel: BookmarksViewModel) {
            // The complaint is reported only as the content id on intEvents.
            viewModel.intEvents.emit(contentId)
        }

        private suspend fun originalPostInternal(postId: Long, viewModel: BookmarksViewModel) {
            with(viewModel) {
                val post = entriesRepo
                    .getPostByOriginalId(postId.toInt())
                    ?.firstOrNull() ?: return
                navigationEventBus.navigate(ScreenData(buildEntryDirections(post.entry ?: return)))
            }
        }

        private suspend fun quizLoadInternal(viewModel: BookmarksViewModel, hash: String) {
            with(viewModel) {
                quizLoadUseCase.load(hash)
            }
        }

        private suspend fun quizVoteInternal(
            viewModel: BookmarksViewModel,
            entryId: Int,
            hash: String,
            itemHash: String
        ) {
            with(viewModel) {
                quizVoteUseCase.vote(
                    entryId = entryId,
                    block = hash,
                    item = itemHash,
                )
            }
        }

        private suspend fun codeBlockLongClickInternal(viewModel: BookmarksViewModel, code: String) {
            with(viewModel) {
                val content = codeBlockHelper.formatCode(code)
                // The formatted code goes out on hashEvents, the same flow used for widget-link
                // long clicks. Collectors cannot tell the two apart by flow.
                hashEvents.emit(content)
            }
        }

        private suspend fun commentMediaLongClickInternal(
            viewModel: BookmarksViewModel,
            mediaOptionsNavDirections: NavDirections
        ) {
            with(viewModel) {
                navigationEventBus.navigate(ScreenData(mediaOptionsNavDirections))
            }
        }

        private suspend fun commentSubsiteClickInternal(viewModel: BookmarksViewModel, subsiteId: Int) {
            with(viewModel) {
                navigationEventBus.navigate(ScreenData(GraphsDirections.actionSubsite(subsiteId)))
            }
        }

        private suspend fun commentWidgetLinkClickInternal(viewModel: BookmarksViewModel, it: String) {
            with(viewModel) {
                // Same flow as the entry widget-link click and button clicks.
                linkEvents.emit(it)
            }
        }

        private suspend fun commentWidgetLinkLongClickInternal(viewModel: BookmarksViewModel, it: String) {
            with(viewModel) {
                // Same flow as the entry widget-link long click.
                hashEvents.emit(it)
            }
        }

        private suspend fun commentEntryClickInternal(entryId: Int, commentId: Long, viewModel: BookmarksViewModel) {
            with(viewModel) {
                navigationEventBus.navigate(ScreenData(GraphsDirections.actionEntryComment(entryId, commentId)))
            }
        }

        private suspend fun widgetLinkLongClickInternal(viewModel: BookmarksViewModel, it: String) {
            with(viewModel) {
                hashEvents.emit(it)
            }
        }

        private suspend fun widgetLinkClickInternal(viewModel: BookmarksViewModel, it: String) {
            with(viewModel) {
                linkEvents.emit(it)
            }
        }

        private suspend fun replyEntryInternal(originalId: Int, viewModel: BookmarksViewModel) {
            // The id is sent as a string on keyEvents.
            viewModel.keyEvents.emit(originalId.toString())
        }

        private suspend fun replySubsiteInternal(viewModel: BookmarksViewModel, id: Int) {
            with(viewModel) {
                navigationEventBus.navigate(ScreenData(GraphsDirections.actionSubsite(id)))
            }
        }

        private suspend fun blurContentInternal(
            viewModel: BookmarksViewModel,
            blurContent: Boolean,
            result: () -> Unit,
            context: Context
        ) {
            with(viewModel) {
                userUseCase.setBlurContent(context, blurContent)
                // The caller's callback runs only after the setting is stored, and on the IO
                // dispatcher this was launched on, not the main thread.
                result()
            }
        }

        private suspend fun adultApproveInternal(
            viewModel: BookmarksViewModel,
            function: (Boolean) -> Unit,
            context: Context
        ) {
            with(viewModel) {
                val approved = userUseCase.approveAdultContent(context)
                // The approval result is passed back on the IO dispatcher. The caller must switch
                // threads before touching views.
                function(approved)
            }
        }

        private suspend fun onHideAdultBlurInternal(viewModel: BookmarksViewModel, entryId: Int) {
            with(viewModel) {
                // The repo takes a list, so a single id is wrapped.
                entriesRepo.hideAdultBlur(listOf(entryId))
            }
        }

        private suspend fun readMoreInternal(viewModel: BookmarksViewModel, entryObject: EntryObject) {
            with(viewModel) {
                navigationEventBus.navigate(ScreenData(buildEntryDirections(entryObject)))
            }
        }

        private suspend fun entryClickedInternal(viewModel: BookmarksViewModel, it: EntryObject) {
            with(viewModel) {
                navigationEventBus.navigate(ScreenData(buildEntryDirections(it)))
            }
        }

        private suspend fun buttonClickedInternal(url: String?, viewModel: BookmarksViewModel) {
            with(viewModel) {
                // A null url emits nothing.
                linkEvents.emit(url ?: return)
            }
        }

        private suspend fun onPostClickedInternal(contentId: Int, viewModel: BookmarksViewModel) {
            with(viewModel) {
                // Nothing happens when no entry object exists for the id.
                val entryObject = entryUseCase.getEntryObject(contentId) ?: return
                navigationEventBus.navigate(ScreenData(buildEntryDirections(entryObject)))
            }
        }

        private suspend fun viewsStatisticClickInternal(postId: Int, viewModel: BookmarksViewModel) {
            with(viewModel) {
                navigationEventBus.navigate(ScreenData(GraphsDirections.actionViewsStatistic(postId)))
            }
        }

        private suspend fun showSnackbarInternal(viewModel: BookmarksViewModel, items: List<SnackbarElement<*>>) {
            with(viewModel) {
                snackbarDelegate.showSnackbarElements(items)
            }
        }

        private suspend fun subsiteClickedInternal(viewModel: BookmarksViewModel, subsiteId: Int) {
            with(viewModel) {
                navigationEventBus.navigate(ScreenData(GraphsDirections.actionSubsite(subsiteId)))
            }
        }

        private suspend fun openInBrowserInternal(viewModel: BookmarksViewModel, postId: Int) {
            with(viewModel) {
                // Nothing is emitted when the post has no stored url.
                val url = entriesRepo.getPostUrl(postId) ?: return
                linkEvents.emit(url)
            }
        }

        private suspend fun reactionSnackbarInternal(viewModel: BookmarksViewModel, data: SnackbarData) {
            with(viewModel) {
                snackbarDelegate.showSnackbar(data)
            }
        }

        private suspend fun donationSnackbarInternal(viewModel: BookmarksViewModel, data: SnackbarData) {
            with(viewModel) {
                snackbarDelegate.showSnackbar(data)
            }
        }

        private suspend fun subsiteSubscriptionSuccessInternal(viewModel: BookmarksViewModel) {
            with(viewModel) {
                // A successful subsite subscription always suggests push of type SUBSITE.
                pushSuggestionEvents.emit(PushSuggestionType.SUBSITE)
            }
        }

        private suspend fun subscribeSnackbarInternal(viewModel: BookmarksViewModel, data: SnackbarData) {
            with(viewModel) {
                snackbarDelegate.showSnackbar(data)
            }
        }

        private suspend fun postActionCompletedInternal(viewModel: BookmarksViewModel, type: PushSuggestionType) {
            with(viewModel) {
                // Forwards whatever suggestion type the post action reported.
                pushSuggestionEvents.emit(type)
            }
        }

        private suspend fun mediaLongClickInternal(viewModel: BookmarksViewModel, mediaOptionsNavDirections: NavDirections) {
            with(viewModel) {
                navigationEventBus.navigate(ScreenData(mediaOptionsNavDirections))
            }
        }

        private suspend fun badgeNavigateInternal(navigation: BadgesDelegate.Navigation, viewModel: BookmarksViewModel) {
            with(viewModel) {
                // Badge navigation supplies ready-made screen data, so no directions are built
                // here.
                navigationEventBus.navigate(navigation.screenData)
            }
        }

        /**
         * Passes the entry type as its enum ordinal, so reordering that enum changes which type
         * the destination receives. A null commentId becomes 0.
         */
        private fun buildEntryDirections(entryObject: EntryObject): NavDirections = GraphsDirections.actionEntry(
            entryObject.id, entryObject.type.ordinal, entryObject.commentId.orZero(), true
        )
    }
}

/*
 * Drives a bookmarks list for one section (all, posts or comments). A paging loader reads bookmark
 * rows from a local source keyed by a repo tag, gets more rows from a remote loader, and turns
 * them into list items through a converter that is handed the two listener objects declared here.
 * Row taps reach those listeners, which launch coroutines in viewModelScope and call private
 * suspend helpers in the companion object. The helpers navigate, load entries, or push values into
 * shared flows the screen collects: menus, texts to copy, links and push suggestions. Many actions
 * are members the class gets by delegation, and the init block connects each delegate to a
 * callback object that routes its results back to snackbars, navigation or push suggestions.
 */
package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.bookmarks

import android.content.Context
import android.graphics.Point
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import ru.galnelio.core_utils.argument.argumentDelegate
import ru.galnelio.core_utils.argument.provideDelegate
import ru.galnelio.feature_analytics.delegate.ScreenHitDelegate
import ru.galnelio.feature_statistics.mvvm.model.PostStatisticsParam
import ru.galnelio.osnova.R
import ru.galnelio.osnova.db.pojo.EntryPOJO
import ru.galnelio.osnova.modules.entries.EntryKey
import ru.galnelio.osnova.mvvm.fragment.entry.ComplaintDialog
import ru.galnelio.osnova.mvvm.model.entry.Action
import ru.galnelio.osnova.usecase.valueOrNull
import ru.galnelio.osnova.view.listitem.entry.feed.EmptyPostFeedFooterListItem
import ru.galnelio.osnova.view.listitem.entry.feed.EntryFeedContentListItem
import ru.galnelio.osnova.view.listitem.entry.feed.EntryFeedFooterListItem
import ru.galnelio.osnova.view.listitem.entry.feed.PostFeedHeaderListItem
import ru.galnelio.core_common.delegate.navigation.NavigationEventBus
import ru.galnelio.core_common.delegate.snackbar.SnackbarDelegate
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
import ru.galnelio.osnova.view.widget.blocks.providers.CodeBlockHelper
import ru.galnelio.osnova.view.widget.media.MediaItem

/**
 * Hilt builds this view model, and the section argument comes from the SavedStateHandle. The class
 * exposes each delegate's members as its own, so code here and in the companion helpers calls them
 * as plain members of the view model.
 */
@HiltViewModel
class BookmarksViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    @ApplicationContext private val context: Context,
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
    private val json: Json,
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
    private val postActionsDelegate: PostActionsDelegate,
    postShareMenuDelegate: PostShareMenuDelegate,
    reactionDelegate: ReactionDelegate,
    donationDelegate: DonationDelegate,
    subscribeActionsDelegate: SubscribeActionsDelegate,
    userReactionsNavigatorDelegate: UserReactionsNavigatorDelegate,
    private val snackbarDelegate: SnackbarDelegate,
    screenHitDelegate: ScreenHitDelegate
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
    ScreenHitDelegate by screenHitDelegate
{
    // Read through argumentDelegate from the saved state. repoTag and the loader below read it
    // while the view model is being constructed, so it is first read during construction, not
    // later.
    val section: Section by argumentDelegate(savedStateHandle)

    // Shared flows made with default arguments keep no replay and no buffer. emit suspends until
    // every current collector has taken the value, and a value emitted while nothing collects is
    // lost. The same holds for hashEvents, pushSuggestionEvents and linkEvents.
    private val menuEvents = MutableSharedFlow<Menu>()
    val menus: Flow<Menu> = menuEvents
    // Texts to copy: widget link long clicks and code blocks.
    private val hashEvents = MutableSharedFlow<String>()
    val hashes: Flow<String> = hashEvents
    // Push suggestions come from two places: a completed post action sends COMMENT, and a
    // successful subsite subscription sends SUBSCRIPTION.
    private val pushSuggestionEvents = MutableSharedFlow<PushSuggestionType>()
    val pushSuggestions: Flow<PushSuggestionType> = pushSuggestionEvents

    // Read from auth on every access, so it follows the current login. When auth has no subsite
    // id, it becomes 0.
    private val subsiteId: Int get() = auth.subsiteId ?: 0
    // Computed once, during construction, from subsiteId and the section's typeName, for example
    // from 0 and "posts" for a logged-out POSTS screen. Later uses, in the local source, the count
    // and the remote loader, all get this stored value.
    private val repoTag = RepoTags.bookmarksTag(subsiteId, section.typeName)

    // Links for the screen to open: plain link taps, button texts and a post's own url. Unlike the
    // other flows, it is exposed directly as the mutable flow.
    val linkEvents = MutableSharedFlow<String>()

    // The single listener for every post row. The converter hands it to the header, content and
    // footer items. Each method either calls a delegated member directly or launches a companion
    // helper in viewModelScope, so pending work stops when the view model is cleared.
    private val entryListener = object : BookmarksEntryListener {
        //region Header

        // The header's menu button: the post menu opens at the tapped point.
        override fun onContentTouch(id: Int, point: Point) {
            // Runs on IO because the helper loads the entry before it builds the menu items.
            viewModelScope.launch(Dispatchers.IO) {
                showMenuInternal(this@BookmarksViewModel, id, point)
            }
        }

        // Taps on the container and on the header do the same thing: they open the post with
        // Action.NONE and no comment id.
        override fun onContentContainerClick(id: Int) {
            viewModelScope.launch {
                onPostClickedInternal(id, this@BookmarksViewModel)
            }
        }

        override fun onContentHeaderClick(id: Int) {
            viewModelScope.launch {
                onPostClickedInternal(id, this@BookmarksViewModel)
            }
        }

        override fun onContentVote(id: Int) {
            viewModelScope.launch {
                viewsStatisticClickInternal(id, this@BookmarksViewModel)
            }
        }

        override fun onSubsiteClick(id: Int) {
            viewModelScope.launch {
                subsiteClickedInternal(this@BookmarksViewModel, id)
            }
        }

        override fun onAuthorSubsiteBadgeClick(badgeId: String) {
            onBadgeClicked(badgeId)
        }

        override fun onSubscribeChanged(subsiteId: Int, isSubscribed: Boolean) {
            if (isSubscribed) subscribeToSubsite(subsiteId)
        }

        // No synchronous subscription state is kept for this list.
        override fun isSubscribed(subsiteId: Int): Boolean = false

        //endregion

        //region Content and blocks

        override fun onEntryReadMore(entryObject: EntryObject) {
            viewModelScope.launch {
                readMoreInternal(this@BookmarksViewModel, entryObject)
            }
        }

        // Runs on IO. The helper stores the entry's adult-blur change in the entries repo.
        override fun onEntryHide(entryId: Int) {
            viewModelScope.launch(Dispatchers.IO) {
                onHideAdultBlurInternal(this@BookmarksViewModel, entryId)
            }
        }

        // onOpen runs only when the approval result is true. A refusal runs nothing, and so does a
        // user who is not logged in, because the helper returns before calling back.
        override fun onEntryAdultOpen(onOpen: () -> Unit) {
            viewModelScope.launch(Dispatchers.IO) {
                adultApproveInternal(this@BookmarksViewModel) { approved -> if (approved) onOpen() }
            }
        }

        // Unlike onEntryAdultOpen, onDismiss gets the result either way, true or false. The one
        // exception is a logged-out user, for whom it is never called.
        override fun onAdultBlockDismiss(onDismiss: (Boolean) -> Unit) {
            viewModelScope.launch(Dispatchers.IO) {
                adultApproveInternal(this@BookmarksViewModel, onDismiss)
            }
        }

        // Takes a Long id. onOriginalEntryClick ends up in the same helper, with its Int id
        // widened to Long.
        override fun onRepostClick(id: Long) {
            viewModelScope.launch {
                originalPostInternal(id, this@BookmarksViewModel)
            }
        }

        override fun onLinkClick(url: String) {
            viewModelScope.launch {
                widgetLinkClickInternal(this@BookmarksViewModel, url)
            }
        }

        // Long-pressed links go to hashEvents, for copying, instead of to linkEvents.
        override fun onLinkLongClick(url: String) {
            viewModelScope.launch {
                widgetLinkLongClickInternal(this@BookmarksViewModel, url)
            }
        }

        // The content's and the footer's way to open the entry.
        override fun onEntryAction(entryObject: EntryObject) {
            viewModelScope.launch {
                entryClickedInternal(this@BookmarksViewModel, entryObject)
            }
        }

        override fun onMediaItemLongClick(mediaItem: MediaItem) {
            // When create returns null for this media, the method returns at once and no coroutine
            // is started.
            val mediaOptionsNavDirections = MediaOptionsNavDirectionsProvider.create(mediaItem) ?: return
            viewModelScope.launch {
                mediaLongClickInternal(this@BookmarksViewModel, mediaOptionsNavDirections)
            }
        }

        // The use case's result is discarded here.
        override fun loadResults(hash: String) {
            viewModelScope.launch {
                quizLoadInternal(this@BookmarksViewModel, hash)
            }
        }

        override fun quizVote(entryId: Int, hash: String, itemHash: String) {
            viewModelScope.launch {
                quizVoteInternal(this@BookmarksViewModel, entryId, hash, itemHash)
            }
        }

        // The button text is handled as a link and sent to linkEvents. Empty text is still
        // emitted.
        override fun onButtonClick(text: String) {
            viewModelScope.launch {
                buttonClickedInternal(text, this@BookmarksViewModel)
            }
        }

        override fun onOriginalEntryClick(entryId: Int) {
            viewModelScope.launch {
                originalPostInternal(entryId.toLong(), this@BookmarksViewModel)
            }
        }

        override fun onEntryRevealed(entryId: Int) {
            onEntryHide(entryId)
        }

        // Runs on IO so that the blur setting is stored first. listener is then called back on the
        // main thread.
        override fun onRetryWithOptions(listener: () -> Unit) {
            viewModelScope.launch(Dispatchers.IO) {
                blurContentInternal(this@BookmarksViewModel, listener)
            }
        }

        // Embeds go through the same adult approval as adult content, so action runs only after an
        // approval.
        override fun onEmbedAction(action: () -> Unit) {
            onEntryAdultOpen(action)
        }

        // Loads the entry and sends its url to linkEvents.
        override fun onPostClick(postId: Int) {
            viewModelScope.launch {
                openInBrowserInternal(this@BookmarksViewModel, postId)
            }
        }

        override fun onCodeLongPress(code: String) {
            viewModelScope.launch {
                codeBlockLongClickInternal(this@BookmarksViewModel, code)
            }
        }

        //endregion

        //region Footer

        override fun onCommentsClick(id: Int) {
            // The key carries only the id, and the action is SCROLL_TO_COMMENTS. commentId is
            // null, which buildEntryDirectionsOf turns into 0.
            val entry = EntryObject(EntryKey(id, ""), Action.SCROLL_TO_COMMENTS, null)
            viewModelScope.launch {
                entryClickedInternal(this@BookmarksViewModel, entry)
            }
        }

        override fun onFavoriteClick(id: Int) {
            hideFromFeed(id)
        }

        override fun onShareClick(id: Int) {
            openShareMenu(id, PostShareMenuDelegate.Place.ISLAND)
        }

        override fun onReportClick(id: Int) {
            viewModelScope.launch { viewsStatisticClickInternal(id, this@BookmarksViewModel) }
        }

        override fun onDeleteClick(id: Int) {
            deletePost(id)
        }

        override fun onHideClick(id: Int) {
            copyPostLink(id)
        }

        override fun onReactionClick(id: Int, reactionId: Int) {
            // Post reactions are keyed by the post id through ReactionContent.Post. Comment
            // reactions below use ReactionContent.Comment with the comment id.
            applyReaction(ReactionContent.Post(id), reactionId)
        }

        override fun onReactionLongClick(id: Int, reactionId: Int) {
            // The long-pressed reactionId is not used. Reactions are opened for the whole post id.
            openReactions(id)
        }

        // The empty footer of frozen and removed posts.
        override fun onEntryClick(entry: EntryObject) {
            viewModelScope.launch {
                entryClickedInternal(this@BookmarksViewModel, entry)
            }
        }

        //endregion
    }

    // The listener for comment rows. Author taps open the author's subsite, and other taps open
    // the comment's post.
    private val commentListener = object : BookmarksCommentListener {
        override fun onAuthorClick(authorId: Int) {
            viewModelScope.launch {
                subsiteClickedInternal(this@BookmarksViewModel, authorId)
            }
        }

        // commentId is ignored, so both onAuthorClick overloads open the same subsite screen.
        override fun onAuthorClick(authorId: Int, commentId: Long) {
            viewModelScope.launch {
                subsiteClickedInternal(this@BookmarksViewModel, authorId)
            }
        }

        // Any part of the comment opens its post scrolled to the comment.
        override fun onClick(entryId: Int, commentId: Long) {
            viewModelScope.launch {
                // BookmarksViewModelEntryClick does the navigation. It gets both ids and this view
                // model.
                BookmarksViewModelEntryClick(entryId, commentId, this@BookmarksViewModel).run()
            }
        }

        override fun onReactionClick(reactionId: Int, commentId: Long) {
            applyReaction(ReactionContent.Comment(commentId), reactionId)
        }

        override fun onCommentDonate(commentId: Long) {
            // The footer does not give the author, so the donation dialog gets none.
            onDonateClick(DonationDelegate.DonationContent.Comment(commentId, 0))
        }

        // A plain tap on comment media opens the same media options screen that a long press on
        // post media opens. Media for which create returns null does nothing.
        override fun onMediaClick(mediaItem: MediaItem) {
            val mediaOptionsNavDirections = MediaOptionsNavDirectionsProvider.create(mediaItem) ?: return
            viewModelScope.launch {
                mediaLongClickInternal(this@BookmarksViewModel, mediaOptionsNavDirections)
            }
        }

        override fun onLinkClick(url: String?) {
            // A null url returns before any coroutine is started. The same check guards
            // onLinkLongClick.
            url ?: return
            viewModelScope.launch {
                widgetLinkClickInternal(this@BookmarksViewModel, url)
            }
        }

        override fun onLinkLongClick(url: String?) {
            url ?: return
            viewModelScope.launch {
                widgetLinkLongClickInternal(this@BookmarksViewModel, url)
            }
        }
    }

    // Pages BookmarkItem rows into ListItem rows. The first lambda builds the local source for the
    // limit it is given. The second counts the stored rows for the section. The remote loader
    // fetches more rows under the same repoTag, and the converter maps rows to items wired to the
    // two listeners above. Both listeners are declared earlier in the class, so they are already
    // set when they are passed here.
    private val loader = Loader<BookmarkItem, ListItem>(
        viewModelScope,
        LoaderConfig(),
        LoaderRepositorySource(
            { limit ->
                bookmarksSourceFactory.create(subsiteId, repoTag, section, limit)
            },
            {
                // ALL has no bookmarkType, so every stored bookmark of the tag is counted. POSTS
                // and COMMENTS count their type only.
                section.bookmarkType?.typeName?.let { bookmarksRepo.bookmarksDao.count(repoTag, it) }
                    ?: bookmarksRepo.bookmarksDao.count(repoTag)
            }
        ),
        bookmarksLoaderRemoteFactory.create(repoTag, subsiteId, section),
        BookmarksConverter(
            auth,
            commentListener,
            entryListener,
            json,
            badgeAssetMemoryCache,
            avatarProvider,
            dynamicColors,
            reactionUiMapper,
            postPlayerControls,
            editorialNoteProvider
        )
    )
    val loaderData: Flow<LoaderData<ListItem>> = loader.flow
    // Null states are dropped, and a state equal to the one before it is not emitted again, so
    // collectors see only changes.
    val loaderStates: Flow<LoaderStates> = loader.statesFlow.filterNotNull().distinctUntilChanged()
    // The loader's own events: one comes once the list has taken in a refresh (or a new first row), and the list goes back to its first row.
    val refreshEvents: Flow<Unit> = loader.invalidateEvents

    // Routes post-action results back into this view model: loaded items become a snackbar, and
    // completion sends a push suggestion.
    private val postActionsCallback = object : PostActionsDelegate.Callback {
        override fun onItemsLoaded(items: List<*>) {
            viewModelScope.launch {
                // Only SnackbarElement entries are kept and all other items are dropped. If none
                // are left, showSnackbar still gets the empty list.
                showSnackbarInternal(this@BookmarksViewModel, items.filterIsInstance<SnackbarElement<*>>())
            }
        }

        override fun onComplete() {
            viewModelScope.launch {
                // Every completed post action suggests push of type COMMENT.
                postActionCompletedInternal(this@BookmarksViewModel, PushSuggestionType.COMMENT)
            }
        }
    }

    // The badge delegate reports Plus or Pro, and the helper turns that into a screen id to
    // navigate to.
    private val badgesCallback = BadgesDelegate.Callback { navigation ->
        viewModelScope.launch {
            badgeNavigateInternal(navigation, this@BookmarksViewModel)
        }
    }

    // Built from the same postActionsDelegate instance that this class delegates to.
    private val postShareMenuCallback = PostShareMenuDelegateCallback(postActionsDelegate)

    // Subscription snackbars are sent out through emit. A completed subscription sends a
    // SUBSCRIPTION push suggestion.
    private val subscribeActionsCallback = object : SubscribeActionsDelegate.Callback {
        override fun onSnackbar(snackbarData: SnackbarData) {
            viewModelScope.launch {
                subscribeSnackbarInternal(this@BookmarksViewModel, snackbarData)
            }
        }

        override fun onAction() {
            viewModelScope.launch {
                subsiteSubscriptionSuccessInternal(this@BookmarksViewModel)
            }
        }
    }

    private val reactionCallback = object : ReactionDelegate.Callback {
        override fun onSnackbar(data: SnackbarData) {
            viewModelScope.launch {
                reactionSnackbarInternal(this@BookmarksViewModel, data)
            }
        }
    }

    private val donationCallback = object : DonationDelegate.Callback {
        override fun showMessage(data: SnackbarData) {
            viewModelScope.launch {
                donationSnackbarInternal(this@BookmarksViewModel, data)
            }
        }
    }

    // Runs after every property initializer above it, so each callback object already exists when
    // it is attached. This is where each delegate gets viewModelScope or its callback, and that is
    // how their results reach this screen.
    init {
        attachCallback(postActionsCallback)
        observeState(viewModelScope, postShareMenuCallback)
        attach(viewModelScope, badgesCallback, false)
        bindCallback(viewModelScope, subscribeActionsCallback)
        attachScope(viewModelScope, reactionCallback)
        startDonation(donationCallback)
    }

    // Opens the complaint dialog for the given post id with type POST.
    fun onPostComplaintClicked(contentId: Int) {
        viewModelScope.launch {
            onPostComplaintClickedInternal(contentId, this@BookmarksViewModel)
        }
    }

    // true reloads through the loader, and false, the default, refreshes what is shown.
    fun reload(isReloading: Boolean = false) {
        // reload(false) and refresh() call the same loader method, refresh. Only reload(true)
        // calls loader.reload.
        when (isReloading) {
            true -> loader.reload()
            false -> loader.refresh()
        }
    }

    fun trackReferrer() {
        // Sets the analytics referrer to BOOKMARKS. Entry directions built below pass the same
        // referrer type.
        analyticsManager.referrer.update(Referrer.Type.BOOKMARKS)
    }

    fun refresh() {
        loader.refresh()
    }

    // The next page, when the list is scrolled near its end.
    fun append() {
        loader.append()
    }

    // typeName goes into the repo tag. bookmarkType filters the stored count, and null means no
    // type filter. For COMMENTS, the tag is built with "comments" and the count is taken for
    // BookmarkItem.Type.COMMENT's typeName.
    enum class Section(val typeName: String, val bookmarkType: BookmarkItem.Type?) {
        ALL("all", null),
        POSTS("posts", BookmarkItem.Type.ENTRY),
        COMMENTS("comments", BookmarkItem.Type.COMMENT),
    }

    companion object {
        /**
         * The helpers are private suspend functions that take the view model as an argument and
         * use with(viewModel) to reach its private fields. Each runs on whatever dispatcher the
         * coroutine that launched it chose.
         */
        private suspend fun showMenuInternal(
            viewModel: BookmarksViewModel,
            contentId: Int,
            point: Point
        ) {
            with(viewModel) {
                // entry is null when the use case has no value or its value is not an EntryPOJO.
                // In that case the menu is built for author 0 with donations off. For example, a
                // missing entry 42 still emits a POST menu with id 42L at the tapped point.
                val entry = entryUseCase(EntryUseCase.Params(contentId, false)).valueOrNull as? EntryPOJO
                val menuItems = postMenuItemsProvider.buildMenuItems(
                    entry?.authorId.orZero(),
                    PostMenuItemsProvider.allMenuTypes,
                    entry?.author?.isDonationsEnabled == true
                )
                menuEvents.emit(Menu(contentId.toLong(), Menu.Type.POST, point, menuItems))
            }
        }

        private suspend fun onPostComplaintClickedInternal(contentId: Int, viewModel: BookmarksViewModel) {
            viewModel.navigate(
                ScreenData.ByNavDirections(GraphsDirections.toComplaintPostDialog(contentId, ComplaintDialog.Type.POST))
            )
        }

        private suspend fun originalPostInternal(postId: Long, viewModel: BookmarksViewModel) {
            with(viewModel) {
                // toInt() keeps only the low 32 bits of the Long id. Ids within Int range pass
                // through unchanged.
                navigate(ScreenData.ByNavDirections(buildEntryDirections(EntryObject(EntryKey(postId.toInt(), ""), Action.NONE, null))))
            }
        }

        private suspend fun quizLoadInternal(viewModel: BookmarksViewModel, hash: String) {
            with(viewModel) {
                quizLoadUseCase(QuizLoadUseCase.Params(hash, 0, ""))
            }
        }

        private suspend fun quizVoteInternal(
            viewModel: BookmarksViewModel,
            entryId: Int,
            hash: String,
            itemHash: String
        ) {
            with(viewModel) {
                quizVoteUseCase(QuizVoteUseCase.Params(entryId, "", hash, itemHash))
            }
        }

        private suspend fun codeBlockLongClickInternal(viewModel: BookmarksViewModel, code: String) {
            with(viewModel) {
                // The snackbar is shown only when the code was copied.
                if (codeBlockHelper.shareText(code)) {
                    // The snackbar elements come from the same helper that copied the text.
                    showSnackbar(codeBlockHelper.buildSnackbarElements())
                }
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

        private suspend fun blurContentInternal(
            viewModel: BookmarksViewModel,
            result: () -> Unit,
        ) {
            with(viewModel) {
                // The blur setting is stored for the subsiteId read at call time.
                userUseCase.updateSubsiteBlurNsfw(subsiteId)
                // The caller's callback runs only after the setting is stored, on the main thread.
                withContext(Dispatchers.Main) { result() }
            }
        }

        private suspend fun adultApproveInternal(
            viewModel: BookmarksViewModel,
            function: (Boolean) -> Unit,
        ) {
            with(viewModel) {
                // Without a login nothing is approved.
                if (!auth.isLoggedIn) {
                    close()
                    return
                }
                // The decision is isAdult on the result of setAdult. Only on approval is the user
                // info in auth refreshed, and that happens before the callback runs on the main
                // thread.
                val approved = userUseCase.setAdult().isAdult
                if (approved) auth.updateUserInfo()
                withContext(Dispatchers.Main) { function(approved) }
            }
        }

        private suspend fun onHideAdultBlurInternal(viewModel: BookmarksViewModel, entryId: Int) {
            with(viewModel) {
                entriesRepo.updateAdultBlur(entryId)
            }
        }

        private suspend fun readMoreInternal(viewModel: BookmarksViewModel, entryObject: EntryObject) {
            with(viewModel) {
                navigate(ScreenData.ByNavDirections(buildEntryDirections(entryObject)))
            }
        }

        private suspend fun entryClickedInternal(viewModel: BookmarksViewModel, it: EntryObject) {
            with(viewModel) {
                navigate(ScreenData.ByNavDirections(buildEntryDirections(it)))
            }
        }

        private suspend fun buttonClickedInternal(url: String?, viewModel: BookmarksViewModel) {
            with(viewModel) {
                // A null url returns before anything is emitted.
                linkEvents.emit(url ?: return)
            }
        }

        private suspend fun onPostClickedInternal(contentId: Int, viewModel: BookmarksViewModel) {
            with(viewModel) {
                val entryObject = EntryObject(EntryKey(contentId, ""), Action.NONE, null)
                navigate(ScreenData.ByNavDirections(buildEntryDirections(entryObject)))
            }
        }

        private suspend fun viewsStatisticClickInternal(postId: Int, viewModel: BookmarksViewModel) {
            with(viewModel) {
                navigate(ScreenData.ByNavDirections(GraphsDirections.postStatistics(PostStatisticsParam(postId.toLong()))))
            }
        }

        private suspend fun showSnackbarInternal(viewModel: BookmarksViewModel, items: List<SnackbarElement<*>>) {
            with(viewModel) {
                showSnackbar(items)
            }
        }

        private suspend fun subsiteClickedInternal(viewModel: BookmarksViewModel, subsiteId: Int) {
            with(viewModel) {
                navigate(ScreenData.ByNavDirections(GraphsDirections.subsite(subsiteId)))
            }
        }

        private suspend fun openInBrowserInternal(viewModel: BookmarksViewModel, postId: Int) {
            with(viewModel) {
                // Nothing is emitted when the post has no url.
                val entry = entryUseCase(EntryUseCase.Params(postId, false)).valueOrNull as? EntryPOJO
                linkEvents.emit(entry?.url ?: return)
            }
        }

        private suspend fun reactionSnackbarInternal(viewModel: BookmarksViewModel, data: SnackbarData) {
            with(viewModel) {
                // Called on the view model itself, not on one of its flows. Reaction, donation and
                // subscription snackbars all go through this same member.
                emit(data)
            }
        }

        private suspend fun donationSnackbarInternal(viewModel: BookmarksViewModel, data: SnackbarData) {
            with(viewModel) {
                emit(data)
            }
        }

        private suspend fun subsiteSubscriptionSuccessInternal(viewModel: BookmarksViewModel) {
            with(viewModel) {
                // A successful subsite subscription always suggests push of type SUBSCRIPTION.
                pushSuggestionEvents.emit(PushSuggestionType.SUBSCRIPTION)
            }
        }

        private suspend fun subscribeSnackbarInternal(viewModel: BookmarksViewModel, data: SnackbarData) {
            with(viewModel) {
                emit(data)
            }
        }

        private suspend fun postActionCompletedInternal(viewModel: BookmarksViewModel, type: PushSuggestionType) {
            with(viewModel) {
                pushSuggestionEvents.emit(type)
            }
        }

        private suspend fun mediaLongClickInternal(viewModel: BookmarksViewModel, mediaOptionsNavDirections: NavDirections) {
            with(viewModel) {
                navigate(ScreenData.ByNavDirections(mediaOptionsNavDirections))
            }
        }

        private suspend fun badgeNavigateInternal(navigation: BadgesDelegate.Navigation, viewModel: BookmarksViewModel) {
            with(viewModel) {
                navigate(
                    when (navigation) {
                        // The when is an argument to navigate, so it must cover every Navigation
                        // value. Adding one breaks compilation until it is handled here. Both
                        // branches pass null as the second argument.
                        BadgesDelegate.Navigation.Plus -> ScreenData.ById(R.id.plusFragment, null)
                        BadgesDelegate.Navigation.Pro -> ScreenData.ById(R.id.proFragment, null)
                    }
                )
            }
        }
    }

    /**
     * Passes the entry action as its enum ordinal, so reordering that enum changes which action
     * the destination receives. A null commentId becomes 0.
     */
    fun buildEntryDirectionsOf(entryObject: EntryObject): NavDirections = GraphsDirections.entry(
        entryObject.entryKey, entryObject.action.ordinal, entryObject.commentId.orZero(), Referrer.Type.BOOKMARKS
    )

    // The companion helpers call this private wrapper. The public buildEntryDirectionsOf holds the
    // actual mapping.
    private fun buildEntryDirections(entryObject: EntryObject): NavDirections = buildEntryDirectionsOf(entryObject)
}

/**
 * What the rows of a bookmarked post (header, content, footer) report to.
 */
interface BookmarksEntryListener : PostFeedHeaderListItem.Listener,
    EntryFeedContentListItem.Listener,
    EntryFeedFooterListItem.Listener,
    EmptyPostFeedFooterListItem.Listener

/**
 * What the rows of a bookmarked comment report to.
 */
interface BookmarksCommentListener : CommentProfileSectionListItem.Listener

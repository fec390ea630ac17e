/*
 * Backs a bookmarks list screen, for all bookmarks, entries only or comments only. A Loader
 * combines a paged Room source, a count query and a remote loader under one tag, with a sort
 * header. BookmarksConverter turns bookmark rows into list items wired to this model's entry and
 * comment listeners. Each listener callback launches a coroutine in viewModelScope that calls a
 * use case or repo, navigates through the delegated NavigationEventBus, or emits into a shared
 * flow the screen collects. Property order matters: the listeners, loaderTag and
 * feedSortingListener must be initialized before loader, and the delegate callbacks before init
 * binds them.
 */
package ru.galnelio.osnova.mvvm.model.bookmarks

import android.graphics.Point
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.google.gson.Gson
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import ru.galnelio.core_common.delegate.navigation.NavigationEventBus
import ru.galnelio.core_common.extentions.orZero
import ru.galnelio.core_common.view.snackbar.SnackbarData
import ru.galnelio.core_common.view.snackbar.items.SnackbarElement
import ru.galnelio.core_configuration.FlavorConfiguration
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_utils.argument.argumentDelegate
import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.feature_analytics.AnalyticsManager
import ru.galnelio.feature_avatar.provider.AvatarProvider
import ru.galnelio.feature_badges.delegate.BadgesDelegate
import ru.galnelio.feature_badges.provider.BadgePathProvider
import ru.galnelio.feature_push_dialog.PushSuggestionType
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.db.pojo.BookmarkItem
import ru.galnelio.osnova.db.pojo.CommentPOJO
import ru.galnelio.osnova.delegate.commentLike.CommentVoteDelegate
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
import ru.galnelio.osnova.mvvm.model.entry.Menu
import ru.galnelio.osnova.storage.BookmarksRepo
import ru.galnelio.osnova.storage.EntriesRepo
import ru.galnelio.osnova.storage.RepoTags
import ru.galnelio.osnova.usecase.FaveUseCase
import ru.galnelio.osnova.usecase.blacklist.KeywordsMuteUseCase
import ru.galnelio.osnova.usecase.entry.EntryUseCase
import ru.galnelio.osnova.usecase.entry.EntryVoteUseCase
import ru.galnelio.osnova.usecase.quiz.QuizLoadUseCase
import ru.galnelio.osnova.usecase.quiz.QuizVoteUseCase
import ru.galnelio.osnova.user.UserUseCase
import ru.galnelio.osnova.util.LikeHelper
import ru.galnelio.osnova.view.listitem.CommentProfileSectionListItem
import ru.galnelio.osnova.view.listitem.FeedSortingListItem
import ru.galnelio.osnova.view.listitem.entry.feed.FeedListItem
import ru.galnelio.osnova.view.widget.FeedSortingView
import ru.galnelio.osnova.view.widget.blocks.providers.CodeBlockHelper
import ru.galnelio.osnova.view.widget.media.MediaItem
import ru.galnelio.osnova.view.widget.media.MediaLongClickListener
import ru.galnelio.osnova.view.widget.notification.InAppToastView

/**
 * Only args and screens come from the caller through Factory; everything else is injected.
 * Delegated calls such as navigate, onBadgeClick, showShareMenu, updateVoteState and
 * onSubscribeRequest go to the injected delegate objects, whose callbacks are bound in init.
 */
class BookmarksModel @AssistedInject constructor(
    @Assisted private val args: Bundle,
    @Assisted private val screens: List<String>,
    bookmarksLoaderRemoteFactory: BookmarksLoaderRemote.Factory,
    private val bookmarksSourceFactory: BookmarksRoomSource.Factory,
    private val entriesRepo: EntriesRepo,
    private val bookmarksRepo: BookmarksRepo,
    private val entryVoteUseCase: EntryVoteUseCase,
    private val faveUseCase: FaveUseCase,
    private val userUseCase: UserUseCase,
    private val quizLoadUseCase: QuizLoadUseCase,
    private val quizVoteUseCase: QuizVoteUseCase,
    private val entryUseCase: EntryUseCase,
    private val keywordsMuteUseCase: KeywordsMuteUseCase,
    private val postMenuItemsProvider: PostMenuItemsProvider,
    private val codeBlockHelper: CodeBlockHelper,
    private val auth: Auth,
    private val gson: Gson,
    private val analyticsManager: AnalyticsManager,
    private val flavorConfiguration: FlavorConfiguration,
    avatarProvider: AvatarProvider,
    badgePathProvider: BadgePathProvider,
    dynamicColors: @JvmSuppressWildcards DynamicResources<ColorResources, ColorResources.Variants>,
    commentVoteDelegate: CommentVoteDelegate,
    badgesDelegate: BadgesDelegate,
    postActionsDelegate: PostActionsDelegate,
    postShareMenuDelegate: PostShareMenuDelegate,
    navigationEventBus: NavigationEventBus,
    subscribeActionsDelegate: SubscribeActionsDelegate,
) : ViewModel(),
    PostActionsDelegate by postActionsDelegate,
    CommentVoteDelegate by commentVoteDelegate,
    BadgesDelegate by badgesDelegate,
    NavigationEventBus by navigationEventBus,
    PostShareMenuDelegate by postShareMenuDelegate,
    SubscribeActionsDelegate by subscribeActionsDelegate {
    // The Bundle passed here must carry section and sortingData, because both are read during
    // construction to build loaderTag and the loader.
    @AssistedFactory
    interface Factory {
        fun create(args: Bundle, screens: List<String>): BookmarksModel
    }

    // key becomes part of the loader tag. type narrows the count query, and ALL has no type, so a
    // null type key reaches getBookmarksCount.
    enum class Section(private val key: String, private val type: BookmarkItem.Type?) {
        ALL("all", null),
        ENTRIES("posts", BookmarkItem.Type.ENTRY),
        COMMENTS("comments", BookmarkItem.Type.COMMENT);

        fun getType(): BookmarkItem.Type? = type
        fun getKey(): String = key
    }

    // Read through argumentDelegate from args; loaderTag and the loader initializers below depend
    // on it.
    val section: Section by args.argumentDelegate()
    val sortingData: FeedSortingView.SortingData by args.argumentDelegate()

    // These flows have no replay or buffer, so a value emitted while nothing collects is dropped,
    // and emit suspends until every active collector has taken it.
    private val menuEvents = MutableSharedFlow<Menu>()
    private val menuFlow: Flow<Menu> = menuEvents
    private val linkClickEvents = MutableSharedFlow<String>()
    private val linkClickFlow: Flow<String> = linkClickEvents
    private val linkLongClickEvents = MutableSharedFlow<String>()
    private val linkLongClickFlow: Flow<String> = linkLongClickEvents
    private val snackbarEvents = MutableSharedFlow<List<SnackbarElement<*>>>()
    private val snackbarFlow: SharedFlow<List<SnackbarElement<*>>> = snackbarEvents.asSharedFlow()
    private val pushSuggestionEvents = MutableSharedFlow<PushSuggestionType>()
    private val pushSuggestionFlow: Flow<PushSuggestionType> = pushSuggestionEvents
    private val unitEvents = MutableSharedFlow<Unit>()
    private val unitFlow: Flow<Unit> = unitEvents

    // Null items are ignored. mediaItemEvents is declared further down, but it is touched only
    // inside the launched coroutine, after construction has finished.
    private val mediaLongClickListener = object : MediaLongClickListener {
        override fun onLongClick(item: MediaItem?) {
            viewModelScope.launch {
                item?.let { mediaItemEvents.emit(it) }
            }
        }
    }

    // Handed to BookmarksConverter, so every entry card in the list reports here. Work is launched
    // in viewModelScope and is cancelled when the model is cleared.
    private val entryListener = object : FeedListItem.Listener {
        override fun onMenuClicked(itemId: Int, point: Point) {
            // The menu is built on Dispatchers.IO and then emitted for the screen to show at the
            // tapped point.
            viewModelScope.launch(Dispatchers.IO) {
                menuEvents.emit(postMenuItemsProvider.getMenu(itemId, point))
            }
        }
        override fun onVoteStateChanged(itemId: Int, voteState: LikeHelper.VoteState) {
            // The vote runs in its own job started by launchEntryVote, so this outer coroutine
            // finishes at once.
            viewModelScope.launch {
                launchEntryVote(itemId, voteState)
            }
        }
        override fun onFavoriteStateChanged(itemId: Int, isFavorite: Boolean) {
            viewModelScope.launch {
                faveUseCase.changeEntryFavorite(itemId, isFavorite)
            }
        }
        override fun onViewsStatisticClicked(itemId: Int) {
            viewModelScope.launch {
                this@BookmarksModel.navigate(ScreenData(GraphsDirections.actionGlobalViewsStatistic(itemId)))
            }
        }
        // Tapping the comments counter opens the entry exactly as tapping the post does.
        override fun onCommentsClicked(itemId: Int) { onPostClicked(itemId) }
        override fun onRepostsStatisticClicked(itemId: Int, count: Int) {
            viewModelScope.launch {
                this@BookmarksModel.navigate(ScreenData(GraphsDirections.actionGlobalReposts(itemId, count)))
            }
        }
        override fun onPostClicked(itemId: Int) {
            viewModelScope.launch {
                // If the repo has no entry object for the id, nothing happens.
                entriesRepo.getEntryObject(itemId)?.let {
                    this@BookmarksModel.navigate(ScreenData(createEntryDirections(it)))
                }
            }
        }
        override fun isSubscribed(itemId: Int): Boolean { return onSubscribeButtonClicked(itemId) }
        override fun onSubscribeClicked(subsiteId: Int, subscribe: Boolean) { onSubscribeRequest(subsiteId, subscribe) }
        override fun onSubsiteClicked(itemId: Int) {
            viewModelScope.launch {
                this@BookmarksModel.navigate(ScreenData(GraphsDirections.actionGlobalSubsite(itemId)))
            }
        }
        override fun onEntryClick(it: EntryObject) {
            viewModelScope.launch {
                this@BookmarksModel.navigate(ScreenData(createEntryDirections(it)))
            }
        }
        override fun onReplyEntry(itemId: Int) {
            viewModelScope.launch {
                this@BookmarksModel.navigate(ScreenData(GraphsDirections.actionGlobalReply(itemId)))
            }
        }
        override fun onOpenInBrowserClicked(itemId: Int) {
            viewModelScope.launch {
                // The entry URL goes through the same flow as widget link clicks; a null URL emits
                // nothing.
                entriesRepo.getEntryUrl(itemId)?.let { linkClickEvents.emit(it) }
            }
        }
        override fun onReadMoreClick(entryObject: EntryObject) {
            viewModelScope.launch {
                this@BookmarksModel.navigate(ScreenData(createEntryDirections(entryObject)))
            }
        }
        override fun onAuthClick() {
            viewModelScope.launch {
                this@BookmarksModel.navigate(ScreenData(GraphsDirections.actionGlobalAuth()))
            }
        }
        override fun onHideAdultBlur(itemId: Int) {
            // The blur flag is changed in the repo on the IO dispatcher; onShowAdultContent takes
            // this same path.
            viewModelScope.launch(Dispatchers.IO) {
                entriesRepo.hideAdultBlur(itemId)
            }
        }
        override fun onShowAdultContent(itemId: Int) {
            onHideAdultBlur(itemId)
        }
        override fun onMediaLongClick(item: MediaItem?) {
            viewModelScope.launch {
                item?.let { mediaItemEvents.emit(it) }
            }
        }
        override fun onAdultApproveClick(approveAction: (Boolean) -> Unit) {
            // approveAction receives the result of approveAdultContent and runs on an IO thread,
            // so a caller that updates views must switch threads itself.
            viewModelScope.launch(Dispatchers.IO) {
                approveAction(userUseCase.approveAdultContent())
            }
        }
        override fun onAdultContentApprove(approveAction: (Boolean) -> Unit) {
            onAdultApproveClick(approveAction)
        }
        override fun onContentBlurChanged(hide: Boolean, approveAction: () -> Unit) {
            onBlurContentStateChanged(hide, approveAction)
        }
        override fun onBadgeClicked(badgeId: String) {
            this@BookmarksModel.onBadgeClick(badgeId)
        }
        override fun onReplySubsite(itemId: Int) {
            viewModelScope.launch {
                this@BookmarksModel.navigate(ScreenData(GraphsDirections.actionGlobalSubsite(itemId)))
            }
        }
        override fun onBlurContentStateChanged(hide: Boolean, approveAction: () -> Unit) {
            // The setting is stored first and approveAction runs only after it, also on the IO
            // dispatcher.
            viewModelScope.launch(Dispatchers.IO) {
                userUseCase.setBlurContent(hide)
                approveAction()
            }
        }
        override fun onShareClicked(itemId: Int, point: Point) { showShareMenu(itemId, point) }
        override fun onCodeBlockLongClick(code: String) {
            viewModelScope.launch {
                codeBlockHelper.copy(code)
            }
        }
        override fun quizLoad(hash: String) {
            viewModelScope.launch {
                quizLoadUseCase.load(hash)
            }
        }
        override fun quizVote(itemId: Int, hash: String, item: String) {
            viewModelScope.launch {
                quizVoteUseCase.vote(itemId, hash, item)
            }
        }
        // A null action is ignored; a non-null one is treated as a link to open.
        override fun onButtonClicked(action: String?) {
            viewModelScope.launch {
                action?.let { linkClickEvents.emit(it) }
            }
        }
        override fun onWidgetLinkClick(it: String) {
            viewModelScope.launch {
                linkClickEvents.emit(it)
            }
        }
        override fun onWidgetLinkLongClick(it: String) {
            viewModelScope.launch {
                linkLongClickEvents.emit(it)
            }
        }
    }

    // Wired into comment list items by the converter. Votes go to the delegated updateVoteState;
    // clicks open the comment inside its entry or open the subsite.
    private val commentListener = object : CommentProfileSectionListItem.Listener {
        override fun onCommentVoteChanged(itemId: Long, voteState: LikeHelper.VoteState) { updateVoteState(itemId, voteState) }
        override fun onEntryClick(clickedEntryId: Int, clickedCommentId: Long) {
            viewModelScope.launch {
                this@BookmarksModel.navigate(
                    ScreenData(GraphsDirections.actionGlobalComment(clickedEntryId, clickedCommentId))
                )
            }
        }
        override fun onSubsiteClick(clickedSubsiteId: Int) {
            viewModelScope.launch {
                this@BookmarksModel.navigate(ScreenData(GraphsDirections.actionGlobalSubsite(clickedSubsiteId)))
            }
        }
        override fun onWidgetLinkClick(it: String) {
            viewModelScope.launch {
                linkClickEvents.emit(it)
            }
        }

        override fun onWidgetLinkLongClick(it: String) {
            viewModelScope.launch {
                linkLongClickEvents.emit(it)
            }
        }
    }

    // The same tag is passed to the Room source, the count query and the remote loader, so all
    // three address one cached set. For example, with no subsite and section ENTRIES it is built
    // from 0 and "posts".
    private val loaderTag = RepoTags.bookmarksTag(resolveSubsiteId(), section.getKey())
    private val mediaItemEvents = MutableSharedFlow<MediaItem>()
    private val positionEvents = MutableSharedFlow<Int>()
    private val titleEvents = MutableSharedFlow<String>()
    private val subtitleEvents = MutableSharedFlow<String>()
    private val anyEvents = MutableSharedFlow<Any>()
    private val toastEvents = MutableSharedFlow<InAppToastView.Data>()
    private val counterEvents = MutableSharedFlow<Int>()
    private val pairEvents = MutableSharedFlow<Pair<Int, Int>>()
    // Sort menu picks are emitted as (viewId, item) pairs on pairEvents, which the screen reads
    // via getPairEvents.
    private val feedSortingListener = object : FeedSortingListItem.Listener {
        override fun onMenuItemClick(viewId: Int, item: Int) {
            viewModelScope.launch {
                pairEvents.emit(viewId to item)
            }
        }
    }

    // Must stay below commentListener, entryListener, loaderTag and feedSortingListener. Kotlin
    // runs initializers top to bottom, so moving it up would hand the converter and the sorting
    // source uninitialized values.
    private val loader = Loader(
        scope = viewModelScope,
        config = LoaderConfig(),
        source = LoaderRepositorySource(
            roomDataSource = { page ->
                bookmarksSourceFactory.create(resolveSubsiteId(), loaderTag, section, page)
            },
            countSource = {
                bookmarksRepo.getBookmarksCount(section.getType()?.key, loaderTag)
            }
        ),
        remote = bookmarksLoaderRemoteFactory.create(loaderTag, resolveSubsiteId(), section),
        converter = BookmarksConverter(
            auth = auth,
            commentListener = commentListener,
            entryListener = entryListener,
            gson = gson,
            badgePathProvider = badgePathProvider,
            avatarProvider = avatarProvider,
            dynamicColors = dynamicColors
        )
    ).withSorting(
        BookmarksSortingSource(
            sortableItems = sortingData.primaryItems + sortingData.secondaryItems,
            selectedMenuItem = sortingData.selected,
            sortingListener = feedSortingListener
        )
    )
    private val loaderDataFlow = loader.dataFlow
    // Consecutive equal states are collapsed, so collectors see only changes.
    private val loaderStates: Flow<LoaderStates> = loader.stateFlow.distinctUntilChanged()
    // Exposed through getRefreshEvents.
    private val refreshEvents = loader.refreshEvents

    // Snackbars from post actions are forwarded to snackbarFlow.
    private val postActionCallback = object : PostActionsDelegate.Callback {
        override fun showSnackbar(snackbarItems: List<SnackbarElement<*>>) {
            viewModelScope.launch {
                snackbarEvents.emit(snackbarItems)
            }
        }
    }

    // These methods suspend, so they emit and navigate directly instead of launching new
    // coroutines.
    private val commentVoteCallback = object : CommentVoteDelegate.Callback {
        override suspend fun navigate(data: ScreenData) {
            this@BookmarksModel.navigate(data)
        }

        override suspend fun showSnackbar(snackbarItems: List<SnackbarElement<*>>) {
            snackbarEvents.emit(snackbarItems)
        }

        override suspend fun onCommentChanged(pojo: CommentPOJO) {
        }

        // The screen learns that a comment vote needs sign-in through getUnitFlow.
        override suspend fun onAuthRequired() {
            unitEvents.emit(Unit)
        }
    }

    private val badgesCallback = object : BadgesDelegate.Callback {
        override fun onNavigate(navigation: BadgesDelegate.Navigation) {
            viewModelScope.launch {
                this@BookmarksModel.navigate(navigation.screenData)
            }
        }
    }

    private val postShareMenuDelegateCallback = object : PostShareMenuDelegate.Callback {
        override fun showSnackbar(snackbarItems: List<SnackbarElement<*>>) {
            viewModelScope.launch {
                snackbarEvents.emit(snackbarItems)
            }
        }

        // Gives the share menu the same post-actions delegate this model delegates to.
        override fun postActions(): PostActionsDelegate = postActionsDelegate
    }

    private val subscribeCallback = object : SubscribeActionsDelegate.Callback {
        override fun showSnackbar(snackbar: SnackbarData) {
            viewModelScope.launch {
                snackbarEvents.emit(snackbar.items)
            }
        }

        // A successful subscription asks the screen to suggest enabling pushes of type SUBSCRIBE.
        override fun onSubsiteSubscriptionSuccess() {
            viewModelScope.launch {
                pushSuggestionEvents.emit(PushSuggestionType.SUBSCRIBE)
            }
        }
    }

    // Runs after every property initializer above, so all the callbacks exist when they are bound
    // to their delegates.
    init {
        bind(postActionCallback)
        bind(viewModelScope, commentVoteCallback)
        bind(viewModelScope, postShareMenuDelegateCallback)
        bind(viewModelScope, badgesCallback, false)
        bind(viewModelScope, subscribeCallback)
    }

    // Returns 0 when auth has no subsite. Each call reads auth again; at construction it is used
    // for the tag and the remote, and later for each Room page.
    private fun resolveSubsiteId(): Int {
        val id = auth.subsite?.id
        return id ?: 0
    }

    // The entry type is passed as its enum ordinal, so reordering that enum changes the value
    // sent. A null commentId becomes 0 through orZero.
    private fun createEntryDirections(obj: EntryObject): NavDirections {
        return GraphsDirections.actionGlobalEntry(
            obj.id, obj.type.ordinal, obj.commentId.orZero(), true
        )
    }

    // Returns the vote job; the only caller ignores it.
    private fun launchEntryVote(itemId: Int, voteState: LikeHelper.VoteState): Job {
        return viewModelScope.launch { entryVoteUseCase.vote(itemId, voteState) }
    }

    fun onPostComplaintClicked(itemId: Int) {
        viewModelScope.launch {
            this@BookmarksModel.navigate(ScreenData(GraphsDirections.actionGlobalComplaint(itemId)))
        }
    }

    // The entry URL is emitted on titleEvents, which the screen reads through getTitleEvents; a
    // null URL emits nothing.
    fun onPostShareClicked(itemId: Int) {
        viewModelScope.launch {
            entriesRepo.getEntryUrl(itemId)?.let { titleEvents.emit(it) }
        }
    }

    fun onPostVotersClicked(itemId: Int) {
        viewModelScope.launch {
            this@BookmarksModel.navigate(ScreenData(GraphsDirections.actionGlobalVoters(itemId)))
        }
    }

    // A forced refresh reloads the list from scratch
    fun refresh(force: Boolean = false) {
        if (force) {
            loader.reload()
        } else {
            // Without force, loader.refresh runs instead of a full reload.
            loader.refresh()
        }
    }

    fun retry() {
        loader.retry()
    }

    fun loadNext() {
        loader.loadNext()
    }

    // Most getters return the mutable flows themselves, so anything holding one can also emit into
    // it.
    fun getTitleEvents(): MutableSharedFlow<String> = titleEvents
    fun getSubtitleEvents(): MutableSharedFlow<String> = subtitleEvents
    fun getAnyEvents(): MutableSharedFlow<Any> = anyEvents
    // Unlike most getters here, this returns a read-only view of snackbarEvents.
    fun getSnackbarFlow(): SharedFlow<List<SnackbarElement<*>>> = snackbarFlow
    fun getMediaItemEvents(): MutableSharedFlow<MediaItem> = mediaItemEvents
    fun getLoaderDataFlow(): Flow<LoaderData<List<ListItem>>> = loaderDataFlow
    fun getPositionEvents(): MutableSharedFlow<Int> = positionEvents
    fun getMenuFlow(): Flow<Menu> = menuFlow
    fun getToastEvents(): MutableSharedFlow<InAppToastView.Data> = toastEvents
    fun getRefreshEvents(): MutableSharedFlow<Unit> = refreshEvents
    fun getCounterEvents(): MutableSharedFlow<Int> = counterEvents
    fun getPairEvents(): MutableSharedFlow<Pair<Int, Int>> = pairEvents
    fun getLinkClicks(): Flow<String> = linkClickFlow
    fun getLinkLongClicks(): Flow<String> = linkLongClickFlow
    fun getPushSuggestions(): Flow<PushSuggestionType> = pushSuggestionFlow
    fun getUnitFlow(): Flow<Unit> = unitFlow
    fun getLoaderStates(): Flow<LoaderStates> = loaderStates
}

/*
 * Backs the list of posts the signed-in user reacted to, shown in the bookmarks, and turns taps on
 * that list into navigation, UI events and delegate calls. A Loader reads cached rows through a
 * repository source and fetches pages through a remote loader, both keyed by repoTag, and
 * ReactionsConverter turns each EntryPojoMini row into a list item wired to entryListener. The
 * screen collects loaderData, loaderStates and the menu, copy, push-suggestion and link flows, and
 * calls refresh, reload or append to page. Declaration order matters: entryListener must exist
 * before the loader is built, and the callbacks must exist before init hands them to the
 * delegates.
 */
package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.reactions

import android.graphics.Point
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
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
import ru.galnelio.feature_statistics.mvvm.model.PostStatisticsParam
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.R
import ru.galnelio.osnova.db.pojo.EntryPOJO
import ru.galnelio.osnova.db.pojo.EntryPojoMini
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
import ru.galnelio.osnova.modules.entries.EntryKey
import ru.galnelio.osnova.modules.entries.EntryObject
import ru.galnelio.osnova.modules.entries.PostMenuItemsProvider
import ru.galnelio.osnova.modules.reaction.provider.ReactionUiMapper
import ru.galnelio.osnova.mvvm.fragment.bookmarks.content.bookmarks.PostShareMenuDelegateCallback
import ru.galnelio.osnova.mvvm.fragment.bookmarks.content.reactions.paging.ReactionsConverter
import ru.galnelio.osnova.mvvm.fragment.bookmarks.content.reactions.paging.ReactionsLoaderRemote
import ru.galnelio.osnova.mvvm.fragment.entry.ComplaintDialog
import ru.galnelio.osnova.mvvm.fragment.userReactions.delegate.UserReactionsNavigatorDelegate
import ru.galnelio.osnova.mvvm.model.entry.Action
import ru.galnelio.osnova.mvvm.model.entry.Menu
import ru.galnelio.osnova.mvvm.model.homechild.EntriesFeedSource
import ru.galnelio.osnova.provider.EditorialNoteProvider
import ru.galnelio.osnova.provider.MediaOptionsNavDirectionsProvider
import ru.galnelio.osnova.storage.EntriesRepo
import ru.galnelio.osnova.usecase.entry.EntryUseCase
import ru.galnelio.osnova.usecase.quiz.QuizLoadUseCase
import ru.galnelio.osnova.usecase.quiz.QuizVoteUseCase
import ru.galnelio.osnova.usecase.valueOrNull
import ru.galnelio.osnova.user.UserUseCase
import ru.galnelio.osnova.view.listitem.entry.feed.FeedListItem
import ru.galnelio.osnova.view.widget.blocks.providers.CodeBlockHelper
import ru.galnelio.osnova.view.widget.media.MediaItem

/**
 * The posts the signed-in user reacted to (the "reactions" section of the bookmarks). Each
 * delegate interface is implemented by forwarding to its injected instance, and each delegate gets
 * its callback in the init block.
 */
@HiltViewModel
class BookmarkReactionsViewModel @Inject constructor(
    private val entriesRepo: EntriesRepo,
    private val userUseCase: UserUseCase,
    private val quizLoadUseCase: QuizLoadUseCase,
    private val quizVoteUseCase: QuizVoteUseCase,
    private val entryUseCase: EntryUseCase,
    private val postMenuItemsProvider: PostMenuItemsProvider,
    private val codeBlockHelper: CodeBlockHelper,
    private val entriesFeedSourceFactory: EntriesFeedSource.Factory,
    reactionsLoaderRemoteFactory: ReactionsLoaderRemote.Factory,
    private val auth: Auth,
    json: Json,
    private val analyticsManager: AnalyticsManager,
    editorialNoteProvider: EditorialNoteProvider,
    badgeAssetMemoryCache: BadgeAssetMemoryCache,
    avatarProvider: AvatarProvider,
    dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>,
    reactionUiMapper: ReactionUiMapper,
    postPlayerControls: PostPlayerControls,
    private val postActionsDelegate: PostActionsDelegate,
    badgesDelegate: BadgesDelegate,
    navigationEventBus: NavigationEventBus,
    snackbarDelegate: SnackbarDelegate,
    postShareMenuDelegate: PostShareMenuDelegate,
    reactionDelegate: ReactionDelegate,
    subscribeActionsDelegate: SubscribeActionsDelegate,
    userReactionsNavigatorDelegate: UserReactionsNavigatorDelegate,
    donationDelegate: DonationDelegate
) : ViewModel(),
    PostActionsDelegate by postActionsDelegate,
    BadgesDelegate by badgesDelegate,
    NavigationEventBus by navigationEventBus,
    PostShareMenuDelegate by postShareMenuDelegate,
    SubscribeActionsDelegate by subscribeActionsDelegate,
    ReactionDelegate by reactionDelegate,
    UserReactionsNavigatorDelegate by userReactionsNavigatorDelegate,
    SnackbarDelegate by snackbarDelegate,
    DonationDelegate by donationDelegate {

    // These shared flows have no replay and no buffer: a value emitted while nothing collects is
    // lost.
    private val menuEvents = MutableSharedFlow<Menu>()
    // Fed only by showMenu, which the header's menu button triggers; each Menu carries the post id
    // widened to Long, the POST type, the touch point and the built items.
    val menus: Flow<Menu> = menuEvents
    // Texts to copy: widget link long clicks.
    private val copyEvents = MutableSharedFlow<String>()
    val copies: Flow<String> = copyEvents
    private val pushSuggestionEvents = MutableSharedFlow<PushSuggestionType>()
    // Carries COMMENT after a post action completes and SUBSCRIPTION after a subscribe action.
    val pushSuggestions: Flow<PushSuggestionType> = pushSuggestionEvents
    // Urls of widget links, buttons and open-in-browser.
    private val linkEvents = MutableSharedFlow<String>()
    // onPostClick also emits here, with the url of the post it loads.
    val links: Flow<String> = linkEvents

    // A getter, so it is re-read from auth on every access; 0 when nobody is signed in.
    private val subsiteId: Int get() = auth.subsiteId ?: 0

    // Scopes the cached rows and the remote key to one account, e.g. "entries-reactions-0". Built
    // once, with the account current when the view model is made.
    private val repoTag = "entries-reactions-$subsiteId"

    // Must stay above the loader, which hands it to the converter while being built.
    private val entryListener = object : FeedListItem.Listener {
        //region Header

        // The header's menu button: the post menu opens at the tapped point.
        override fun onContentTouch(id: Int, point: Point) {
            // Runs on IO because showMenu first awaits the entry lookup before it emits the menu.
            viewModelScope.launch(Dispatchers.IO) { showMenu(id, point) }
        }

        override fun onContentContainerClick(id: Int) {
            // With Action.NONE and a null comment id, buildEntryDirections passes NONE's ordinal
            // and comment id 0.
            viewModelScope.launch { openEntry(EntryObject(EntryKey(id, ""), Action.NONE, null)) }
        }

        override fun onContentHeaderClick(id: Int) {
            viewModelScope.launch { openEntry(EntryObject(EntryKey(id, ""), Action.NONE, null)) }
        }

        override fun onContentVote(id: Int) {
            viewModelScope.launch {
                // The Int id is widened to Long for PostStatisticsParam.
                navigate(ScreenData.ByNavDirections(GraphsDirections.postStatistics(PostStatisticsParam(id.toLong()))))
            }
        }

        override fun onSubsiteClick(id: Int) {
            viewModelScope.launch { navigate(ScreenData.ByNavDirections(GraphsDirections.subsite(id))) }
        }

        override fun onAuthorSubsiteBadgeClick(badgeId: String) {
            // Forwarded to the BadgesDelegate implementation that this class delegates to.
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
            viewModelScope.launch { openEntry(entryObject) }
        }

        override fun onEntryHide(entryId: Int) {
            // Runs on IO because it writes to the entries repository.
            viewModelScope.launch(Dispatchers.IO) { entriesRepo.updateAdultBlur(entryId) }
        }

        override fun onEntryAdultOpen(onOpen: () -> Unit) {
            // approveAdult returns without calling back when nobody is signed in, so onOpen runs
            // only for a signed-in user whose setAdult call reports isAdult.
            viewModelScope.launch(Dispatchers.IO) { approveAdult { approved -> if (approved) onOpen() } }
        }

        override fun onAdultBlockDismiss(onDismiss: (Boolean) -> Unit) {
            // onDismiss receives the approval result, but it is not called at all when nobody is
            // signed in.
            viewModelScope.launch(Dispatchers.IO) { approveAdult(onDismiss) }
        }

        override fun onRepostClick(id: Long) {
            // toInt keeps only the low 32 bits, so a Long id above Int.MAX_VALUE would wrap before
            // it reaches EntryKey.
            viewModelScope.launch { openEntry(EntryObject(EntryKey(id.toInt(), ""), Action.NONE, null)) }
        }

        override fun onLinkClick(url: String) {
            // Emitting inside a launched coroutine lets the click handler return at once while
            // emit waits for collectors.
            viewModelScope.launch { linkEvents.emit(url) }
        }

        override fun onLinkLongClick(url: String) {
            viewModelScope.launch { copyEvents.emit(url) }
        }

        // The content's and the footer's way to open the entry.
        override fun onEntryAction(entryObject: EntryObject) {
            viewModelScope.launch { openEntry(entryObject) }
        }

        override fun onMediaItemLongClick(mediaItem: MediaItem) {
            // A medium with no options destination is ignored.
            val directions = MediaOptionsNavDirectionsProvider.create(mediaItem) ?: return
            viewModelScope.launch { navigate(ScreenData.ByNavDirections(directions)) }
        }

        override fun loadResults(hash: String) {
            viewModelScope.launch { quizLoadUseCase(QuizLoadUseCase.Params(hash, 0, "")) }
        }

        override fun quizVote(entryId: Int, hash: String, itemHash: String) {
            viewModelScope.launch { quizVoteUseCase(QuizVoteUseCase.Params(entryId, "", hash, itemHash)) }
        }

        override fun onButtonClick(text: String) {
            viewModelScope.launch { linkEvents.emit(text) }
        }

        override fun onOriginalEntryClick(entryId: Int) {
            viewModelScope.launch { openEntry(EntryObject(EntryKey(entryId, ""), Action.NONE, null)) }
        }

        override fun onEntryRevealed(entryId: Int) {
            // Reveal and hide both run the same repository update.
            onEntryHide(entryId)
        }

        override fun onRetryWithOptions(listener: () -> Unit) {
            viewModelScope.launch(Dispatchers.IO) {
                // subsiteId is re-read from auth here, so this writes for the account signed in at
                // the time of the click, or 0 when signed out.
                userUseCase.updateSubsiteBlurNsfw(subsiteId)
                // The caller's callback runs only after the setting is stored, on the main thread.
                withContext(Dispatchers.Main) { listener() }
            }
        }

        override fun onEmbedAction(action: () -> Unit) {
            // Embed actions pass through the same adult approval as onEntryAdultOpen, so action
            // runs only once approval succeeds.
            onEntryAdultOpen(action)
        }

        override fun onPostClick(postId: Int) {
            viewModelScope.launch {
                // Nothing is emitted when the post has no url.
                val entry = entryUseCase(EntryUseCase.Params(postId, false)).valueOrNull as? EntryPOJO
                // A failed load and a result of another type both end as null through valueOrNull
                // and as?, and either way return@launch skips the emit.
                linkEvents.emit(entry?.url ?: return@launch)
            }
        }

        override fun onCodeLongPress(code: String) {
            viewModelScope.launch {
                // The snackbar is shown only when the code was copied.
                if (codeBlockHelper.shareText(code)) {
                    // The elements come from the helper and are shown through the SnackbarDelegate
                    // implementation.
                    showSnackbar(codeBlockHelper.buildSnackbarElements())
                }
            }
        }

        //endregion

        //region Footer

        override fun onCommentsClick(id: Int) {
            // SCROLL_TO_COMMENTS reaches the entry screen as its enum ordinal, with comment id 0.
            viewModelScope.launch { openEntry(EntryObject(EntryKey(id, ""), Action.SCROLL_TO_COMMENTS, null)) }
        }

        override fun onFavoriteClick(id: Int) {
            hideFromFeed(id)
        }

        override fun onShareClick(id: Int) {
            // The share menu opens for this post with the ISLAND place.
            openShareMenu(id, PostShareMenuDelegate.Place.ISLAND)
        }

        override fun onReportClick(id: Int) {
            onContentVote(id)
        }

        override fun onDeleteClick(id: Int) {
            deletePost(id)
        }

        override fun onHideClick(id: Int) {
            copyPostLink(id)
        }

        override fun onReactionClick(id: Int, reactionId: Int) {
            // Wrapping the id in ReactionContent.Post marks the target as a post rather than
            // another kind of content.
            applyReaction(ReactionContent.Post(id), reactionId)
        }

        override fun onReactionLongClick(id: Int, reactionId: Int) {
            // Only the post id is passed on; the tapped reactionId is not.
            openReactions(id)
        }

        // The empty footer of frozen and removed posts.
        override fun onEntryClick(entry: EntryObject) {
            viewModelScope.launch { openEntry(entry) }
        }

        //endregion
    }

    // Both the cached source and the remote loader get the same repoTag, so cached rows and
    // fetched pages share one per-account key; the local source builds a feed source for each
    // requested limit and counts rows under that tag, and LoaderConfig keeps its defaults.
    private val loader = Loader<EntryPojoMini, ListItem>(
        viewModelScope,
        LoaderConfig(),
        LoaderRepositorySource(
            { limit -> entriesFeedSourceFactory.create(limit, repoTag) },
            { entriesRepo.entryDao.count(repoTag) }
        ),
        reactionsLoaderRemoteFactory.create(subsiteId, repoTag),
        ReactionsConverter(
            badgeCache = badgeAssetMemoryCache,
            auth = auth,
            json = json,
            avatarProvider = avatarProvider,
            dynamicResources = dynamicColors,
            reactionUiMapper = reactionUiMapper,
            playerControls = postPlayerControls,
            entryListener = entryListener,
            editorialNoteProvider = editorialNoteProvider
        )
    )
    // The paged list items produced by the converter, for the adapter.
    val loaderData: Flow<LoaderData<ListItem>> = loader.flow
    // Null states are dropped, and equal states in a row reach the screen only once.
    val loaderStates: Flow<LoaderStates> = loader.statesFlow.filterNotNull().distinctUntilChanged()

    // The callback objects below must stay above the init block, which hands them to the
    // delegates.
    private val postActionsCallback = object : PostActionsDelegate.Callback {
        override fun onItemsLoaded(items: List<*>) {
            // Only SnackbarElement items are kept; when none match, showSnackbar receives an empty
            // list.
            viewModelScope.launch { showSnackbar(items.filterIsInstance<SnackbarElement<*>>()) }
        }

        // A finished post action offers the COMMENT push suggestion.
        override fun onComplete() {
            viewModelScope.launch { pushSuggestionEvents.emit(PushSuggestionType.COMMENT) }
        }
    }

    // The when covers Plus and Pro, each opening its screen by id with no arguments.
    private val badgesCallback = BadgesDelegate.Callback { navigation ->
        viewModelScope.launch {
            navigate(
                when (navigation) {
                    BadgesDelegate.Navigation.Plus -> ScreenData.ById(R.id.plusFragment, null)
                    BadgesDelegate.Navigation.Pro -> ScreenData.ById(R.id.proFragment, null)
                }
            )
        }
    }

    // Share menu items run the post actions.
    private val postShareMenuCallback = PostShareMenuDelegateCallback(postActionsDelegate)

    private val subscribeActionsCallback = object : SubscribeActionsDelegate.Callback {
        override fun onSnackbar(snackbarData: SnackbarData) {
            // The snackbar data goes out through the delegated emit from a coroutine in
            // viewModelScope.
            viewModelScope.launch { emit(snackbarData) }
        }

        // A successful subscription suggests the subscription pushes.
        override fun onAction() {
            viewModelScope.launch { pushSuggestionEvents.emit(PushSuggestionType.SUBSCRIPTION) }
        }
    }

    private val reactionCallback = object : ReactionDelegate.Callback {
        override fun onSnackbar(data: SnackbarData) {
            viewModelScope.launch { emit(data) }
        }
    }

    private val donationCallback = object : DonationDelegate.Callback {
        override fun showMessage(data: SnackbarData) {
            viewModelScope.launch { emit(data) }
        }
    }

    // Every delegate gets its callback here, and those that take viewModelScope also get it, so
    // their work is cancelled along with the view model.
    init {
        attachCallback(postActionsCallback)
        observeState(viewModelScope, postShareMenuCallback)
        attach(viewModelScope, badgesCallback, false)
        bindCallback(viewModelScope, subscribeActionsCallback)
        attachScope(viewModelScope, reactionCallback)
        startDonation(donationCallback)
    }

    // Opens the complaint dialog for this content id with the POST complaint type.
    fun onPostComplaintClicked(contentId: Int) {
        viewModelScope.launch {
            navigate(ScreenData.ByNavDirections(GraphsDirections.toComplaintPostDialog(contentId, ComplaintDialog.Type.POST)))
        }
    }

    fun trackReferrer() {
        // Sets BOOKMARKS as the analytics referrer; entry navigation from this list passes the
        // same referrer type.
        analyticsManager.referrer.update(Referrer.Type.BOOKMARKS)
    }

    // Pull to refresh: a fresh first page over what is shown.
    fun refresh() {
        loader.refresh()
    }

    // The error screen's retry: the list is loaded again from the start.
    fun reload() {
        loader.reload()
    }

    // The next page, when the list is scrolled near its end.
    fun append() {
        loader.append()
    }

    private suspend fun showMenu(contentId: Int, point: Point) {
        // If the entry cannot be loaded, the menu is still built, with author id 0 and donations
        // treated as off.
        val entry = entryUseCase(EntryUseCase.Params(contentId, false)).valueOrNull as? EntryPOJO
        val menuItems = postMenuItemsProvider.buildMenuItems(
            entry?.authorId.orZero(),
            PostMenuItemsProvider.allMenuTypes,
            entry?.author?.isDonationsEnabled == true
        )
        // The menu is emitted on the dispatcher of the calling coroutine, which is IO when it
        // comes from onContentTouch.
        menuEvents.emit(Menu(contentId.toLong(), Menu.Type.POST, point, menuItems))
    }

    private suspend fun approveAdult(result: (Boolean) -> Unit) {
        // Without a login nothing is approved: the sign-in screens open.
        if (!auth.isLoggedIn) {
            // result is never invoked on this path, so callers get no answer.
            close()
            return
        }
        // When setAdult reports isAdult, auth refreshes the user info so later reads see the
        // change.
        val approved = userUseCase.setAdult().isAdult
        if (approved) auth.updateUserInfo()
        // The callback is switched to the main thread because every caller launches this on IO.
        withContext(Dispatchers.Main) { result(approved) }
    }

    private suspend fun openEntry(entryObject: EntryObject) {
        // Every entry opening in this list goes through buildEntryDirections, so all of them carry
        // the BOOKMARKS referrer.
        navigate(ScreenData.ByNavDirections(buildEntryDirections(entryObject)))
    }

    /**
     * Passes the entry action as its enum ordinal; a null commentId becomes 0.
     */
    private fun buildEntryDirections(entryObject: EntryObject): NavDirections = GraphsDirections.entry(
        entryObject.entryKey, entryObject.action.ordinal, entryObject.commentId.orZero(), Referrer.Type.BOOKMARKS
    )
}

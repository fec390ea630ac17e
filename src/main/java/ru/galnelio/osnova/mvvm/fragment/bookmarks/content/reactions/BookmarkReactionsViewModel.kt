package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.reactions

import android.content.Context
import android.graphics.Point

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

import ru.galnelio.core_common.delegate.navigation.NavigationEventBus
import ru.galnelio.core_common.delegate.snackbar.SnackbarDelegate
import ru.galnelio.core_common.view.snackbar.SnackbarData
import ru.galnelio.core_model.reaction.ReactionContent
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
import ru.galnelio.osnova.delegate.donation.DonationDelegate
import ru.galnelio.osnova.delegate.postActions.PostActionsDelegate
import ru.galnelio.osnova.delegate.postShareMenu.PostShareMenuDelegate
import ru.galnelio.osnova.delegate.subscribeActions.SubscribeActionsDelegate
import ru.galnelio.osnova.loader.Loader
import ru.galnelio.osnova.loader.LoaderConfig
import ru.galnelio.osnova.loader.LoaderRepositorySource
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.modules.entries.EntryObject
import ru.galnelio.osnova.modules.entries.PostMenuItemsProvider
import ru.galnelio.osnova.modules.reaction.provider.ReactionUiMapper
import ru.galnelio.osnova.mvvm.fragment.bookmarks.content.reactions.paging.ReactionsConverter
import ru.galnelio.osnova.mvvm.fragment.bookmarks.content.reactions.paging.ReactionsLoaderRemote
import ru.galnelio.osnova.mvvm.fragment.bookmarks.content.reactions.paging.ReactionsRoomSource
import ru.galnelio.osnova.mvvm.fragment.userReactions.delegate.UserReactionsNavigatorDelegate
import ru.galnelio.osnova.provider.EditorialNoteProvider
import ru.galnelio.osnova.provider.MediaOptionsNavDirectionsProvider
import ru.galnelio.osnova.storage.EntriesRepo
import ru.galnelio.osnova.usecase.entry.EntryUseCase
import ru.galnelio.osnova.usecase.quiz.QuizLoadUseCase
import ru.galnelio.osnova.usecase.quiz.QuizVoteUseCase
import ru.galnelio.osnova.user.UserUseCase
import ru.galnelio.osnova.view.listitem.entry.feed.FeedListItem
import ru.galnelio.osnova.view.widget.blocks.providers.CodeBlockHelper
import ru.galnelio.osnova.view.widget.media.MediaItem

import unnamed.AdultApproveCallback
import unnamed.BlurContentCallback

/**
 * Each delegate interface is implemented by forwarding to its injected instance, and each delegate
 * gets its callback in the init block.
 */
class BookmarkReactionsViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val entriesRepo: EntriesRepo,
    private val userUseCase: UserUseCase,
    private val quizLoadUseCase: QuizLoadUseCase,
    private val quizVoteUseCase: QuizVoteUseCase,
    private val entryUseCase: EntryUseCase,
    private val postMenuItemsProvider: PostMenuItemsProvider,
    private val codeBlockHelper: CodeBlockHelper,
    private val reactionsRoomSourceFactory: ReactionsRoomSource.Factory,
    reactionsLoaderRemoteFactory: ReactionsLoaderRemote.Factory,
    private val auth: Auth,
    json: Json,
    private val analyticsManager: AnalyticsManager,
    editorialNoteProvider: EditorialNoteProvider,
    badgeAssetMemoryCache: BadgeAssetMemoryCache,
    avatarProvider: AvatarProvider,
    dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>,
    private val postActionsDelegate: PostActionsDelegate,
    private val badgesDelegate: BadgesDelegate,
    private val navigationEventBus: NavigationEventBus,
    reactionUiMapper: ReactionUiMapper,
    private val snackbarDelegate: SnackbarDelegate,
    private val mediaOptionsNavDirectionsProvider: MediaOptionsNavDirectionsProvider,
    postPlayerControls: PostPlayerControls,
    private val postShareMenuDelegate: PostShareMenuDelegate,
    private val reactionDelegate: ReactionDelegate,
    private val subscribeActionsDelegate: SubscribeActionsDelegate,
    private val userReactionsNavigatorDelegate: UserReactionsNavigatorDelegate,
    private val donationDelegate: DonationDelegate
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
    // These SharedFlows have no replay and no buffer, so an event emitted while nothing is
    // collecting is dropped. emit suspends until the current collectors have taken it.
    private val _navigationRequest = MutableSharedFlow<NavDirections>()
    val navigationRequest: Flow<NavDirections> = _navigationRequest

    private val _badgesNavigation = MutableSharedFlow<BadgesDelegate.Navigation>()
    val badgesNavigation: Flow<BadgesDelegate.Navigation> = _badgesNavigation

    private val _pushSuggestion = MutableSharedFlow<PushSuggestionType>()
    val pushSuggestion: Flow<PushSuggestionType> = _pushSuggestion

    // The UI collects these callbacks, shows its own prompt, then invokes the callback with the
    // result.
    val blurContentRequest = MutableSharedFlow<() -> Unit>()

    val adultApproveRequest = MutableSharedFlow<(Boolean) -> Unit>()

    // Builds the key that scopes cached rows, cache clearing and remote paging to one account.
    // With no profile the id falls back to 0, e.g. "entries-reactions-0".
    fun getScreenName(): String {
        val accountId = auth.profile()?.id ?: 0
        return "entries-reactions-$accountId"
    }

    // This listener must be declared above loader. Properties initialize in declaration order, so
    // moving it below would hand the converter a null listener.
    private val entryListener: FeedListItem.Listener = object : FeedListItem.Listener {
        // Inside this object, unqualified delegate method names resolve to the listener's own
        // overrides. The qualified call reaches the view model's delegated implementation instead
        // of recursing.
        override fun onBadgeClick(badgeId: String) {
            this@BookmarkReactionsViewModel.onBadgeClick(badgeId)
        }

        override fun onReadMoreClick(entryObject: EntryObject) {
            viewModelScope.launch {
                _navigationRequest.emit(getEntryDirections(entryObject))
            }
        }

        override fun onSubsiteClicked(subsiteId: Int) {
            viewModelScope.launch {
                entryUseCase.onSubsiteClicked(subsiteId)
            }
        }

        override fun onBookmarkClick(postId: Int) {
            this@BookmarkReactionsViewModel.onBookmarkClick(postId)
        }

        override fun onSubscribeClick(subsiteId: Int, subscribe: Boolean) {
            this@BookmarkReactionsViewModel.onSubscribeClick(subsiteId, subscribe)
        }

        // Emits off the main thread; the callback is carried to the collector unchanged.
        override fun onAdultApproveClick(callback: (Boolean) -> Unit) {
            viewModelScope.launch(Dispatchers.IO) {
                adultApproveRequest.emit(callback)
            }
        }

        override fun onButtonClicked(link: String) {
            viewModelScope.launch {
                entryUseCase.onButtonClicked(link, getScreenName())
            }
        }

        // Routes through onAdultApproveClick so both entry points share one emission path.
        override fun onAdultApproveRequest(callback: AdultApproveCallback) {
            onAdultApproveClick(callback)
        }

        // Answered synchronously from the subscribe delegate's current state.
        override fun isSubscribed(subsiteId: Int): Boolean {
            return subscribeActionsDelegate.isSubscribed(subsiteId)
        }

        override fun onOriginalPostClicked(originalPostId: Long) {
            viewModelScope.launch {
                entryUseCase.onOriginalPostClicked(originalPostId, getScreenName())
            }
        }

        override fun quizVote(postId: Int, quizHash: String, itemHash: String) {
            viewModelScope.launch {
                quizVoteUseCase.vote(postId, quizHash, itemHash)
            }
        }

        override fun onRepostClick(postId: Int) {
            postActionsDelegate.onRepostClick(postId)
        }

        override fun onEntryClick(entryObject: EntryObject) {
            viewModelScope.launch {
                _navigationRequest.emit(getEntryDirections(entryObject))
            }
        }

        override fun onCodeBlockLongClick(text: String) {
            viewModelScope.launch {
                codeBlockHelper.copy(text)
            }
        }

        // Nothing is emitted when the item is null or the provider has no directions for it.
        override fun onMediaLongClick(item: MediaItem?) {
            item ?: return
            val directions = mediaOptionsNavDirectionsProvider.provide(item) ?: return
            viewModelScope.launch {
                _navigationRequest.emit(directions)
            }
        }

        override fun onWidgetLinkClick(url: String) {
            viewModelScope.launch {
                entryUseCase.onWidgetLinkClicked(url)
            }
        }

        override fun onWidgetLinkLongClick(url: String) {
            viewModelScope.launch {
                entryUseCase.onWidgetLinkLongClicked(url)
            }
        }

        override fun onReplySubsite(subsiteId: Int) {
            viewModelScope.launch {
                entryUseCase.onReplySubsite(subsiteId)
            }
        }

        // Blur clicks and explicit hide requests both end in entriesRepo.hideAdultBlur.
        override fun onBlurClick(postId: Int) {
            onHideAdultBlur(postId)
        }

        override fun quizLoad(uuid: String) {
            viewModelScope.launch {
                quizLoadUseCase.load(uuid)
            }
        }

        override fun onReactionClick(postId: Int, reactionId: Int) {
            sendReaction(ReactionContent.Post(postId), reactionId)
        }

        override fun onMenuClicked(postId: Int, point: Point) {
            viewModelScope.launch(Dispatchers.IO) {
                postMenuItemsProvider.showPostMenu(postId, point)
            }
        }

        override fun onDonateClick(postId: Int, amount: Int) {
            openDonation(DonationDelegate.DonationContent.Post(postId, amount))
        }

        override fun onReactionsCountClick(postId: Int) {
            this@BookmarkReactionsViewModel.onReactionsCountClick(postId)
        }

        override fun onViewsStatisticClicked(postId: Int) {
            viewModelScope.launch {
                entryUseCase.onViewStatisticClick(postId, getScreenName())
            }
        }

        override fun onAuthClick() {
            navigateToAuth()
        }

        override fun onShareClick(postId: Int) {
            openShareMenu(postId, PostShareMenuDelegate.Place.ISLAND)
        }

        override fun onPostClicked(postId: Int) {
            viewModelScope.launch {
                entryUseCase.onPostClicked(postId, getScreenName())
            }
        }

        override fun onPremiumClick() {
            navigateToPremium()
        }

        override fun onHideAdultBlur(postId: Int) {
            viewModelScope.launch(Dispatchers.IO) {
                entriesRepo.hideAdultBlur(postId)
            }
        }

        override fun onReplyEntry(postId: Int) {
            viewModelScope.launch {
                entryUseCase.onReplyEntry(postId)
            }
        }

        override fun onCommentsClick(postId: Int) {
            this@BookmarkReactionsViewModel.onCommentsClick(postId)
        }

        override fun onRepostsCountClick(postId: Int) {
            this@BookmarkReactionsViewModel.onRepostsCountClick(postId)
        }

        // The list of donations is opened with amount 0, whereas onDonateClick passes the chosen
        // amount.
        override fun onDonationsClick(postId: Int) {
            openDonations(DonationDelegate.DonationContent.Post(postId, 0))
        }

        override fun onOpenInBrowserClicked(postId: Int) {
            viewModelScope.launch {
                entryUseCase.onOpenInBrowserClicked(postId, getScreenName())
            }
        }

        // Funnels into onBlurContentStateChanged so both requests share one emission path.
        override fun onBlurContentStateRequest(callback: BlurContentCallback) {
            onBlurContentStateChanged(callback)
        }

        override fun onBlurContentStateChanged(callback: () -> Unit) {
            viewModelScope.launch(Dispatchers.IO) {
                blurContentRequest.emit(callback)
            }
        }
    }

    // The source lambdas call getScreenName() each time they run, so they follow the current
    // profile. The remote's account and screen are read once, here, when the view model is built.
    private val loader = Loader(
        scope = viewModelScope,
        config = LoaderConfig(),
        source = LoaderRepositorySource(
            { reactionsRoomSourceFactory.create(getScreenName()) },
            { entriesRepo.clear(getScreenName()) }
        ),
        remote = reactionsLoaderRemoteFactory.create(
            account = auth.profile()?.id ?: 0,
            screen = getScreenName()
        ),
        converter = ReactionsConverter(
            badgeAssetMemoryCache = badgeAssetMemoryCache,
            auth = auth,
            json = json,
            avatarProvider = avatarProvider,
            dynamicColors = dynamicColors,
            reactionUiMapper = reactionUiMapper,
            postPlayerControls = postPlayerControls,
            listener = entryListener,
            editorialNoteProvider = editorialNoteProvider
        )
    )

    val state = loader.state
    // Null emissions from the loader never reach the UI.
    val items = loader.items.filterNotNull()
    val loaderItems = loader.loaderItems

    // The callback objects below must stay above the init block, which runs in textual order after
    // them. Otherwise the delegates would receive null callbacks.
    private val postActionDelegateCallback = object : PostActionsDelegate.Callback {
        // All snackbars are shown in list order inside a single coroutine.
        override fun showSnackbar(items: List<SnackbarData>) {
            viewModelScope.launch {
                items.forEach { this@BookmarkReactionsViewModel.showSnackbar(it) }
            }
        }

        // A finished post action always offers the COMMENT push suggestion.
        override fun onPostActionCompleted() {
            viewModelScope.launch {
                _pushSuggestion.emit(PushSuggestionType.COMMENT)
            }
        }
    }

    private val badgesDelegateCallback = object : BadgesDelegate.Callback {
        override fun onNavigate(navigation: BadgesDelegate.Navigation) {
            viewModelScope.launch {
                _badgesNavigation.emit(navigation)
            }
        }
    }

    // Share menu actions are handled by the post actions delegate
    private val postShareMenuDelegateCallback = object : PostShareMenuDelegate.Callback {
        override fun onRepostClick(postId: Int) {
            postActionsDelegate.onRepostClick(postId)
        }

        override fun onCopyLinkClick(postId: Int) {
            postActionsDelegate.onCopyLinkClick(postId)
        }

        override fun onShareToMessengerClick(postId: Int) {
            postActionsDelegate.onShareToMessengerClick(postId)
        }

        override fun onShareToSocialClick(postId: Int) {
            postActionsDelegate.onShareToSocialClick(postId)
        }

        override fun onShareAsImageClick(postId: Int) {
            postActionsDelegate.onShareAsImageClick(postId)
        }
    }

    private val subscribeActionsDelegateCallback = object : SubscribeActionsDelegate.Callback {
        override fun showSnackbar(data: SnackbarData) {
            viewModelScope.launch {
                this@BookmarkReactionsViewModel.showSnackbar(data)
            }
        }

        // After a successful subscription the user's subscriptions are reloaded, so isSubscribed
        // reflects the change.
        override fun onSubsiteSubscriptionSuccess() {
            viewModelScope.launch {
                userUseCase.refreshSubscriptions()
            }
        }
    }

    private val reactionDelegateCallback = object : ReactionDelegate.Callback {
        override fun showSnackBar(data: SnackbarData) {
            viewModelScope.launch {
                this@BookmarkReactionsViewModel.showSnackbar(data)
            }
        }
    }

    private val donationDelegateCallback = object : DonationDelegate.Callback {
        override fun showSnackbar(data: SnackbarData) {
            viewModelScope.launch {
                this@BookmarkReactionsViewModel.showSnackbar(data)
            }
        }
    }

    // Delegates are wired only here, after every callback property above has been initialized.
    init {
        initPostActionsDelegate(postActionDelegateCallback)
        initBadgesDelegate(viewModelScope, badgesDelegateCallback, false)
        initPostShareMenuDelegate(viewModelScope, postShareMenuDelegateCallback)
        initSubscribeActionsDelegate(viewModelScope, subscribeActionsDelegateCallback)
        initReactionDelegate(viewModelScope, reactionDelegateCallback)
        initDonationDelegate(donationDelegateCallback)
    }

    // The entry type is passed by its ordinal, so reordering that enum changes which type the
    // destination receives. A missing commentId is sent as 0L.
    private fun getEntryDirections(entryObject: EntryObject): NavDirections {
        return GraphsDirections.actionEntry(
            entryObject.key,
            entryObject.type.ordinal,
            entryObject.commentId ?: 0L
        )
    }
}

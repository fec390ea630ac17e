package ru.galnelio.osnova.mvvm.fragment.reposts

import android.content.Context

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

import ru.galnelio.core_common.delegate.navigation.NavigationEventBus
import ru.galnelio.core_common.delegate.snackbar.SnackbarDelegate
import ru.galnelio.core_common.view.snackbar.SnackbarData
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.feature_analytics.AnalyticsManager
import ru.galnelio.feature_analytics.delegate.ScreenHitDelegate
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
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.modules.entries.EntryObject
import ru.galnelio.osnova.modules.entries.PostMenuItemsProvider
import ru.galnelio.osnova.modules.reaction.provider.ReactionUiMapper
import ru.galnelio.osnova.mvvm.fragment.userReactions.delegate.UserReactionsNavigatorDelegate
import ru.galnelio.osnova.provider.EditorialNoteProvider
import ru.galnelio.osnova.storage.EntriesRepo
import ru.galnelio.osnova.usecase.entry.EntryUseCase
import ru.galnelio.osnova.usecase.quiz.QuizLoadUseCase
import ru.galnelio.osnova.usecase.quiz.QuizVoteUseCase
import ru.galnelio.osnova.usecase.repost.GetRepostsFlowUseCase
import ru.galnelio.osnova.usecase.repost.UploadRepostsUseCase
import ru.galnelio.osnova.user.UserUseCase
import ru.galnelio.osnova.view.widget.blocks.providers.CodeBlockHelper

@HiltViewModel
class RepostsViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    savedStateHandle: SavedStateHandle,
    private val analyticsManager: AnalyticsManager,
    private val uploadRepostsUseCase: UploadRepostsUseCase,
    private val entriesRepo: EntriesRepo,
    private val postMenuItemsProvider: PostMenuItemsProvider,
    private val entryUseCase: EntryUseCase,
    private val quizLoadUseCase: QuizLoadUseCase,
    private val quizVoteUseCase: QuizVoteUseCase,
    private val auth: Auth,
    private val userUseCase: UserUseCase,
    private val codeBlockHelper: CodeBlockHelper,
    private val badgeAssetMemoryCache: BadgeAssetMemoryCache,
    private val avatarProvider: AvatarProvider,
    private val json: Json,
    private val reactionUiMapper: ReactionUiMapper,
    private val dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>,
    private val postPlayerControls: PostPlayerControls,
    private val editorialNoteProvider: EditorialNoteProvider,
    private val donationDelegate: DonationDelegate,
    getRepostsFlowUseCase: GetRepostsFlowUseCase,
    postShareMenuDelegate: PostShareMenuDelegate,
    postActionsDelegate: PostActionsDelegate,
    snackbarDelegate: SnackbarDelegate,
    badgesDelegate: BadgesDelegate,
    reactionDelegate: ReactionDelegate,
    navigationEventBus: NavigationEventBus,
    subscribeActionsDelegate: SubscribeActionsDelegate,
    userReactionsNavigatorDelegate: UserReactionsNavigatorDelegate,
    screenHitDelegate: ScreenHitDelegate,
) : ViewModel(),
    SnackbarDelegate by snackbarDelegate,
    NavigationEventBus by navigationEventBus,
    BadgesDelegate by badgesDelegate,
    PostShareMenuDelegate by postShareMenuDelegate,
    PostActionsDelegate by postActionsDelegate,
    SubscribeActionsDelegate by subscribeActionsDelegate,
    ReactionDelegate by reactionDelegate,
    UserReactionsNavigatorDelegate by userReactionsNavigatorDelegate,
    DonationDelegate by donationDelegate,
    ScreenHitDelegate by screenHitDelegate {

    private val repostsCount = MutableStateFlow(0)
    val counterFlow = repostsCount.asStateFlow()

    // With no replay and no buffer, emit suspends until every current collector takes the value,
    // and a value sent while nothing collects is dropped. Events raised before the view starts
    // collecting are lost.
    protected val events: MutableSharedFlow<Any> = MutableSharedFlow()
    val eventsView = events

    protected val messages: MutableSharedFlow<Any> = MutableSharedFlow()
    val messagesView = messages

    private val postId: Int by savedStateHandle.argumentDelegate()

    private val repostsCounter: Int by savedStateHandle.argumentDelegate()

    private val loadingState = MutableStateFlow(true)
    private val errorState = MutableStateFlow<Any?>(null)

    // Combine emits nothing until the reposts flow has emitted once, since loadingState already
    // holds true. Each emission pairs the current reposts with the loading flag. This runs during
    // property initialisation, before init, so postId must be readable by then.
    val itemsFlow = combine(
        loadingState,
        getRepostsFlowUseCase(postId)
    ) { loading, reposts ->
        reposts to loading
    }

    // Holds mixed payloads: PushSuggestionType.COMMENT after a post action and Unit after a
    // subsite subscription. Collectors must check the type.
    private val uiEvents = MutableSharedFlow<Any>()
    val uiEventsView = uiEvents

    // A separate object backed by the same postActionsDelegate, so it exposes only the
    // PostActionsDelegate members and not the rest of this view model.
    val postListener = object : PostActionsDelegate by postActionsDelegate {}

    init {
        // Delegate callbacks are plain functions, but emit suspends, so each one launches in
        // viewModelScope instead of emitting directly.
        val postActionDelegateCallback = object : PostActionsDelegate.Callback {
            override fun showSnackbar(items: List<SnackbarData>) {
                viewModelScope.launch {
                    messages.emit(items)
                }
            }

            override fun onPostActionCompleted() {
                viewModelScope.launch {
                    uiEvents.emit(PushSuggestionType.COMMENT)
                }
            }
        }
        val badgesDelegateCallback = object : BadgesDelegate.Callback {
            override fun onNavigate(navigation: BadgesDelegate.Navigation) {
                viewModelScope.launch {
                    events.emit(navigation)
                }
            }
        }
        val postShareMenuDelegateCallback = object : PostShareMenuDelegate.Callback {}
        val subscribeActionsDelegateCallback = object : SubscribeActionsDelegate.Callback {
            override fun showSnackbar(data: SnackbarData) {
                viewModelScope.launch {
                    messages.emit(data)
                }
            }

            override fun onSubsiteSubscriptionSuccess() {
                viewModelScope.launch {
                    uiEvents.emit(Unit)
                }
            }
        }
        val reactionDelegateCallback = object : ReactionDelegate.Callback {
            override fun showSnackBar(data: SnackbarData) {
                viewModelScope.launch {
                    messages.emit(data)
                }
            }
        }
        val donationDelegateCallback = object : DonationDelegate.Callback {
            override fun showSnackbar(data: SnackbarData) {
                viewModelScope.launch {
                    messages.emit(data)
                }
            }
        }
        // The delegates are set up before the first load so their callbacks are in place for any
        // work that load triggers.
        initPostActionsDelegate(postActionDelegateCallback)
        initBadgesDelegate(viewModelScope, badgesDelegateCallback, false)
        initPostShareMenuDelegate(viewModelScope, postShareMenuDelegateCallback)
        initSubscribeActionsDelegate(viewModelScope, subscribeActionsDelegateCallback)
        initReactionDelegate(viewModelScope, reactionDelegateCallback)
        initDonationDelegate(donationDelegateCallback)
        // Seeds the counter from the navigation argument, ignoring the current value.
        repostsCount.update { repostsCounter }
        loadingMore()
    }

    // Each call sets loading, runs the upload, then clears loading whether it failed or not. A
    // successful run stores null in errorState, which clears any earlier error.
    fun loadingMore() {
        viewModelScope.launch {
            loadingState.emit(true)
            val result = runCatching { uploadRepostsUseCase(postId) }
            errorState.emit(result.exceptionOrNull())
            loadingState.emit(false)
        }
    }

    // The action is passed by ordinal, so reordering that enum changes which action the
    // destination receives. A missing commentId is sent as 0L.
    fun entryDirections(entry: EntryObject): NavDirections {
        return GraphsDirections
            .entryReload(entry.entryKey, entry.action.ordinal, entry.commentId ?: 0L)
    }
}

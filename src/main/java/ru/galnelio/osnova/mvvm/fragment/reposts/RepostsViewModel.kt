/*
 * A Hilt view model for a screen that lists the reposts of one post. It reads the post id and a
 * starting repost count from the saved navigation arguments, seeds a count flow with that number,
 * and builds the list flow by combining a loading flag with the repost stream for that post.
 * Snackbars, navigation, badges, sharing, post actions, subscriptions, reactions, user reactions,
 * donations and screen hits are handed to injected delegates through interface delegation. init
 * links each delegate to a callback that relaunches work in viewModelScope, then starts the first
 * page load. Many members are internal so that helper classes given this instance can reach them.
 */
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
import ru.galnelio.core_utils.argument.argumentDelegate
import ru.galnelio.core_utils.argument.provideDelegate
import ru.galnelio.core_common.delegate.snackbar.SnackbarDelegate
import ru.galnelio.core_common.view.snackbar.SnackbarData
import ru.galnelio.core_common.view.snackbar.items.SnackbarElement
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

/**
 * Each delegated interface is implemented by its constructor argument, so calls in init such as
 * attachCallback, attach, observeState, bindCallback, attachScope and startDonation go to those
 * injected objects.
 */
@HiltViewModel
class RepostsViewModel @Inject constructor(
    @ApplicationContext internal val context: Context,
    savedStateHandle: SavedStateHandle,
    internal val analyticsManager: AnalyticsManager,
    internal val uploadRepostsUseCase: UploadRepostsUseCase,
    internal val entriesRepo: EntriesRepo,
    internal val postMenuItemsProvider: PostMenuItemsProvider,
    internal val entryUseCase: EntryUseCase,
    internal val quizLoadUseCase: QuizLoadUseCase,
    internal val quizVoteUseCase: QuizVoteUseCase,
    internal val auth: Auth,
    internal val userUseCase: UserUseCase,
    internal val codeBlockHelper: CodeBlockHelper,
    internal val badgeAssetMemoryCache: BadgeAssetMemoryCache,
    internal val avatarProvider: AvatarProvider,
    internal val json: Json,
    internal val reactionUiMapper: ReactionUiMapper,
    internal val dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>,
    internal val postPlayerControls: PostPlayerControls,
    internal val editorialNoteProvider: EditorialNoteProvider,
    internal val donationDelegate: DonationDelegate,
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

    // The repost count is written only inside this class, and it is set once in init from the
    // repostsCounter argument; counterFlow is the read-only view of it.
    private val repostsCount = MutableStateFlow(0)
    val counterFlow = repostsCount.asStateFlow()

    // With no replay and no buffer, emit suspends until every current collector has taken the
    // value, and a value emitted while nothing collects is lost. eventsView is this same instance.
    internal val viewEvents: MutableSharedFlow<Any> = MutableSharedFlow()
    val eventsView = viewEvents

    internal val messages: MutableSharedFlow<Any> = MutableSharedFlow()
    val messagesView = messages

    // This is declared above itemsFlow because that initializer reads it, and Kotlin runs property
    // initializers in declaration order.
    internal val postId: Int by argumentDelegate(savedStateHandle)

    internal val repostsCounter: Int by argumentDelegate(savedStateHandle)

    // It starts as true so the list shows as loading until the first load changes it.
    internal val loadingState = MutableStateFlow(true)
    // The id of the last repost loaded, the key of the next page; null before the first page.
    internal val errorState = MutableStateFlow<Int?>(null)

    // combine emits nothing until both flows have given a value. After that, each new value from
    // either flow builds a fresh ItemsFlowTransform with the latest loading flag and repost list.
    val itemsFlow = combine(
        loadingState,
        getRepostsFlowUseCase(postId)
    ) { loading, reposts ->
        ItemsFlowTransform(this)(loading, reposts)
    }

    // post actions push PushSuggestionType.COMMENT here once they complete.
    internal val uiEvents = MutableSharedFlow<Any>()
    val uiEventsView = uiEvents

    // What the rows of the list report to.
    val postListener = RepostsViewModelPostListener(this)

    init {
        // These callbacks may be called outside a coroutine, so each one launches in
        // viewModelScope before it calls a suspending helper.
        val postActionDelegateCallback = object : PostActionsDelegate.Callback {
            override fun onItemsLoaded(items: List<*>) {
                viewModelScope.launch {
                    // Only the SnackbarElement items are passed on; any other items in the loaded
                    // list are dropped.
                    showPostActionSnackbar(this@RepostsViewModel, items.filterIsInstance<SnackbarElement<*>>())
                }
            }

            override fun onComplete() {
                viewModelScope.launch {
                    uiEvents.emit(PushSuggestionType.COMMENT)
                }
            }
        }
        // BadgesDelegate.Callback is used as a lambda, so it takes a single navigation value,
        // which BadgesNavigationAction carries out against this view model.
        val badgesDelegateCallback = BadgesDelegate.Callback { navigation ->
            viewModelScope.launch {
                BadgesNavigationAction(navigation, this@RepostsViewModel).run()
            }
        }
        // Here the share-menu callback is a separate class given this instance, rather than an
        // object expression.
        val postShareMenuDelegateCallback = RepostsViewModelPostShareMenuDelegateCallback(this)
        val subscribeActionsDelegateCallback = object : SubscribeActionsDelegate.Callback {
            override fun onSnackbar(snackbarData: SnackbarData) {
                viewModelScope.launch {
                    showSubscriptionSnackbar(snackbarData)
                }
            }

            override fun onAction() {
                viewModelScope.launch {
                    emitSubscriptionSuccess()
                }
            }
        }
        val reactionDelegateCallback = object : ReactionDelegate.Callback {
            override fun onSnackbar(data: SnackbarData) {
                viewModelScope.launch {
                    showSnackBar(data)
                }
            }
        }
        val donationDelegateCallback = object : DonationDelegate.Callback {
            override fun showMessage(data: SnackbarData) {
                viewModelScope.launch {
                    // DonationSnackbarAction gets both the view model and the snackbar data, so
                    // the donation message can use the view model's own flows and dependencies.
                    DonationSnackbarAction(this@RepostsViewModel, data).run()
                }
            }
        }
        // The callbacks are attached before the first load starts, so events raised by that load
        // already have somewhere to go.
        attachCallback(postActionDelegateCallback)
        attach(viewModelScope, badgesDelegateCallback, false)
        observeState(viewModelScope, postShareMenuDelegateCallback)
        bindCallback(viewModelScope, subscribeActionsDelegateCallback)
        attachScope(viewModelScope, reactionDelegateCallback)
        startDonation(donationDelegateCallback)
        // update ignores the old value and puts in the argument count, so before any reload the
        // counter shows the number passed in by navigation.
        repostsCount.update { repostsCounter }
        // Loading the first page when the model is created means the screen fills without waiting
        // for the view to ask for it.
        loadingMore()
    }

    // The toolbar's reload: the list starts again from the first page.
    fun pullRefresh() {
        // errorState is cleared before loading, so the action started below sees the same empty
        // state it sees when the model is first created.
        errorState.value = null
        loadingMore()
    }

    // Loads the next page of reposts after the last one loaded (the first page when none is).
    fun loadingMore() {
        // Each call launches its own coroutine in viewModelScope, so the work is cancelled when
        // the view model is cleared.
        viewModelScope.launch {
            LoadingMoreAction(this@RepostsViewModel).run()
        }
    }

    // For example, an entry with no commentId gives 0L as the comment argument, and its action
    // enum is passed as its ordinal position, not by name.
    fun entryDirections(entry: EntryObject): NavDirections {
        return GraphsDirections
            .entryReload(entry.entryKey, entry.action.ordinal, entry.commentId ?: 0L)
    }
}

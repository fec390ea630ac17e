package ru.galnelio.osnova.mvvm.discovery.discoveryFeed

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import ru.galnelio.core_common.delegate.navigation.NavigationEventBus
import ru.galnelio.core_common.delegate.snackbar.SnackbarDelegate
import ru.galnelio.core_common.view.snackbar.SnackbarData
import ru.galnelio.feature_analytics.AnalyticsManager
import ru.galnelio.feature_badges.delegate.BadgesDelegate
import ru.galnelio.feature_cache.cacheClearedEventBus.ObserveCacheClearedUseCase
import ru.galnelio.feature_cache_impl.cacheClearedEventBus.ObserveCacheClearedUseCaseImpl
import ru.galnelio.feature_reaction.delegate.ReactionDelegate
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.delegate.donation.DonationDelegate
import ru.galnelio.osnova.delegate.postActions.PostActionsDelegate
import ru.galnelio.osnova.delegate.postShareMenu.PostShareMenuDelegate
import ru.galnelio.osnova.delegate.subscribeActions.SubscribeActionsDelegate
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.modules.entries.EntryObject
import ru.galnelio.osnova.modules.entries.PostMenuItemsProvider
import ru.galnelio.osnova.mvvm.discovery.provider.DiscoveryFeedListItemsProvider
import ru.galnelio.osnova.mvvm.fragment.userReactions.delegate.UserReactionsNavigatorDelegate
import ru.galnelio.osnova.provider.company.CompaniesSkeletonProvider
import ru.galnelio.osnova.storage.EntriesRepo
import ru.galnelio.osnova.usecase.company.ObserveCompaniesUseCase
import ru.galnelio.osnova.usecase.discoveryFeed.ObserveDiscoveryFeedUseCase
import ru.galnelio.osnova.usecase.discoveryFeed.UpdateDiscoveryFeedUseCase
import ru.galnelio.osnova.usecase.entry.EntryUseCase
import ru.galnelio.osnova.usecase.quiz.QuizLoadUseCase
import ru.galnelio.osnova.usecase.quiz.QuizVoteUseCase
import ru.galnelio.osnova.user.UserUseCase
import ru.galnelio.osnova.view.widget.blocks.providers.CodeBlockHelper

import unnamed.CategoryChipsBinding

/**
 * Screen state for the discovery feed. The delegated interfaces forward their members to the
 * injected delegates, so calls like attachCallback and showMessage below go to those objects.
 */
@HiltViewModel
class DiscoveryFeedViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val analyticsManager: AnalyticsManager,
    private val updateDiscoveryFeedUseCase: UpdateDiscoveryFeedUseCase,
    observeDiscoveryFeedUseCase: ObserveDiscoveryFeedUseCase,
    observeCompaniesUseCase: ObserveCompaniesUseCase,
    private val entriesRepo: EntriesRepo,
    private val postMenuItemsProvider: PostMenuItemsProvider,
    private val entryUseCase: EntryUseCase,
    private val quizLoadUseCase: QuizLoadUseCase,
    private val quizVoteUseCase: QuizVoteUseCase,
    private val auth: Auth,
    private val userUseCase: UserUseCase,
    private val codeBlockHelper: CodeBlockHelper,
    observeCacheClearedUseCase: ObserveCacheClearedUseCase,
    private val discoveryFeedListItemsProvider: DiscoveryFeedListItemsProvider,
    private val companiesSkeletonProvider: CompaniesSkeletonProvider,
    postShareMenuDelegate: PostShareMenuDelegate,
    postActionsDelegate: PostActionsDelegate,
    snackbarDelegate: SnackbarDelegate,
    badgesDelegate: BadgesDelegate,
    reactionDelegate: ReactionDelegate,
    subscribeActionsDelegate: SubscribeActionsDelegate,
    navigationEventBus: NavigationEventBus,
    userReactionsNavigatorDelegate: UserReactionsNavigatorDelegate,
    donationDelegate: DonationDelegate
) : ViewModel(),
    SnackbarDelegate by snackbarDelegate,
    NavigationEventBus by navigationEventBus,
    BadgesDelegate by badgesDelegate,
    PostShareMenuDelegate by postShareMenuDelegate,
    PostActionsDelegate by postActionsDelegate,
    SubscribeActionsDelegate by subscribeActionsDelegate,
    ReactionDelegate by reactionDelegate,
    UserReactionsNavigatorDelegate by userReactionsNavigatorDelegate,
    DonationDelegate by donationDelegate
{
    // Events
    private val eventFlow: MutableSharedFlow<Any> = MutableSharedFlow()
    val publicEventFlow: SharedFlow<Any> = eventFlow

    // Emitted after a completed post action or a successful subsite subscription, for the UI to
    // reload.
    private val refreshFlow: MutableSharedFlow<Unit> = MutableSharedFlow()
    val publicRefreshFlow: SharedFlow<Unit> = refreshFlow

    // Main states
    sealed interface State {
        data object Idle: State
        data object Loading: State
    }

    // Starts as Loading so the first list built shows the loading state before updateDiscoveryFeed
    // runs.
    private val uiState: MutableStateFlow<State> = MutableStateFlow(State.Loading)

    private val selectedFilter: MutableStateFlow<String> = MutableStateFlow(DefaultFilterId)

    // Runs only once itemsFlow is collected, after construction, so postListener,
    // subsiteItemListener and retryFlow, declared below, are set by then. Eager stateIn with
    // initial values lets combine emit before any feed or company data arrives.
    val itemsFlow = combine(
        uiState,
        observeDiscoveryFeedUseCase(5)
            .map { ObserveDiscoveryFeedUseCase.Result.Data(it) as ObserveDiscoveryFeedUseCase.Result }
            .stateIn(viewModelScope, SharingStarted.Eagerly, ObserveDiscoveryFeedUseCase.Result.EMPTY),
        selectedFilter.flatMapLatest { companyId ->
            observeCompaniesUseCase(companyId)
        }.map { it.toCompaniesData() }
            .stateIn(viewModelScope, SharingStarted.Eagerly, ObserveCompaniesUseCase.CompaniesData(emptyList(), emptyList())),
        selectedFilter
    ) { listState, feedResult, companiesResult, filterId ->
        discoveryFeedListItemsProvider.createItems(
            isLoading = listState is State.Loading,
            feedResult = feedResult,
            companiesData = companiesResult,
            selectedFilterId = filterId,
            companiesSkeleton = companiesSkeletonProvider.getSkeleton(),
            postListener = postListener,
            subsiteItemListener = subsiteItemListener,
            onRetry = retryFlow
        )
    }

    // Handed to the list items as onRetry; the UI collects publicRetryFlow to react.
    val retryFlow: MutableSharedFlow<Unit> = MutableSharedFlow()
    val publicRetryFlow: SharedFlow<Unit> = retryFlow

    val feedObserver = CategoryChipsBinding(this)

    private val postListener = PostListener(this, postActionsDelegate)

    private val subsiteItemListener = object: SubsiteItemListener {
        override fun openSubsite(id: Int) {
            viewModelScope.launch {
                eventFlow.emit(GraphsDirections.subsiteReload(id = id, subsiteHasCover = true))
            }
        }

        // If the opener has no entry object, no navigation event is emitted.
        override fun openEntry(id: Int) {
            viewModelScope.launch {
                val directions = entryUseCase.getEntryOpener(id).entryObject?.toEntryDirections()
                    ?: return@launch
                eventFlow.emit(directions)
            }
        }
    }

    val subsiteObserver = CategoryChipsBinding(this)

    init {
        attachCallback(object : PostActionsDelegate.Callback {
            override fun showSnackbar(items: List<SnackbarData>) {
                viewModelScope.launch {
                    showMessage(items)
                }
            }

            override fun onPostActionCompleted() {
                viewModelScope.launch {
                    refreshFlow.emit(Unit)
                }
            }
        })

        // The last argument is passed unchanged to the badges delegate.
        attach(
            viewModelScope,
            object : BadgesDelegate.Callback {
                override fun onNavigate(navigation: BadgesDelegate.Navigation) {
                    viewModelScope.launch {
                        eventFlow.emit(navigation)
                    }
                }
            },
            false
        )

        // Wraps postActionsDelegate so share-menu actions reuse the same post actions.
        setupPostShareMenu(
            coroutineScope = viewModelScope,
            callback = PostShareMenuDelegateCallback(postActionsDelegate)
        )

        attachScope(
            coroutineScope = viewModelScope,
            callback = object : ReactionDelegate.Callback {
                override fun showSnackBar(data: SnackbarData?) {
                    viewModelScope.launch {
                        showMessage(data)
                    }
                }
            }
        )

        startDonation(
            callback = object : DonationDelegate.Callback {
                override fun showSnackbar(data: SnackbarData?) {
                    viewModelScope.launch {
                        showMessage(data)
                    }
                }
            }
        )

        bindCallback(
            coroutineScope = viewModelScope,
            callback = object : SubscribeActionsDelegate.Callback {
                override fun showSnackbar(data: SnackbarData?) {
                    viewModelScope.launch {
                        showMessage(data)
                    }
                }

                override fun onSubsiteSubscriptionSuccess() {
                    viewModelScope.launch {
                        refreshFlow.emit(Unit)
                    }
                }
            }
        )

        (observeCacheClearedUseCase as ObserveCacheClearedUseCaseImpl).cacheClearedFlow
            .onEach {
                updateDiscoveryFeed()
            }.launchIn(viewModelScope)

        // Initial load; the cache-cleared subscription above is launched first.
        updateDiscoveryFeed()
    }

    // The action is passed as its ordinal, so reordering that enum changes which action the
    // destination receives. A null commentId becomes 0L.
    private fun EntryObject.toEntryDirections(): NavDirections {
        return GraphsDirections.entryReload(
            entryKey = entryKey,
            action = action.ordinal,
            commentId = commentId ?: 0L
        )
    }

    // Loading is set before the update and Idle only after it returns. Two overlapping calls each
    // launch their own coroutine, so the first to finish sets Idle while the other may still be
    // running.
    private fun updateDiscoveryFeed() {
        viewModelScope.launch {
            uiState.value = State.Loading
            updateDiscoveryFeedUseCase()
            uiState.value = State.Idle
        }
    }

    companion object {
        private const val DefaultFilterId: String = "all"

        private const val SubsitesZeroId: Int = 0
    }
}

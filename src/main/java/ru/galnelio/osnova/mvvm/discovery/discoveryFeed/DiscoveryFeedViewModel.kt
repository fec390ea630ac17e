/*
 * Holds the discovery feed screen's state and turns user taps into navigation, snackbars and menu
 * events. itemsFlow merges four inputs into one list through buildFeedItems: the list state, the
 * feed result, the companies for the selected category, and that category's id. The feed and
 * companies inputs are shared eagerly with empty starting values, so a list can be built before
 * any data arrives. One-off events reach the view through three shared flows, each exposed as a
 * read-only view. The init block registers callbacks with each delegate and then starts a feed
 * update, which runs again every time the cache is cleared.
 */
package ru.galnelio.osnova.mvvm.discovery.discoveryFeed

import ru.galnelio.osnova.delegate.postActions.ktx.onPostMenuItemClicked
import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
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
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import ru.galnelio.core_common.delegate.navigation.NavigationEventBus
import ru.galnelio.core_common.delegate.snackbar.SnackbarDelegate
import ru.galnelio.core_common.view.snackbar.SnackbarData
import ru.galnelio.core_common.view.snackbar.items.SnackbarElement
import ru.galnelio.feature_analytics.AnalyticsManager
import ru.galnelio.feature_badges.delegate.BadgesDelegate
import ru.galnelio.feature_cache.cacheClearedEventBus.ObserveCacheClearedUseCase
import ru.galnelio.feature_push_dialog.PushSuggestionType
import ru.galnelio.feature_reaction.delegate.ReactionDelegate
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.R
import ru.galnelio.osnova.delegate.donation.DonationDelegate
import ru.galnelio.osnova.delegate.postActions.PostActionsDelegate
import ru.galnelio.osnova.delegate.postShareMenu.PostShareMenuDelegate
import ru.galnelio.osnova.delegate.subscribeActions.SubscribeActionsDelegate
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.modules.entries.EntryObject
import ru.galnelio.osnova.modules.entries.PostMenuItemsProvider
import ru.galnelio.osnova.mvvm.companies.model.CompanyCategoryUiModel
import ru.galnelio.osnova.mvvm.discovery.provider.DiscoveryFeedListItemsProvider
import ru.galnelio.osnova.mvvm.fragment.userReactions.delegate.UserReactionsNavigatorDelegate
import ru.galnelio.osnova.mvvm.model.entry.Menu
import ru.galnelio.osnova.provider.company.CompaniesSkeletonProvider
import ru.galnelio.osnova.storage.EntriesRepo
import ru.galnelio.osnova.usecase.FaveUseCase
import ru.galnelio.osnova.usecase.company.ObserveCompaniesUseCase
import ru.galnelio.osnova.usecase.discoveryFeed.ObserveDiscoveryFeedUseCase
import ru.galnelio.osnova.usecase.discoveryFeed.UpdateDiscoveryFeedUseCase
import ru.galnelio.osnova.usecase.entry.EntryUseCase
import ru.galnelio.osnova.usecase.quiz.QuizLoadUseCase
import ru.galnelio.osnova.usecase.quiz.QuizVoteUseCase
import ru.galnelio.osnova.user.UserUseCase
import ru.galnelio.osnova.view.listitem.CategoryChipsListItem
import ru.galnelio.osnova.view.listitem.entity.titleButton.TitleButtonEntityListItem
import ru.galnelio.osnova.view.widget.blocks.providers.CodeBlockHelper

/**
 * Screen state for the discovery feed. The delegated interfaces forward their members to the
 * injected delegates, so calls like attachCallback and showSnackbar below go to those objects.
 */
@HiltViewModel
class DiscoveryFeedViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val analyticsManager: AnalyticsManager,
    val updateDiscoveryFeedUseCase: UpdateDiscoveryFeedUseCase,
    observeDiscoveryFeedUseCase: ObserveDiscoveryFeedUseCase,
    observeCompaniesUseCase: ObserveCompaniesUseCase,
    val entriesRepo: EntriesRepo,
    val postMenuItemsProvider: PostMenuItemsProvider,
    val entryUseCase: EntryUseCase,
    val quizLoadUseCase: QuizLoadUseCase,
    val quizVoteUseCase: QuizVoteUseCase,
    val auth: Auth,
    val userUseCase: UserUseCase,
    val codeBlockHelper: CodeBlockHelper,
    observeCacheClearedUseCase: ObserveCacheClearedUseCase,
    val discoveryFeedListItemsProvider: DiscoveryFeedListItemsProvider,
    val companiesSkeletonProvider: CompaniesSkeletonProvider,
    postShareMenuDelegate: PostShareMenuDelegate,
    val postActionsDelegate: PostActionsDelegate,
    val snackbarDelegate: SnackbarDelegate,
    badgesDelegate: BadgesDelegate,
    reactionDelegate: ReactionDelegate,
    val subscribeActionsDelegate: SubscribeActionsDelegate,
    val navigationEventBus: NavigationEventBus,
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
    // Events: the post menus to show
    val eventFlow: MutableSharedFlow<Menu> = MutableSharedFlow()
    // Exposes the same flow as read-only. With the default MutableSharedFlow there is no replay
    // and no buffer, so a menu emitted while nothing collects is lost, and emit suspends until
    // every current collector takes the value.
    val publicEventFlow: SharedFlow<Menu> = eventFlow

    // Links to open in the browser (widget links, button blocks)
    val refreshFlow: MutableSharedFlow<String> = MutableSharedFlow()
    // The read-only view of refreshFlow, with the same no-replay behaviour as publicEventFlow.
    val publicRefreshFlow: SharedFlow<String> = refreshFlow

    // Main states
    sealed interface State {
        /**
         * The list is not in a loading phase.
         */
        data object Idle: State
        /**
         * The list is waiting for the feed update.
         */
        data object Loading: State
    }

    // Starts as Loading so the first list built shows the loading state before the feed update
    // runs.
    val uiState: MutableStateFlow<State> = MutableStateFlow(State.Loading)

    // The chosen category id, which starts at DefaultFilterId. In itemsFlow, flatMapLatest cancels
    // the companies collection for the old id whenever this changes and starts a new one. The same
    // value also goes to buildFeedItems as filterId.
    val selectedFilter: MutableStateFlow<String> = MutableStateFlow(DefaultFilterId)

    // Runs only once itemsFlow is collected, after construction, so postListener,
    // subsiteItemListener and the other listeners, declared below, are set by then. Eager stateIn
    // with initial values lets combine emit before any feed or company data arrives.
    val itemsFlow = combine(
        uiState,
        SuccessValueFlow(observeDiscoveryFeedUseCase(5))
            .stateIn(viewModelScope, SharingStarted.Eagerly, ObserveDiscoveryFeedUseCase.Result.EMPTY),
        selectedFilter.flatMapLatest { companyId ->
            CompaniesFlow(flow { collectCompanies(companyId, observeCompaniesUseCase) })
        }.stateIn(viewModelScope, SharingStarted.Eagerly, ObserveCompaniesUseCase.CompaniesData()),
        selectedFilter
    ) { listState, feedResult, companiesResult, filterId ->
        buildFeedItems(listState, feedResult, companiesResult, filterId)
    }

    // Push suggestions to offer after a post action or a subscription
    val retryFlow: MutableSharedFlow<PushSuggestionType> = MutableSharedFlow()
    // The read-only view of retryFlow. Suggestions emitted with no collector are dropped.
    val publicRetryFlow: SharedFlow<PushSuggestionType> = retryFlow

    // Company category chips: the selected category filters the companies block
    val feedObserver = object : CategoryChipsListItem.Listener {
        override fun onCategoryClick(category: CompanyCategoryUiModel) {
            // StateFlow ignores a value equal to the current one, so tapping the chip that is
            // already selected does not restart the companies collection.
            selectedFilter.value = category.id
        }
    }

    // Receives the view model together with postActionsDelegate, so post taps can reach both.
    val postListener = PostListener(this, postActionsDelegate)

    // Takes the view model itself as its only argument.
    val subsiteItemListener = SubsiteItemListener(this)

    // Block titles open the block's full screen
    val subsiteObserver = object : TitleButtonEntityListItem.Listener {
        override fun onEntityClick(key: String) {
            // Maps a block key to its screen. KEY_TOPICS opens topicsFragment and KEY_TOP_BLOGS
            // opens topBlogsFragment. Any other key, including an unknown one, opens
            // companiesFragment.
            val destination = when (key) {
                DiscoveryFeedListItemsProvider.KEY_TOPICS -> R.id.topicsFragment
                DiscoveryFeedListItemsProvider.KEY_TOP_BLOGS -> R.id.topBlogsFragment
                else -> R.id.companiesFragment
            }
            // The navigation action runs in viewModelScope, so it is cancelled if the view model
            // is cleared before it finishes.
            viewModelScope.launch {
                TitleButtonNavigationAction(this@DiscoveryFeedViewModel, ActionOnlyNavDirections(destination)).execute()
            }
        }
    }

    // Every delegate callback is registered here, before the first launchDiscoveryUpdate call at
    // the end of this block.
    init {
        attachCallback(object : PostActionsDelegate.Callback {
            override fun onItemsLoaded(items: List<*>) {
                viewModelScope.launch {
                    // The loaded items are handed to ShowSnackbarLaunch as snackbar elements. The
                    // cast does not check the element type.
                    @Suppress("UNCHECKED_CAST")
                    ShowSnackbarLaunch(this@DiscoveryFeedViewModel, items as List<SnackbarElement<*>>)()
                }
            }

            // Completion needs no handling on this screen.
            override fun onComplete() = Unit

            // The favorite data is not read here, so every favorite change triggers the same
            // notification.
            override fun onFavoriteChanged(data: FaveUseCase.FavoriteData) {
                viewModelScope.launch {
                    notifyFavoriteAction()
                }
            }
        })

        attach(
            viewModelScope,
            { navigation ->
                viewModelScope.launch {
                    // Each badge navigation runs in its own coroutine in viewModelScope.
                    navigateToBadge(navigation)
                }
            },
            false
        )

        // The share menu's state is observed in viewModelScope. PostShareMenuCallback wraps
        // postActionsDelegate so share menu results reach the post actions.
        observeState(
            viewModelScope,
            PostShareMenuCallback(postActionsDelegate)
        )

        attachScope(
            viewModelScope,
            object : ReactionDelegate.Callback {
                override fun onSnackbar(data: SnackbarData) {
                    // Called directly, unlike the donation callback, which launches a coroutine
                    // first.
                    showSnackBar(data)
                }
            }
        )

        startDonation(
            object : DonationDelegate.Callback {
                override fun showMessage(data: SnackbarData) {
                    viewModelScope.launch {
                        // The donation snackbar is shown from a coroutine, since the callback
                        // itself is not a suspending call.
                        showDonationSnackbar(data)
                    }
                }
            }
        )

        bindCallback(
            viewModelScope,
            object : SubscribeActionsDelegate.Callback {
                override fun onSnackbar(snackbarData: SnackbarData) {
                    // Subscription snackbars use the same showSnackBar as reaction snackbars.
                    showSnackBar(snackbarData)
                }

                override fun onAction() {
                    viewModelScope.launch {
                        // A successful subscription runs SubsiteSubscriptionSuccessAction on this
                        // view model.
                        SubsiteSubscriptionSuccessAction(this@DiscoveryFeedViewModel).execute()
                    }
                }
            }
        )

        // Every cache-cleared event restarts the feed update. The subscription lives as long as
        // viewModelScope.
        observeCacheClearedUseCase.cacheClearedFlow
            .onEach {
                launchDiscoveryUpdate()
            }.launchIn(viewModelScope)

        // The first update runs once at construction, whether or not the cache is ever cleared.
        launchDiscoveryUpdate()
    }

    fun EntryObject.toEntryDirections(): NavDirections {
        // Builds the entry reload directions. A null commentId becomes 0L, and action is passed by
        // its ordinal, so reordering that enum changes which action the destination receives.
        return GraphsDirections.entryReload(
            entryKey = entryKey,
            actionType = action.ordinal,
            commentId = commentId ?: 0L
        )
    }

    /**
     * A tapped item of the post menu opened by onMenuClicked.
     */
    fun onMenuItemClicked(postId: Int, itemId: Int) {
        // COMPLAINT opens the complaint screen from a coroutine. Every other id, including an
        // unknown one, goes to onPostMenuItemClicked, which takes the item id first and the post
        // id second.
        when (itemId) {
            // HIDE is not in this screen's menu (defaultMenuTypes).
            PostMenuItemsProvider.Type.COMPLAINT.id -> viewModelScope.launch { navigateToPostComplaint(postId) }
            else -> onPostMenuItemClicked(itemId, postId)
        }
    }

    companion object {
        /**
         * The starting value of selectedFilter before any category chip is tapped.
         */
        private const val DefaultFilterId: String = "all"

        private const val SubsitesZeroId: Int = 0
    }
}

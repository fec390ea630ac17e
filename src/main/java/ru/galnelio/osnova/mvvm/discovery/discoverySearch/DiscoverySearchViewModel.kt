package ru.galnelio.osnova.mvvm.discovery.discoverySearch

import ru.galnelio.osnova.delegate.postActions.ktx.onPostMenuItemClicked
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import android.content.Context
import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import ru.galnelio.core_common.delegate.navigation.NavigationEventBus
import ru.galnelio.core_common.delegate.snackbar.SnackbarDelegate
import ru.galnelio.core_common.view.snackbar.SnackbarData
import ru.galnelio.core_common.view.snackbar.items.SnackbarElement
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.feature_analytics.AnalyticsManager
import ru.galnelio.feature_badges.delegate.BadgesDelegate
import ru.galnelio.feature_push_dialog.PushSuggestionType
import ru.galnelio.feature_reaction.delegate.ReactionDelegate
import ru.galnelio.feature_search.SearchHistoryModel
import ru.galnelio.feature_search.repository.SearchRepository
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.db.pojo.SubsitePOJO
import ru.galnelio.osnova.delegate.donation.DonationDelegate
import ru.galnelio.osnova.delegate.postActions.PostActionsDelegate
import ru.galnelio.osnova.delegate.postShareMenu.PostShareMenuDelegate
import ru.galnelio.osnova.delegate.subscribeActions.SubscribeActionsDelegate
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.modules.entries.EntryObject
import ru.galnelio.osnova.modules.entries.PostMenuItemsProvider
import ru.galnelio.osnova.mvvm.discovery.discoverySearch.discoveryFilter.model.DiscoveryFilter
import ru.galnelio.osnova.mvvm.discovery.discoverySearch.discoveryFilter.model.DiscoverySearchDefaults
import ru.galnelio.osnova.mvvm.discovery.provider.DiscoverySearchResultListItemsProvider
import ru.galnelio.osnova.mvvm.fragment.userReactions.delegate.UserReactionsNavigatorDelegate
import ru.galnelio.osnova.mvvm.model.entry.Menu
import ru.galnelio.osnova.paging.model.PaginationParams
import ru.galnelio.osnova.storage.EntriesRepo
import ru.galnelio.osnova.usecase.FaveUseCase
import ru.galnelio.osnova.usecase.discoverySearch.ObserveDiscoverySearchUseCase
import ru.galnelio.osnova.usecase.discoverySearch.ResetDiscoverySearchUseCase
import ru.galnelio.osnova.usecase.discoverySearch.UploadDiscoveryPostSearchUseCase
import ru.galnelio.osnova.usecase.discoverySearch.UploadDiscoverySearchUseCase
import ru.galnelio.osnova.usecase.entry.EntryUseCase
import ru.galnelio.osnova.usecase.quiz.QuizLoadUseCase
import ru.galnelio.osnova.usecase.quiz.QuizVoteUseCase
import ru.galnelio.osnova.user.UserUseCase
import ru.galnelio.osnova.view.listitem.entity.titleButton.TitleButtonEntityListItem
import ru.galnelio.osnova.view.widget.blocks.providers.CodeBlockHelper

/**
 * The search screen of the Discovery tab: search history while the query is empty, then the found
 * blogs, topics and posts. Queries come from the Discovery toolbar (onSearchQueryChanged,
 * onSubmitSearchClicked, onResetSearchRequested); the filter comes back from the filter screen.
 */
@HiltViewModel
class DiscoverySearchViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val analyticsManager: AnalyticsManager,
    val resultListItemsProvider: DiscoverySearchResultListItemsProvider,
    observeDiscoverySearchUseCase: ObserveDiscoverySearchUseCase,
    val resetSearchUseCase: ResetDiscoverySearchUseCase,
    val uploadSearchUseCase: UploadDiscoverySearchUseCase,
    val uploadPostSearchUseCase: UploadDiscoveryPostSearchUseCase,
    val entriesRepo: EntriesRepo,
    val postMenuItemsProvider: PostMenuItemsProvider,
    val entryUseCase: EntryUseCase,
    val quizLoadUseCase: QuizLoadUseCase,
    val quizVoteUseCase: QuizVoteUseCase,
    val auth: Auth,
    val userUseCase: UserUseCase,
    val codeBlockHelper: CodeBlockHelper,
    val searchRepository: SearchRepository,
    postShareMenuDelegate: PostShareMenuDelegate,
    val postActionsDelegate: PostActionsDelegate,
    val snackbarDelegate: SnackbarDelegate,
    reactionDelegate: ReactionDelegate,
    val subscribeActionsDelegate: SubscribeActionsDelegate,
    badgesDelegate: BadgesDelegate,
    val navigationEventBus: NavigationEventBus,
    userReactionsNavigatorDelegate: UserReactionsNavigatorDelegate,
    donationDelegate: DonationDelegate,
) : ViewModel(),
    PostShareMenuDelegate by postShareMenuDelegate,
    PostActionsDelegate by postActionsDelegate,
    SnackbarDelegate by snackbarDelegate,
    ReactionDelegate by reactionDelegate,
    SubscribeActionsDelegate by subscribeActionsDelegate,
    BadgesDelegate by badgesDelegate,
    NavigationEventBus by navigationEventBus,
    UserReactionsNavigatorDelegate by userReactionsNavigatorDelegate,
    DonationDelegate by donationDelegate
{
    companion object {
        /**
         * A section shows three rows until its show-more row is tapped; the show-more row is
         * offered only while more than three rows exist and the section is collapsed.
         */
        fun buildExpandState(
            actionId: String,
            items: List<SubsitePOJO>,
            isCollapsed: Boolean
        ): DiscoverySearchResultListItemsProvider.ExpandState<SubsitePOJO> {
            val isMoreAvailable = !isCollapsed && items.size > 3
            return DiscoverySearchResultListItemsProvider.ExpandState(
                list = if (isMoreAvailable) items.take(3) else items,
                isMoreAvailable = isMoreAvailable,
                entityKey = actionId
            )
        }
    }

    // History lists saved queries, Loading shows the loader, and Result shows the search results;
    // showEmptyResults puts post placeholders in place of the posts while they load.
    sealed interface State {
        data object History : State
        data object Loading : State
        data class Result(val showEmptyResults: Boolean) : State
    }

    // Each flag becomes true once the user expands that section. A new search restores emptyState.
    data class SubsitesState(
        @JvmField val topicsExpanded: Boolean,
        @JvmField val blogsExpanded: Boolean,
    ) {
        companion object {
            @JvmField
            val emptyState = SubsitesState(
                topicsExpanded = false,
                blogsExpanded = false,
            )
        }
    }

    var postsSearchJob: Job? = null
    var subsitesJob: Job? = null

    val screenState = MutableStateFlow<State>(State.History)
    val searchQuery = MutableStateFlow("")
    val searchFilter = MutableStateFlow(DiscoverySearchDefaults.defaultFilter)
    @JvmField
    val subsitesState = MutableStateFlow(SubsitesState.emptyState)
    // Two nulls mean the first page.
    val paginationParams = MutableStateFlow(PaginationParams(null, null))
    // The query whose results are shown, so submitting it again does not search twice.
    val selectedItem = MutableStateFlow<String?>(null)

    // Post menus to show
    val historyUpdates = MutableSharedFlow<Menu>()
    val historyUpdatesFlow: SharedFlow<Menu> = historyUpdates
    // Links to open in the browser
    val postUpdates = MutableSharedFlow<String>()
    val postUpdatesFlow: SharedFlow<String> = postUpdates
    // A history query picked here, for the Discovery toolbar to show
    val subsiteUpdates = MutableSharedFlow<String>()
    // A search has started, so the Discovery toolbar drops its focus
    val eventsFlowImpl = MutableSharedFlow<Unit>()
    val searchStarted: SharedFlow<Unit> = eventsFlowImpl
    // Push suggestions to offer after a post action or a subscription
    val actionsFlowImpl = MutableSharedFlow<PushSuggestionType>()
    val actions: SharedFlow<PushSuggestionType> = actionsFlowImpl

    val searchHistoryListener = SearchHistoryListener(this)
    val discoverySubsiteListener = DiscoverySubsiteListener(this)
    val navigationEventHandler = DiscoverySearchShowMoreListener(this)
    val postListener = DiscoverySearchViewModelPostListener(this, postActionsDelegate)
    // The posts title opens the filter screen
    val discoveryTaskRunner = object : TitleButtonEntityListItem.Listener {
        override fun onEntityClick(key: String) = openDiscoveryFilter(this@DiscoverySearchViewModel)
    }

    fun observeSearchHistory(): Flow<List<SearchHistoryModel>> = searchRepository.getHistoryFlow()

    val combinedState: Flow<List<ListItem>> = combine(
        screenState,
        searchFilter,
        observeSearchHistory(),
        subsitesState,
        ResultOrNullFlow(observeDiscoverySearchUseCase.executeFlow(Unit)),
    ) { state, filter, history, subsites, result ->
        buildItems(state, filter, history, subsites, result)
    }

    init {
        attachCallback(object : PostActionsDelegate.Callback {
            override fun onItemsLoaded(items: List<*>) {
                @Suppress("UNCHECKED_CAST")
                viewModelScope.launch { ShowSnackbarCoroutine(this@DiscoverySearchViewModel, items as List<SnackbarElement<*>>)() }
            }

            override fun onComplete() = Unit

            override fun onFavoriteChanged(data: FaveUseCase.FavoriteData) {
                viewModelScope.launch { PostActionCompletedFavoriteCoroutine(this@DiscoverySearchViewModel)() }
            }
        })
        attach(viewModelScope, { navigation -> viewModelScope.launch { navigateBadges(navigation) } }, false)
        observeState(viewModelScope, DiscoverySearchViewModelPostShareMenuDelegateCallback(postActionsDelegate))
        attachScope(viewModelScope, object : ReactionDelegate.Callback {
            override fun onSnackbar(data: SnackbarData) {
                viewModelScope.launch { showSnackBar(data) }
            }
        })
        startDonation(object : DonationDelegate.Callback {
            override fun showMessage(data: SnackbarData) {
                viewModelScope.launch { showDonationSnackbar(data) }
            }
        })
        bindCallback(viewModelScope, object : SubscribeActionsDelegate.Callback {
            override fun onAction() {
                viewModelScope.launch { emitSubscriptionSuggestion() }
            }

            override fun onSnackbar(snackbarData: SnackbarData) {
                viewModelScope.launch { showSnackbar(snackbarData) }
            }
        })
        setupObservers(viewModelScope, this)
        viewModelScope.launch { observeSearchFilter() }
    }

    fun onSearchQueryChanged(query: String) {
        searchQuery.value = query
    }

    /**
     * The filter screen's answer (FilterFragment puts the filter under "filter").
     */
    fun onFilterFragmentResult(key: String?, result: Bundle) {
        val filter = BundleCompat.getParcelable(result, "filter", DiscoveryFilter::class.java) ?: return
        onDiscoveryFilterResult(filter)
    }

    /**
     * Loads the next page of posts, when the list reaches its end.
     */
    fun launchPostsSearch() {
        if (screenState.value !is State.Result) return
        if (postsSearchJob?.isActive == true) return
        val query = searchQuery.value.trim()
        val params = paginationParams.value
        val filter = searchFilter.value
        postsSearchJob = viewModelScope.launch(Dispatchers.IO) {
            proceedPostsSearch(false, query, params, filter)
        }
    }

    fun loadingMore() = launchPostsSearch()

    /**
     * A tapped item of the post menu opened by MenuClickedAction.
     */
    fun onMenuItemClicked(postId: Int, itemId: Int) {
        when (itemId) {
            // HIDE is not in this screen's menu (defaultMenuTypes).
            PostMenuItemsProvider.Type.COMPLAINT.id -> onPostComplaintClicked(postId)
            else -> onPostMenuItemClicked(itemId, postId)
        }
    }

    fun unsubscribeFromSubsite(subsiteId: Int) {
        subscribeActionsDelegate.subscribeToSubsite(subsiteId)
    }

    // A missing commentId is sent as 0L. The entry action is sent as its enum ordinal.
    fun buildEntryDirections(entry: EntryObject): NavDirections =
        GraphsDirections.entry(entry.entryKey, entry.action.ordinal, entry.commentId ?: 0L)
}

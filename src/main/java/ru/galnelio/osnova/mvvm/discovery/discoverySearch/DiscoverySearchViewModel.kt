package ru.galnelio.osnova.mvvm.discovery.discoverySearch

import dagger.hilt.android.lifecycle.HiltViewModel

import android.content.Context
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
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.galnelio.core_common.delegate.navigation.NavigationEventBus
import ru.galnelio.core_common.delegate.snackbar.SnackbarDelegate
import ru.galnelio.core_common.view.snackbar.SnackbarData
import ru.galnelio.feature_analytics.AnalyticsManager
import ru.galnelio.feature_badges.delegate.BadgesDelegate
import ru.galnelio.feature_push_dialog.PushSuggestionType
import ru.galnelio.feature_reaction.delegate.ReactionDelegate
import ru.galnelio.feature_search.repository.SearchRepository
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.delegate.donation.DonationDelegate
import ru.galnelio.osnova.delegate.postActions.PostActionsDelegate
import ru.galnelio.osnova.delegate.postShareMenu.PostShareMenuDelegate
import ru.galnelio.osnova.delegate.subscribeActions.SubscribeActionsDelegate
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.modules.entries.EntryObject
import ru.galnelio.osnova.modules.entries.PostMenuItemsProvider
import ru.galnelio.osnova.mvvm.discovery.discoverySearch.discoveryFilter.model.DiscoveryFilter
import ru.galnelio.osnova.mvvm.discovery.discoverySearch.discoveryFilter.model.DiscoverySearchDefaults
import ru.galnelio.osnova.mvvm.discovery.provider.DiscoverySearchHistoryListItemsProvider
import ru.galnelio.osnova.mvvm.discovery.provider.DiscoverySearchResultListItemsProvider
import ru.galnelio.osnova.mvvm.fragment.userReactions.delegate.UserReactionsNavigatorDelegate
import ru.galnelio.osnova.paging.model.PaginationParams
import ru.galnelio.osnova.storage.EntriesRepo
import ru.galnelio.osnova.usecase.discoverySearch.ObserveDiscoverySearchUseCase
import ru.galnelio.osnova.usecase.discoverySearch.ResetDiscoverySearchUseCase
import ru.galnelio.osnova.usecase.discoverySearch.UploadDiscoveryPostSearchUseCase
import ru.galnelio.osnova.usecase.discoverySearch.UploadDiscoverySearchUseCase
import ru.galnelio.osnova.usecase.entry.EntryUseCase
import ru.galnelio.osnova.usecase.quiz.QuizLoadUseCase
import ru.galnelio.osnova.usecase.quiz.QuizVoteUseCase
import ru.galnelio.osnova.user.UserUseCase
import ru.galnelio.osnova.view.widget.blocks.providers.CodeBlockHelper

@HiltViewModel
class DiscoverySearchViewModel @Inject constructor(
    private val context: Context,
    private val analyticsManager: AnalyticsManager,
    private val discoverySearchResultListItemsProvider: DiscoverySearchResultListItemsProvider,
    private val discoverySearchHistoryListItemsProvider: DiscoverySearchHistoryListItemsProvider,
    observeDiscoverySearchUseCase: ObserveDiscoverySearchUseCase,
    private val resetDiscoverySearchUseCase: ResetDiscoverySearchUseCase,
    private val uploadDiscoverySearchUseCase: UploadDiscoverySearchUseCase,
    private val uploadDiscoveryPostSearchUseCase: UploadDiscoveryPostSearchUseCase,
    private val entriesRepo: EntriesRepo,
    private val postMenuItemsProvider: PostMenuItemsProvider,
    private val entryUseCase: EntryUseCase,
    private val quizLoadUseCase: QuizLoadUseCase,
    private val quizVoteUseCase: QuizVoteUseCase,
    private val auth: Auth,
    private val userUseCase: UserUseCase,
    val codeBlockHelper: CodeBlockHelper,
    private val searchRepository: SearchRepository,
    postShareMenuDelegate: PostShareMenuDelegate,
    postActionsDelegate: PostActionsDelegate,
    snackbarDelegate: SnackbarDelegate,
    reactionDelegate: ReactionDelegate,
    subscribeActionsDelegate: SubscribeActionsDelegate,
    badgesDelegate: BadgesDelegate,
    navigationEventBus: NavigationEventBus,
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
        // Collapses the list to three items when it is longer and not expanded yet
        private fun buildExpandState(searchPart: String, items: List<ModelData>, isExpanded: Boolean): DiscoverySearchResultListItemsProvider.ExpandState {
            // Expanding is offered only when there are more than three items and the section is
            // not expanded. Exactly three items show in full with no expand option.
            val isExpandAvailable = !isExpanded && items.size > 3
            val listItems = if (isExpandAvailable) {
                // The last three items are kept. With five items this gives indices 2, 3 and 4.
                items.subList(items.size - 3, items.size)
            } else {
                items
            }
            return DiscoverySearchResultListItemsProvider.ExpandState(
                query = searchPart,
                list = listItems,
                isExpandAvailable = isExpandAvailable,
            )
        }
    }

    // History lists saved queries, Loading gives a null list, and Result shows the search results
    // or, when showEmptyResults is set, the empty-query items.
    sealed interface State {
        data object History : State
        data object Loading : State
        data class Result(val showEmptyResults: Boolean) : State
    }

    // Each flag becomes true once the user expands that section. onResetSearchClick restores
    // emptyState.
    data class SubsitesState(
        val isTopicsExpandAvailable: Boolean,
        val isBlogsExpandAvailable: Boolean,
    ) {
        companion object {
            val emptyState = SubsitesState(
                isTopicsExpandAvailable = false,
                isBlogsExpandAvailable = false,
            )
        }
    }

    private var searchJob: Job? = null
    private var launchPostsSearchJob: Job? = null

    private val _openFullFiltersClick = MutableSharedFlow<Any>()
    val openFullFiltersClick: SharedFlow<Any> = _openFullFiltersClick
    private val _closeFullFiltersClick = MutableSharedFlow<Any>()
    val closeFullFiltersClick: SharedFlow<Any> = _closeFullFiltersClick

    val showQuizAlert = MutableSharedFlow<Any>()

    private val historyFlow = MutableStateFlow<State>(State.History)
    private val searchHistoryFlow = searchRepository.getHistoryFlow()
    private val searchPart = MutableStateFlow("")
    private val searchContentType = MutableStateFlow<String?>(null)
    private val filter = MutableStateFlow(DiscoverySearchDefaults.defaultFilter)
    private val topicsExpandedState = MutableStateFlow(SubsitesState.emptyState)
    // Two nulls mean the first page. The page resets whenever the query or the filter changes.
    private val pagination = MutableStateFlow(PaginationParams(null, null))

    // combine emits nothing until every source has emitted once. The search data is turned into a
    // StateFlow with a null start value, so it never holds back the list while no results are
    // loaded.
    val itemsFlow: Flow<List<Any>?> = combine(
        historyFlow,
        filter,
        searchHistoryFlow,
        topicsExpandedState,
        observeDiscoverySearchUseCase(Unit)
            .map { it.data }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null),
    ) { state, filter, history, isExpanded, data ->
        when {
            // A null list means there is nothing to show yet.
            state is State.Loading -> null
            state is State.History -> {
                // Null is also emitted while history is null, as opposed to an empty list.
                history ?: return@combine null
                discoverySearchHistoryListItemsProvider.getDiscoveryItems(history, this)
            }
            // This branch is checked before the data check, so the empty-query items appear even
            // when no search data exists.
            state is State.Result && state.showEmptyResults -> {
                discoverySearchResultListItemsProvider.getSearchTextIsEmptyItems(filter.contentType)
            }
            state is State.Result -> {
                // A Result with no loaded data still gives a null list.
                data ?: return@combine null
                val topicsExpandState = with(data) {
                    val searchPart = searchPart.value
                    // The flag passed as isExpanded becomes true only after the expand tap for
                    // that section, and then the whole list is shown.
                    buildExpandState(searchPart, searchTopics, isExpanded.isTopicsExpandAvailable)
                }
                val blogsExpandState = with(data) {
                    val searchPart = searchPart.value
                    buildExpandState(searchPart, searchBlogs, isExpanded.isBlogsExpandAvailable)
                }
                // The query is qualified with this@DiscoverySearchViewModel so it always comes
                // from the view model's flow, never from a member of data.
                discoverySearchResultListItemsProvider.getDiscoveryItems(
                    data = data,
                    searchPart = this@DiscoverySearchViewModel.searchPart.value,
                    contentType = filter.contentType,
                    isMoreItemsAvailable = filter.isMoreItemsAvailable,
                    topicsExpandState = topicsExpandState,
                    blogsExpandState = blogsExpandState,
                )
            }
            else -> null
        }
    }

    private val _badgesNavigation = MutableSharedFlow<BadgesDelegate.Navigation>()
    val badgesNavigation: SharedFlow<BadgesDelegate.Navigation> = _badgesNavigation.asSharedFlow()

    private val _subsiteSubscriptionSuccess = MutableSharedFlow<Unit>()
    val subsiteSubscriptionSuccess: SharedFlow<Unit> = _subsiteSubscriptionSuccess

    private fun proceedPostsSearch() {
        // Nothing is requested while in History. Callers must move historyFlow to Loading before
        // calling, or the request is dropped.
        if (historyFlow.value is State.History) return
        // Only the latest posts request stays active. Starting a new one cancels the previous job.
        launchPostsSearchJob?.cancel()
        // Query, pagination and filter are read here, before launching, so the request uses the
        // values from the moment of the call.
        val query = searchPart.value
        val paginationParams = pagination.value
        val currentFilter = filter.value
        launchPostsSearchJob = viewModelScope.launch(Dispatchers.IO) {
            uploadDiscoveryPostSearchUseCase(
                searchPart = query,
                pagination = paginationParams,
                filter = currentFilter,
            )
        }
    }

    private val searchHistoryListener = object : DiscoverySearchHistoryListItemsProvider.Listener {
        override fun onHistoryItemRemove(item: String) {
            // The list shows Loading (null items) while the removal runs on the IO dispatcher.
            historyFlow.value = State.Loading
            viewModelScope.launch(Dispatchers.IO) {
                searchRepository.deleteSearchFromHistory(item)
            }
        }
        override fun onHistoryItemClick(item: String) {
            // The query and the Loading state are both set before proceedPostsSearch, which reads
            // the query and returns early in History.
            searchPart.value = item
            historyFlow.value = State.Loading
            viewModelScope.launch(Dispatchers.IO) {
                uploadDiscoverySearchUseCase(item)
            }
            proceedPostsSearch()
        }

        override fun onResetSearchHistoryClick() {
            historyFlow.value = State.Loading
            viewModelScope.launch(Dispatchers.IO) {
                searchRepository.deleteSearchHistory()
            }
        }
    }

    private val postListener = object : DiscoverySearchResultListItemsProvider.OnPostClickListener {
        override fun onPostClick(item: EntryObject) {
            viewModelScope.launch {
                navigate(buildEntryDirections(item))
            }
        }
    }

    private val discoverySubsiteListener = object : DiscoverySearchResultListItemsProvider.OnDiscoverySubsiteClickListener {
        override fun onDiscoverySubsiteClick(directions: NavDirections) {
            viewModelScope.launch {
                navigate(directions)
            }
        }

        override fun onDiscoverySubsiteExpandClick(isTopics: Boolean) {
            // Topics and blogs are expanded independently. A flag stays true until the search is
            // reset.
            topicsExpandedState.update { state ->
                if (isTopics) {
                    state.copy(isTopicsExpandAvailable = true)
                } else {
                    state.copy(isBlogsExpandAvailable = true)
                }
            }
        }
    }

    private val searchBarListener = object : DiscoverySearchTextFieldListItemProvider.Listener {
        override fun onResetSearchClick() {
            // Expansion flags are cleared and the history view is restored before the stored
            // search is reset in the background.
            topicsExpandedState.value = SubsitesState.emptyState
            historyFlow.value = State.History
            viewModelScope.launch(Dispatchers.IO) {
                resetDiscoverySearchUseCase()
            }
        }

        override fun onOpenFiltersClick() {
            _openFullFiltersClick.tryEmit(Unit)
        }

        override fun onQuerySubmit(query: String) {
            // Loading must come before proceedPostsSearch, because that call skips its work while
            // in History.
            historyFlow.value = State.Loading
            searchPart.value = query
            viewModelScope.launch(Dispatchers.IO) {
                uploadDiscoverySearchUseCase(query)
            }
            proceedPostsSearch()
        }

        override fun onQueryRemove(query: String) {
            historyFlow.value = State.Loading
            viewModelScope.launch(Dispatchers.IO) {
                searchRepository.deleteSearchFromHistory(query)
                // After removing the query, the first remaining history entry is searched. With no
                // history left, an empty query is uploaded.
                val queries = searchRepository.getHistoryFlow().first()
                uploadDiscoverySearchUseCase(queries.firstOrNull() ?: "")
            }
        }
    }

    // The filter and pagination are updated before proceedPostsSearch reads them. A new filter
    // always restarts from the first page.
    private val updateFiltersCallback: (DiscoveryFilter) -> Unit = { filter ->
        this.filter.update { filter }
        this.pagination.update { PaginationParams(null, null) }
        proceedPostsSearch()
    }

    private val postActionDelegateCallback = object : PostActionsDelegate.Callback {
        override fun showSnackbar(items: List<Any>) {
            viewModelScope.launch {
                this@DiscoverySearchViewModel.showSnackbar(items)
            }
        }

        override fun onPostActionCompleted() {
            val type = PushSuggestionType.COMMENT
            viewModelScope.launch {
                proceedPostsSearch()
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

    private val postShareMenuDelegateCallback = object : PostShareMenuDelegate.Callback {
        override fun copyLink(postId: Int) {
            postActionsDelegate.copyPostLink(postId)
        }
    }

    private val reactionDelegateCallback = object : ReactionDelegate.Callback {
        override fun showSnackBar(data: SnackbarData) {
            viewModelScope.launch {
                this@DiscoverySearchViewModel.showSnackbar(data)
            }
        }
    }

    private val donationDelegateCallback = object : DonationDelegate.Callback {
        override fun showSnackbar(data: SnackbarData) {
            viewModelScope.launch {
                this@DiscoverySearchViewModel.showSnackbar(data)
            }
        }
    }

    private val subscribeActionsDelegateCallback = object : SubscribeActionsDelegate.Callback {
        override fun showSnackbar(data: SnackbarData) {
            viewModelScope.launch {
                this@DiscoverySearchViewModel.showSnackbar(data)
            }
        }
        override fun onSubsiteSubscriptionSuccess() {
            viewModelScope.launch {
                _subsiteSubscriptionSuccess.emit(Unit)
            }
        }
    }

    init {
        attachCallback(postActionDelegateCallback)
        attach(viewModelScope, badgesDelegateCallback, false)
        bindShareMenuDelegate(viewModelScope, postShareMenuDelegateCallback)
        attachScope(viewModelScope, reactionDelegateCallback)
        startDonation(donationDelegateCallback)
        bindCallback(viewModelScope, subscribeActionsDelegateCallback)
        setupObservers()
    }

    private fun setupObservers() {
        viewModelScope.launch {
            // A StateFlow gives its current value on collect and skips equal values in a row.
            // Pagination therefore resets at start and on each new query, but not when the same
            // text is submitted again.
            searchPart.collect {
                pagination.value = PaginationParams(null, null)
            }
        }
    }

    // A missing commentId is sent as 0L. The entry type is sent as its enum ordinal, so reordering
    // that enum's constants changes the value passed.
    private fun buildEntryDirections(item: EntryObject): NavDirections =
        GraphsDirections.actionToEntry(item.entryKey, item.type.ordinal, item.commentId ?: 0L)

}

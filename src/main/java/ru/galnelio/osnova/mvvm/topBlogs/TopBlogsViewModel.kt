/*
 * Builds the top-blogs list from observed subsites and starts an update whenever there is nothing
 * to show yet. The observed result and two flags are combined into topBlogsStateFlow, which either
 * passes subsites through or emits on refreshRequests. The refresh pipeline in init runs the
 * update use case and flips the flags. itemsFlow turns the state into a loader or a header plus
 * subsite rows, while navigation, snackbars, subscription actions and screen hits are handled
 * through interface delegation.
 */
package ru.galnelio.osnova.mvvm.topBlogs

import dagger.hilt.android.lifecycle.HiltViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ru.galnelio.core_common.delegate.navigation.NavigationEventBus
import ru.galnelio.core_common.delegate.snackbar.SnackbarDelegate
import ru.galnelio.core_common.extentions.booleanOrFalse
import ru.galnelio.core_common.view.snackbar.SnackbarData
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.feature_analytics.delegate.ScreenHitDelegate
import ru.galnelio.feature_cache.cacheClearedEventBus.ObserveCacheClearedUseCase
import ru.galnelio.feature_push_dialog.PushSuggestionType
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.db.pojo.SubsitePOJO
import ru.galnelio.osnova.delegate.subscribeActions.SubscribeActionsDelegate
import ru.galnelio.osnova.mvvm.discovery.provider.DiscoverySubsiteItemListItemsProvider
import ru.galnelio.osnova.usecase.blog.ObserveTopBlogsUseCase
import ru.galnelio.osnova.usecase.blog.UpdateTopBlogsUseCase
import ru.galnelio.osnova.view.listitem.LoaderListItem
import ru.galnelio.osnova.view.listitem.SpaceListItem
import ru.galnelio.osnova.view.listitem.SubsiteItemListItem

@HiltViewModel
class TopBlogsViewModel @Inject constructor(
    observeTopBlogsUseCase: ObserveTopBlogsUseCase,
    private val navigationEventBus: NavigationEventBus,
    private val subsiteActionsDelegate: SubscribeActionsDelegate,
    private val snackbarDelegate: SnackbarDelegate,
    private val updateTopBlogsUseCase: UpdateTopBlogsUseCase,
    observeCacheClearedUseCase: ObserveCacheClearedUseCase,
    private val discoverySubsiteItemListItemsProvider: DiscoverySubsiteItemListItemsProvider,
    private val screenHitDelegate: ScreenHitDelegate
) : ViewModel(), NavigationEventBus by navigationEventBus, SnackbarDelegate by snackbarDelegate, SubscribeActionsDelegate by subsiteActionsDelegate, ScreenHitDelegate by screenHitDelegate {

    /**
     * True only while an update started through refreshRequests is running; during that time
     * itemsFlow shows a single loader.
     */
    private val isLoading = MutableStateFlow(false)
    /**
     * Set once an update finishes, so a later empty result yields an empty list instead of another
     * update request; clearing the cache resets it.
     */
    private val isRefreshing = MutableStateFlow(false)

    private val refreshRequests = MutableSharedFlow<Unit>()
    private val topBlogsStateFlow: StateFlow<List<SubsitePOJO>> = combine(
        observeTopBlogsUseCase.executeFlow(Unit),
        isLoading,
        isRefreshing
    ) { result, isLoading, isRefreshing ->
        val subsites by lazy { result.getOrNull() }
        when {
            // The order of branches matters: loading hides any data, and non-empty successful data
            // wins over the refreshing check.
            isLoading -> emptyList()
            result.isSuccess && subsites?.isNotEmpty().booleanOrFalse() -> subsites ?: emptyList()
            // For example, if the update finishes and the list is still empty, this branch returns
            // an empty list rather than requesting again, which stops an endless update loop.
            isRefreshing -> emptyList()
            // No data and no completed update yet: request one
            else -> { refreshRequests.emit(Unit); emptyList() }
        }
    }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    val itemsFlow: Flow<List<ListItem>> = combine(
        isLoading,
        topBlogsStateFlow
    ) { loading, subsites ->
        when {
            // A single loader row with a fixed key replaces the whole list while loading.
            loading -> listOf(LoaderListItem("top_blogs_key"))
            else -> listOf(getHeaderItem()) + discoverySubsiteItemListItemsProvider.createListItems(subsites, showRating = true, listener = subsiteItemListener, useIndexAsRank = false)
        }
    }

    private val subscriptionPushEvents = MutableSharedFlow<PushSuggestionType>()
    val pushSuggestionEvents = subscriptionPushEvents

    private val subsiteItemListener = object : SubsiteItemListItem.Listener {
        override fun onClicked(id: Long) {
            // The Long id is converted to Int because the subsite destination takes an Int
            // argument.
            viewModelScope.launch { navigate(ScreenData.ByNavDirections(GraphsDirections.subsite(subsiteId = id.toInt()))) }
        }

        override fun onUnsubscribe(id: Long) {
            subscribeToSubsite(id.toInt())
        }
    }

    init {
        // Snackbars from subscription actions are forwarded to the snackbar delegate, and a
        // completed action emits a subscription push suggestion.
        bindCallback(viewModelScope, object : SubscribeActionsDelegate.Callback {
            override fun onSnackbar(data: SnackbarData) {
                viewModelScope.launch { emit(data) }
            }

            override fun onAction() {
                viewModelScope.launch {
                    subscriptionPushEvents.emit(PushSuggestionType.SUBSCRIPTION)
                }
            }
        })
        // isRefreshing is cleared before the request is emitted, so an empty cache after clearing
        // can trigger a new update.
        observeCacheClearedUseCase.getCacheClearedFlow()
            .onEach { isRefreshing.value = false }
            .onEach { refreshRequests.emit(Unit) }
            .launchIn(viewModelScope)

        // The steps run in order for each request. Setting isRefreshing before isLoading becomes
        // false means that, when loading ends, the combine already sees refreshing and does not
        // request again for an empty result.
        refreshRequests
            .onEach { isLoading.value = true }
            .onEach { updateTopBlogsUseCase.execute(Unit) }
            .onEach { isRefreshing.value = true }
            .onEach { isLoading.value = false }
            .launchIn(viewModelScope)
    }

    /**
     * Adds an 8-size spacer as the first row above the subsite items.
     */
    private fun getHeaderItem(): ListItem = SpaceListItem(
        data = SpaceListItem.Data(
            size = 8
        )
    )
}

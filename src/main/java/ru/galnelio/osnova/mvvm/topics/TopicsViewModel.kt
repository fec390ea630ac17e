/*
 * Builds a topic list screen: observed topics are reduced to a plain list, held as state, and
 * mapped to a spacer followed by subsite rows whose listener either navigates or passes the id to
 * subscribeToSubsite. Navigation, snackbars, subscription actions and screen hits come from
 * injected objects through interface delegation. In init, a cache-cleared event triggers a topic
 * update, and the bound subscription callback forwards snackbars and emits a subscription push
 * suggestion.
 */
package ru.galnelio.osnova.mvvm.topics

import dagger.hilt.android.lifecycle.HiltViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ru.galnelio.core_common.delegate.navigation.NavigationEventBus
import ru.galnelio.core_common.delegate.snackbar.SnackbarDelegate
import ru.galnelio.core_common.view.snackbar.SnackbarData
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.feature_analytics.delegate.ScreenHitDelegate
import ru.galnelio.feature_cache.cacheClearedEventBus.ObserveCacheClearedUseCase
import ru.galnelio.feature_push_dialog.PushSuggestionType
import ru.galnelio.osnova.Either
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.db.pojo.SubsitePOJO
import ru.galnelio.osnova.delegate.subscribeActions.SubscribeActionsDelegate
import ru.galnelio.osnova.getSuccessValue
import ru.galnelio.osnova.mvvm.discovery.provider.DiscoverySubsiteItemListItemsProvider
import ru.galnelio.osnova.usecase.topic.ObserveTopicsUseCase
import ru.galnelio.osnova.usecase.topic.UpdateTopicsUseCase
import ru.galnelio.osnova.view.listitem.SpaceListItem
import ru.galnelio.osnova.view.listitem.SubsiteItemListItem

@HiltViewModel
class TopicsViewModel @Inject constructor(
    observeTopicsUseCase: ObserveTopicsUseCase,
    private val navigationEventBus: NavigationEventBus,
    private val subsiteActionsDelegate: SubscribeActionsDelegate,
    private val snackbarDelegate: SnackbarDelegate,
    private val updateTopicsUseCase: UpdateTopicsUseCase,
    observeCacheClearedUseCase: ObserveCacheClearedUseCase,
    private val discoverySubsiteItemListItemsProvider: DiscoverySubsiteItemListItemsProvider,
    private val screenHitDelegate: ScreenHitDelegate
) : ViewModel(),
    NavigationEventBus by navigationEventBus,
    SnackbarDelegate by snackbarDelegate,
    SubscribeActionsDelegate by subsiteActionsDelegate,
    ScreenHitDelegate by screenHitDelegate {

    /**
     * A non-success result and a success with a null value both become an empty list, so
     * downstream code never sees an error state.
     */
    private val subsitesFlow: Flow<List<SubsitePOJO>> = observeTopicsUseCase(Unit).map { result ->
        when {
            result !is Either.Success<List<SubsitePOJO>> -> emptyList()
            result.value == null -> emptyList()
            else -> result.value
        }
    }

    /**
     * Lazily starts collecting on the first subscriber and keeps collecting for the life of
     * viewModelScope; the empty initial value means listItems first emits only the spacer.
     */
    private val subsitesState = subsitesFlow.stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    /**
     * Three subsites give four items: the size-8 spacer, then the provider's rows. The lambda
     * reads subsiteItemListener only when it runs, after construction, even though that field is
     * declared later.
     */
    val listItems: Flow<List<ListItem>> = subsitesState.map { list ->
        listOf(SpaceListItem(SpaceListItem.Data(
            size = 8
        ))) +
        discoverySubsiteItemListItemsProvider.createListItems(
            subsites = list,
            showRating = false,
            listener = subsiteItemListener
        )
    }

    /**
     * With no replay or buffer, an emit while nothing is collecting is lost, and with a collector
     * it suspends until that collector receives it.
     */
    private val _pushSuggestions = MutableSharedFlow<PushSuggestionType>()
    val pushSuggestions: SharedFlow<PushSuggestionType> = _pushSuggestions

    private val subsiteItemListener = object : SubsiteItemListItem.Listener {
        override fun onClicked(id: Long) {
            viewModelScope.launch {
                // The Long id is narrowed with toInt, so ids outside the Int range change value.
                navigate(screen = ScreenData.ByNavDirections(GraphsDirections.subsite(id.toInt())))
            }
        }

        override fun onUnsubscribe(id: Long) {
            subscribeToSubsite(id.toInt())
        }
    }

    init {
        // Reload topics whenever the cache is cleared
        observeCacheClearedUseCase.cacheClearedFlow
            .onEach { updateTopicsUseCase(Unit) }
            .launchIn(viewModelScope)

        // Each callback launches a coroutine because emitting is suspending and the callbacks are
        // not.
        bindCallback(viewModelScope, object : SubscribeActionsDelegate.Callback {
            override fun onSnackbar(data: SnackbarData) {
                viewModelScope.launch {
                    // Qualified with the view model so that emit resolves to its own delegated
                    // members, not to the anonymous callback.
                    this@TopicsViewModel.emit(data)
                }
            }

            override fun onAction() {
                viewModelScope.launch {
                    _pushSuggestions.emit(PushSuggestionType.SUBSCRIPTION)
                }
            }
        })
    }
}

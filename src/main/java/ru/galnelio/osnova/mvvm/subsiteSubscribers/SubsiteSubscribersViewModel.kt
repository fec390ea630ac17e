/*
 * A Hilt view model backs a paged list of one subsite's subscribers or subscriptions, chosen by
 * the navigation argument read from SavedStateHandle. The type of that argument fixes the title
 * and the analytics screen key. mappedSubscribers turns the use-case flow into list rows, or into
 * placeholder rows while that flow holds an empty list. loadingMore asks the upload use case for
 * the next page, passing the last result as the cursor and recording when a null result ends the
 * list. refresh resets that cursor, and onRetry checks connectivity first; row taps become
 * navigation events on events.
 */
package ru.galnelio.osnova.mvvm.subsiteSubscribers

import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.lifecycle.HiltViewModel

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ru.galnelio.core_common.delegate.snackbar.SnackbarDelegate
import ru.galnelio.core_common.view.snackbar.CustomSnackbarDuration
import ru.galnelio.core_configuration.FlavorConfiguration
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.core_utils.text.Text
import ru.galnelio.feature_analytics.delegate.ScreenHitDelegate
import ru.galnelio.feature_analytics.model.ScreenKey
import ru.galnelio.feature_avatar.provider.AvatarProvider
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.R
import ru.galnelio.osnova.delegate.snackbar.ktx.convertToSnackbarData
import ru.galnelio.osnova.db.pojo.SubsitePOJO
import ru.galnelio.osnova.getSuccessValue
import ru.galnelio.osnova.mvvm.subsiteSubscribers.converters.SubsiteListItemsProvider
import ru.galnelio.osnova.mvvm.subsiteSubscribers.model.SubsiteSubscribersType
import ru.galnelio.osnova.usecase.Either
import ru.galnelio.osnova.usecase.subscribers.GetSubscribersFlowUseCase
import ru.galnelio.osnova.usecase.subscribers.UploadSubscribersUseCase
import ru.galnelio.osnova.util.NetworkManager
import ru.galnelio.osnova.view.listitem.SubsiteMiniListItem
import ru.galnelio.osnova.view.listitem.loading.StaticMockListItem
import ru.galnelio.osnova.view.widget.mock.StaticMockView

/**
 * Snackbar and screen-hit calls made on this view model are forwarded to the injected delegates,
 * so the screen can use it as either interface.
 */
@HiltViewModel
class SubsiteSubscribersViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val networkManager: NetworkManager,
    private val snackbarDelegate: SnackbarDelegate,
    private val uploadSubscribersUseCase: UploadSubscribersUseCase,
    getSubscribersFlowUseCase: GetSubscribersFlowUseCase,
    avatarProvider: AvatarProvider,
    flavorConfiguration: FlavorConfiguration,
    savedStateHandle: SavedStateHandle,
    private val screenHitDelegate: ScreenHitDelegate
) : ViewModel(), SnackbarDelegate by snackbarDelegate, ScreenHitDelegate by screenHitDelegate {

    val flavorItems = flavorConfiguration.getDefaultValues()

    /**
     * The fragment's navigation arguments must be present in savedStateHandle, because the fields
     * below all depend on this param.
     */
    private val subsiteParam = SubsiteSubscribersFragmentArgs.fromSavedStateHandle(savedStateHandle).param

    val title = when (subsiteParam.type) {
        SubsiteSubscribersType.SUBSCRIBERS -> Text.Resource(R.string.folders_card_subscribers)
        SubsiteSubscribersType.SUBSCRIPTIONS -> Text.Resource(R.string.folders_card_subscriptions)
    }

    val screenKey: ScreenKey = when (subsiteParam.type) {
        SubsiteSubscribersType.SUBSCRIBERS -> ScreenKey.Subscribers
        SubsiteSubscribersType.SUBSCRIPTIONS -> ScreenKey.Subscriptions
    }

    /**
     * The listener refers to eventsInternal, which is declared further down. This works only
     * because the listener runs on a later tap, after construction has finished.
     */
    private val listItemsProvider = SubsiteListItemsProvider(
        object : SubsiteMiniListItem.Listener {
            override fun onSubsiteSelected(id: Int) {
                // emit suspends, so the tap callback starts a coroutine in viewModelScope instead
                // of emitting directly.
                viewModelScope.launch {
                    eventsInternal.emit(ScreenData.ByNavDirections(GraphsDirections.subsite(id)))
                }
            }
        },
        avatarProvider
    )

    val mappedSubscribers: Flow<List<ListItem>> =
        getSubscribersFlowUseCase(subsiteParam.subsitesRepoTag).map { either ->
            @Suppress("UNCHECKED_CAST")
            val subscribers = either.getSuccessValue() as List<SubsitePOJO>
            if (subscribers.isEmpty()) {
                // Placeholder items while nothing is loaded, at most 30 of them
                StaticMockView.Type.Subsite.let { type ->
                    (subsiteParam.count ?: 30).let {
                        if (it <= 30) it else 30
                    }.let { count ->
                        ArrayList<ListItem>(count).apply {
                            repeat(count) { add(StaticMockListItem(type)) }
                        }
                    }
                }
            } else {
                val provider = listItemsProvider
                // Each SubsitePOJO becomes one row, with a null name or avatar uuid replaced by an
                // empty string. The shared listener is attached so taps reach onSubsiteSelected.
                val mapped = subscribers.map { subsitePojo ->
                    val id = subsitePojo.id
                    val name = subsitePojo.name.orEmpty()
                    val avatarUuid = subsitePojo.avatarUuid.orEmpty()
                    val avatarType = subsitePojo.avatarType
                    val isPlus = subsitePojo.isPlus
                    SubsiteMiniListItem(
                        SubsiteMiniListItem.Data(
                            id,
                            name,
                            provider.avatarProvider.createAvatar(avatarUuid, avatarType, isPlus)
                        )
                    ).apply { listener = provider.subsiteItemListener }
                }
                mapped
            }
        }

    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped.
     */
    private val eventsInternal = MutableSharedFlow<ScreenData>()
    val events = eventsInternal

    /**
     * The screen observes this to show a loading indicator for pages after the first.
     */
    private val loadingState = MutableSharedFlow<Boolean>()
    val loadingStateFlow = loadingState.asSharedFlow()

    /**
     * A Result with both fields null is the cursor for the first page, and refresh restores it.
     */
    private var lastResult = UploadSubscribersUseCase.Result(null, null)
    private var endReached = false

    /**
     * The first page starts loading as soon as the view model is created.
     */
    init {
        loadingMore()
    }

    fun loadingMore() {
        viewModelScope.launch {
            if (endReached) return@launch
            // A null lastId means this is the first page, so true is emitted only for later pages.
            if (lastResult.lastId != null) {
                loadingState.emit(true)
            }
            val params = UploadSubscribersUseCase.Params(
                subsiteParam.subsitesRepoTag,
                subsiteParam.subsiteId,
                subsiteParam.type,
                lastResult
            )
            // This is a var because the catch below can replace it with a Failure.
            var either = uploadSubscribersUseCase(params)
            try {
                when (either) {
                    is Either.Success -> {
                        val result = either.value as UploadSubscribersUseCase.Result?
                        if (result == null) {
                            // A null success means no more pages, so later loadingMore calls
                            // return early until refresh clears the flag.
                            endReached = true
                        } else {
                            lastResult = result
                        }
                    }
                    is Either.Failure -> Unit
                }
            } catch (exception: Exception) {
                // An exception while handling a success, such as a failing cast, becomes a Failure
                // so that the snackbar step below still reports it.
                either = Either.Failure(exception)
            }
            try {
                when (either) {
                    is Either.Success -> Unit
                    is Either.Failure -> {
                        // The exception is converted through convertToSnackbarData, with the
                        // generic error title resource passed in.
                        val data = either.exception.convertToSnackbarData(context, R.string.error_generic_title)
                        snackbarDelegate.emit(data)
                    }
                }
            } catch (exception: Exception) {
                Either.Failure(exception)
            }
            // false is emitted after every attempt, whether it succeeded or failed.
            loadingState.emit(false)
        }
    }

    fun refresh() {
        viewModelScope.launch {
            // Example: after the end was reached, this reset plus a null cursor makes the next
            // call request the first page again.
            endReached = false
            lastResult = UploadSubscribersUseCase.Result(null, null)
            loadingMore()
        }
    }

    fun onRetry() = viewModelScope.launch {
        // When offline, no request is made and a short no-internet snackbar is shown instead.
        if (networkManager.isOnline()) {
            loadingMore()
        } else {
            snackbarDelegate.showText(
                Text.Resource(R.string.error_no_internet_short),
                CustomSnackbarDuration.Short
            )
        }
    }
}

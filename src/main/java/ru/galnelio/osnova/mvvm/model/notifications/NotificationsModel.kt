package ru.galnelio.osnova.mvvm.model.notifications

import android.content.Context
import android.graphics.Point
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.galnelio.core_common.delegate.navigation.NavigationEventBus
import ru.galnelio.core_common.delegate.snackbar.SnackbarDelegate
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_utils.flow.ktx.asUnitFlow
import ru.galnelio.feature_analytics.AnalyticsManager
import ru.galnelio.feature_analytics.Referrer
import ru.galnelio.feature_analytics.delegate.ScreenTimeSpentDelegate
import ru.galnelio.osnova.R
import ru.galnelio.osnova.mapper.NotificationModelMapper
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.mvvm.model.notifications.pagingMediator.NotificationPagingMediator
import ru.galnelio.osnova.storage.NotificationsCountRepo
import ru.galnelio.osnova.storage.NotificationsRepo
import ru.galnelio.osnova.usecase.notification.GetNotificationsUseCase
import ru.galnelio.osnova.usecase.notification.NotificationMuteUseCase
import ru.galnelio.osnova.usecase.notification.NotificationsReadUseCase
import ru.galnelio.osnova.view.widget.menu.OsnovaMenu

/**
 * Screen model for the notifications list. Navigation, snackbar and screen-time calls are
 * delegated to the injected helpers, so the screen can call them directly on this model.
 */
class NotificationsModel @Inject constructor(
    private val context: Context,
    notificationPagingMediator: NotificationPagingMediator,
    private val analyticsManager: AnalyticsManager,
    private val notificationsCountRepo: NotificationsCountRepo,
    private val notificationsRepo: NotificationsRepo,
    private val notificationModelMapper: NotificationModelMapper,
    private val notificationMuteUseCase: NotificationMuteUseCase,
    private val notificationsReadUseCase: NotificationsReadUseCase,
    private val getNotificationsUseCase: GetNotificationsUseCase,
    private val auth: Auth,
    private val navigationEventBus: NavigationEventBus,
    private val snackbarDelegate: SnackbarDelegate,
    private val screenTimeSpentDelegate: ScreenTimeSpentDelegate,
) : ViewModel(), NavigationEventBus by navigationEventBus,
    SnackbarDelegate by snackbarDelegate,
    ScreenTimeSpentDelegate by screenTimeSpentDelegate {

    private val refreshing = MutableStateFlow(false)
    /**
     * No replay, so load states emitted while nothing collects are dropped.
     */
    private val loadStates = MutableSharedFlow<CombinedLoadStates>()

    // Paged notifications converted to list items bound to the local listener
    val pagingFlow: Flow<PagingData<ListItem>> = Pager(
        config = PagingConfig(
            pageSize = 20,
            prefetchDistance = 5,
            enablePlaceholders = false,
            initialLoadSize = 20
        ),
        remoteMediator = notificationPagingMediator,
        pagingSourceFactory = {
            notificationsRepo.pagingSource()
        }
    ).flow
        .map { pagingData ->
            pagingData.map { notification ->
                notificationModelMapper.toListItem(notification, notificationListener)
            }
        }
        .cachedIn(viewModelScope)

    /**
     * Clears the loading indicator once a refresh finishes. This only happens while the flow is
     * collected, and it only sees states forwarded by onLoadStatesChanged.
     */
    val disableRefreshingFlow: Flow<Unit> = loadStates
        .filter {
            it.refresh is LoadState.NotLoading
        }
        .onEach {
            loadingState.emit(false)
        }
        .asUnitFlow()

    /**
     * Starts false and is true only while a forwarded refresh is in the Loading state.
     */
    val refreshingState: StateFlow<Boolean> = loadStates.distinctUntilChanged()
        .map { it.refresh is LoadState.Loading }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    private val refreshSignal = MutableSharedFlow<Unit>()

    /**
     * Same instance as refreshSignal, so emitting through either reaches the same collectors.
     */
    val refreshEvents: MutableSharedFlow<Unit> = refreshSignal

    private fun refresh(isSilently: Boolean = false) {
        viewModelScope.launch {
            // A silent refresh leaves loadingState false, so onLoadStatesChanged does not forward
            // its load states.
            if (!isSilently) loadingState.emit(true)
            refreshEvents.emit(Unit)
        }
    }

    /**
     * The third shareIn argument is the replay count, not an initial value. New subscribers get
     * nothing until the next positive count, and a drop to zero is never emitted.
     */
    val unreadCount: SharedFlow<Int> = notificationsCountRepo
        .countFlow()
        .distinctUntilChangedBy { it }
        .mapNotNull { it }
        .filter { it > 0 }
        .shareIn(viewModelScope, SharingStarted.WhileSubscribed(), 0)

    /**
     * Emits once on subscription, then once each time the subsite id changes, including to or from
     * null.
     */
    val subsiteChanges: Flow<Unit> = auth
        .subsiteFlow()
        .distinctUntilChangedBy { it?.id }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), Unit)
        .asUnitFlow()

    private val loadingState = MutableStateFlow(false)
    val loadingFlow: StateFlow<Boolean> = loadingState.asStateFlow()
    private val menuEvents = MutableSharedFlow<Menu>()
    val menuFlow: SharedFlow<Menu> = menuEvents.asSharedFlow()

    /**
     * Passed to every mapped list item, so items can trigger refreshes and mark-as-read on this
     * model.
     */
    private val notificationListener = object : NotificationListener {
        override fun onRefresh() {
            viewModelScope.launch { refreshNow() }
        }

        override fun onMarkAsRead(notification: NotificationModel) {
            markNotificationAsRead(notification.id)
        }
    }

    /**
     * Runs after the property initializers above, so refreshing and the repos are already set.
     */
    init {
        setupObservers()
    }

    /**
     * Read when fetching notifications; this is separate from loadingState.
     */
    fun startRefreshing() {
        refreshing.update { true }
    }

    fun stopRefreshing() {
        refreshing.update { false }
    }

    fun refreshNow() = refresh()

    fun refreshIfNeeded() {
        // Reads the stored unread count off the main thread and refreshes silently only when it is
        // positive.
        viewModelScope.launch(Dispatchers.IO) {
            val unread = notificationsCountRepo.get()

            if (unread > 0) refresh(true)
        }
    }

    private fun markNotificationAsRead(id: Int) {
        viewModelScope.launch {
            // A failure to mark as read is ignored; the list refreshes either way.
            runCatching {
                notificationsReadUseCase.execute(listOf(id))
            }
            refresh()
        }
    }

    // Reloads notifications every time the unread counter changes to a positive value
    private fun setupObservers() {
        // Collected eagerly for the life of viewModelScope without needing a subscriber, so each
        // change to a positive unread count triggers a fetch.
        notificationsCountRepo
            .countFlow()
            .distinctUntilChanged()
            .onEach { count ->
                if (count > 0) {
                    getNotificationsUseCase.execute(
                        GetNotificationsUseCase.Params(false, refreshing.value)
                    )
                }
            }
            .asUnitFlow()
            .stateIn(viewModelScope, SharingStarted.Eagerly, Unit)
    }

    fun trackNotificationsReferrer() {
        analyticsManager.referrer.update(Referrer.Type.NOTIFICATIONS)
    }

    fun onLoadStatesChanged(loadStates: CombinedLoadStates) {
        viewModelScope.launch {
            // Forwards load states only while a visible refresh is running; otherwise they are
            // dropped.
            if (loadingState.value) this@NotificationsModel.loadStates.emit(loadStates)
        }
    }

    fun onMarkAllAsRead() {
        viewModelScope.launch {
            // Refresh runs even if marking all as read fails.
            runCatching {
                loadingState.emit(true)
                notificationsReadUseCase.execute()
            }
            refresh()
        }
    }

    fun onMuteNotificationFromUser(userId: Int) {
        viewModelScope.launch {
            // Refresh happens only if muting succeeded, because it sits inside runCatching.
            runCatching {
                notificationMuteUseCase.execute(userId = userId)
                refresh(true)
            }
        }
    }

    fun onNotificationOptionsClicked(point: Point) {
        viewModelScope.launch {
            menuEvents.emit(
                Menu.NotificationMenu(
                    point = point,
                    items = listOf(
                        OsnovaMenu.Item(
                            checkable = false,
                            id = null,
                            order = 1,
                            title = context.getString(R.string.settings_button_notifications),
                            value = null
                        ),
                        OsnovaMenu.Item(
                            checkable = false,
                            id = null,
                            order = 2,
                            title = context.getString(R.string.server_notifications_mute_space),
                            value = null
                        ),
                        OsnovaMenu.Item(
                            checkable = false,
                            id = null,
                            order = 3,
                            title = context.getString(R.string.server_notifications_read),
                            value = null
                        )
                    ),
                    userId = auth.id
                )
            )
        }
    }

    fun onNotificationSettingsClick() {
        viewModelScope.launch {
            navigationEventBus.navigate(ProfileStackNavDirections.NotificationsSettings)
        }
    }

    fun onNotificationViewed() {
        viewModelScope.launch {
            runCatching {
                getNotificationsUseCase.execute(
                    GetNotificationsUseCase.Params(true, refreshing.value)
                )
            }
        }
    }

    fun navigateToAuthIfNeeded() {
        viewModelScope.launch {
            navigateWithLogin(null)
        }
    }

    interface Menu {
        val point: Point
        val items: List<OsnovaMenu.Item>

        data class ScreenMenu(
            override val point: Point,
            override val items: List<OsnovaMenu.Item>
        ) : Menu

        data class NotificationMenu(
            override val point: Point,
            override val items: List<OsnovaMenu.Item>,
            val userId: Int
        ) : Menu
    }

    private companion object {}

    /**
     * position is the ordinal and displayId is one more. For example, MARK_ALL_AS_READ gives 0 and
     * 1. Reordering the constants changes both values.
     */
    enum class MenuItem {
        MARK_ALL_AS_READ,
        SETTINGS,
        MUTE_NOTIFICATIONS;

        val position = ordinal
        val displayId = ordinal + 1
    }
}

package ru.galnelio.osnova.mvvm.model.notifications

import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import android.graphics.Point
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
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
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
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
import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.core_utils.flow.ktx.asUnitFlow
import ru.galnelio.feature_analytics.AnalyticsManager
import ru.galnelio.feature_analytics.Referrer
import ru.galnelio.feature_analytics.delegate.ScreenHitDelegate
import ru.galnelio.osnova.R
import ru.galnelio.osnova.db.entities.DBNotification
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
@HiltViewModel
class NotificationsModel @Inject constructor(
    @ApplicationContext internal val context: Context,
    notificationPagingMediator: NotificationPagingMediator,
    val analyticsManager: AnalyticsManager,
    internal val notificationsCountRepo: NotificationsCountRepo,
    private val notificationsRepo: NotificationsRepo,
    internal val notificationModelMapper: NotificationModelMapper,
    internal val notificationMuteUseCase: NotificationMuteUseCase,
    internal val notificationsReadUseCase: NotificationsReadUseCase,
    private val getNotificationsUseCase: GetNotificationsUseCase,
    internal val auth: Auth,
    internal val navigationEventBus: NavigationEventBus,
    private val snackbarDelegate: SnackbarDelegate,
    private val screenHitDelegate: ScreenHitDelegate,
) : ViewModel(), NavigationEventBus by navigationEventBus,
    SnackbarDelegate by snackbarDelegate,
    ScreenHitDelegate by screenHitDelegate {

    private val refreshing = MutableStateFlow(false)
    /**
     * No replay, so load states emitted while nothing collects are dropped.
     */
    internal val loadStates = MutableSharedFlow<CombinedLoadStates>()

    /**
     * Set by the screen: true between its onStart and onStop.
     */
    val isVisible = MutableStateFlow(false)

    // The list's current source, which setupObservers reloads when the table changes.
    private var notificationsSource: PagingSource<Int, DBNotification>? = null

    // Paged notifications converted to list items bound to the local listener
    @OptIn(androidx.paging.ExperimentalPagingApi::class)
    val pagingData: Flow<PagingData<ListItem>> = Pager(
        config = PagingConfig(
            pageSize = 20,
            prefetchDistance = 5,
            enablePlaceholders = false,
            initialLoadSize = 20
        ),
        remoteMediator = notificationPagingMediator,
        pagingSourceFactory = {
            notificationsRepo.notificationsDao.pagingSource().also { notificationsSource = it }
        }
    ).flow
        .map { pagingData ->
            // One factory per page snapshot; every item gets this model's listener.
            val factory = NotificationItemFactory(this)
            pagingData.map { notification -> factory(notification) }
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

    /**
     * Refreshes that have finished, successfully or not. Loading states are dropped.
     */
    val loadingFinished: Flow<CombinedLoadStates> = RefreshNotLoadingFlow(loadStates)
    val refreshFinished: Flow<CombinedLoadStates> = RefreshNotLoadingFlow(loadStates)

    /**
     * True once a forwarded refresh has settled; the screen then shows its empty placeholder if
     * the list has no items.
     */
    val idleState: Flow<Boolean> = RefreshSettledFlow(loadStates)

    /**
     * The skeleton mock shows while a visible refresh is loading.
     */
    val mockVisible: StateFlow<Boolean> get() = refreshingState

    internal val refreshSignal = MutableSharedFlow<Unit>()

    /**
     * Same instance as refreshSignal, so emitting through either reaches the same collectors.
     */
    val refreshEvents: MutableSharedFlow<Unit> = refreshSignal

    fun refresh(isSilently: Boolean = false) {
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
    val unreadCount: SharedFlow<Int> = notificationsCountRepo.notificationsCountDao
        .getNotificationsCountFlow(NotificationsCountRepo.NOTIFICATIONS_COUNT_ROW_ID)
        .distinctUntilChangedBy { it }
        .mapNotNull { it }
        .filter { it > 0 }
        .shareIn(viewModelScope, SharingStarted.WhileSubscribed(), 0)

    /**
     * Emits the unread count while the screen is visible and has unseen notifications, so they
     * are marked as viewed.
     */
    val viewedIds: Flow<Int> = combine(isVisible, unreadCount) { visible, count -> if (visible) count else 0 }
        .filter { it > 0 }

    /**
     * Emits once on subscription, then once each time the subsite id changes, including to or from
     * null.
     */
    val subsiteChanges: Flow<Unit> = (auth as ru.galnelio.osnova.modules.auth.AuthImpl).subsiteState
        .distinctUntilChangedBy { it?.id }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), Unit)
        .asUnitFlow()

    internal val loadingState = MutableStateFlow(false)
    val loadingFlow: StateFlow<Boolean> = loadingState.asStateFlow()
    internal val menuEvents = MutableSharedFlow<Menu>()
    val menus: SharedFlow<Menu> = menuEvents.asSharedFlow()

    /**
     * Passed to every mapped list item, so items can trigger refreshes and mark-as-read on this
     * model.
     */
    internal val notificationListener = NotificationListener(this)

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
            val unread = notificationsCountRepo.notificationsCountDao
                .getNotificationsCount(NotificationsCountRepo.NOTIFICATIONS_COUNT_ROW_ID) ?: 0

            if (unread > 0) refresh(true)
        }
    }

    internal fun markNotificationAsReadFrom(id: Int) {
        viewModelScope.launch {
            // A failure to mark as read is ignored; the list refreshes either way.
            runCatching {
                markNotificationAsRead(id)
            }
            refresh()
        }
    }

    // Reloads notifications every time the unread counter changes to a positive value
    private fun setupObservers() {
        // Room (2.8.4) starts a PagingSource's own watch of the table on its IO threads, at times only after the writes made
        // while the list opens (this fetch, the mediator's refresh) have landed, so the source never reloaded with their rows.
        // Watched from here for the model's life, every change (and the watch's start) reloads the list's current source.
        notificationsRepo.changes.onEach { notificationsSource?.invalidate() }.launchIn(viewModelScope)
        // Collected eagerly for the life of viewModelScope without needing a subscriber, so each
        // change to a positive unread count triggers a fetch.
        notificationsCountRepo.notificationsCountDao
            .getNotificationsCountFlow(NotificationsCountRepo.NOTIFICATIONS_COUNT_ROW_ID)
            .filterNotNull()
            .distinctUntilChanged()
            .onEach { count ->
                if (count > 0) {
                    runCatching {
                        getNotificationsUseCase.execute(
                            GetNotificationsUseCase.Params(false, refreshing.value, null)
                        )
                    }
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
            if (loadingState.value) OnLoadStatesChanged(this@NotificationsModel, loadStates)(this)
        }
    }

    fun setLoading(isLoading: Boolean) {
        loadingState.value = isLoading
    }

    fun onMarkAllAsRead() {
        viewModelScope.launch {
            // Refresh runs even if marking all as read fails.
            runCatching {
                loadingState.emit(true)
                OnMarkAllAsRead(this@NotificationsModel)(this)
            }
            refresh()
        }
    }

    fun onMuteNotificationFromUser(userId: Int) {
        viewModelScope.launch {
            // The result is shown as a snackbar; the list then refreshes silently.
            OnMuteNotificationFromUser(this@NotificationsModel, userId)(this)
            refresh(true)
        }
    }

    fun onNotificationOptionsClicked(point: Point) {
        viewModelScope.launch {
            OnNotificationOptionsClicked(point, this@NotificationsModel)(this)
        }
    }

    /**
     * The toolbar's options button: the menu opens below it.
     */
    fun onMenuClick(view: View) {
        val location = IntArray(2).also { view.getLocationOnScreen(it) }
        onNotificationOptionsClicked(Point(location[0], location[1] + view.height))
    }

    /**
     * id is the position of the chosen NotificationsModel.MenuItem.
     */
    fun onItemClick(menu: Menu, id: Int) {
        when (MenuItem.values()[id]) {
            MenuItem.MARK_ALL_AS_READ -> onMarkAllAsRead()
            MenuItem.SETTINGS -> onNotificationSettingsClick()
            MenuItem.MUTE_NOTIFICATIONS -> onMuteNotificationFromUser((menu as Menu.NotificationMenu).userId)
        }
    }

    fun onNotificationSettingsClick() {
        viewModelScope.launch {
            OnNotificationSettingsClick(this@NotificationsModel)(this)
        }
    }

    fun onNotificationViewed() {
        viewModelScope.launch {
            runCatching {
                OnNotificationViewedLaunch(this@NotificationsModel)(this)
            }
        }
    }

    fun navigateToAuthIfNeeded() {
        viewModelScope.launch {
            navigateToAuthIfNeededLaunch()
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

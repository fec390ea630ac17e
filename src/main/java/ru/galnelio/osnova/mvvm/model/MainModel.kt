/*
 * View model that holds the injected services and exposes flows for the tabs, the mini player,
 * playback and one-off UI events. Its public methods each launch a coroutine in viewModelScope,
 * mostly by handing this model to helper functions or runner classes that read its fields. The
 * init block starts collectors for plus state, cache clearing and account changes, and refreshes
 * reactions and badges, all bound to the model's lifetime. Navigation calls are delegated to the
 * injected NavigationEventBus, and one-off commands go out through eventFlow.
 */
package ru.galnelio.osnova.mvvm.model

import dagger.hilt.android.qualifiers.ApplicationContext
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ru.galnelio.core_common.delegate.navigation.NavigationEventBus
import ru.galnelio.core_configuration.FlavorConfiguration
import ru.galnelio.domain_reaction.usecase.UpdateReactionsUseCase
import ru.galnelio.feature_analytics.AnalyticsEvent.Account.LoginSuccess
import ru.galnelio.feature_analytics.AnalyticsManager
import ru.galnelio.feature_badges_impl.usecase.UpdateBadgesUseCase
import ru.galnelio.feature_cache.CacheManager
import ru.galnelio.feature_cache.cacheClearedEventBus.ObserveCacheClearedUseCase
import ru.galnelio.feature_promo.Booster
import ru.galnelio.feature_subscriptions_impl.usecase.UpdatePlusSubscriptionInfoUseCase
import ru.galnelio.osnova.datasource.achievements.AchievementsLocalDataSource
import ru.galnelio.osnova.mapper.SubsiteV2Mapper
import ru.galnelio.osnova.mapper.achievements.UserAchievementsDbMapper
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.modules.auth.AuthImpl
import ru.galnelio.osnova.modules.messenger.Messenger
import ru.galnelio.osnova.modules.music.MusicConnection
import ru.galnelio.osnova.mvvm.auth.useCases.OnSuccessAuthResultUseCase
import ru.galnelio.osnova.sdk.methods.OsnovaMethodsV2
import ru.galnelio.osnova.sdk.model.auth.AuthData
import ru.galnelio.osnova.storage.NotificationsCountRepo
import ru.galnelio.osnova.storage.SubsitesRepo
import ru.galnelio.osnova.usecase.app.IsFirstLaunchOnCurrentSdkUseCase
import ru.galnelio.osnova.usecase.auth.ConfirmEmailChangeUseCase
import ru.galnelio.osnova.usecase.auth.ConfirmEmailOnSignUpUseCase
import ru.galnelio.osnova.usecase.notification.NotificationsCountUseCase
import ru.galnelio.osnova.usecase.subsite.SubsiteUpdateSubscriptionsUseCase
import ru.galnelio.osnova.util.NetworkManager

@HiltViewModel
class MainModel @Inject constructor(
    val musicConnection: MusicConnection,
    val flavorConfiguration: FlavorConfiguration,
    notificationsCountRepo: NotificationsCountRepo,
    @ApplicationContext val context: Context,
    val notificationsCountUseCase: NotificationsCountUseCase,
    val messenger: Messenger,
    val auth: Auth,
    val networkManager: NetworkManager,
    val subsiteV2Mapper: SubsiteV2Mapper,
    val userAchievementDbMapper: UserAchievementsDbMapper,
    val achievementsLocalDataSource: AchievementsLocalDataSource,
    val api: OsnovaMethodsV2.Methods,
    val subsiteUpdateSubscriptionsUseCase: SubsiteUpdateSubscriptionsUseCase,
    val isFirstLaunchOnCurrentSdkUseCase: IsFirstLaunchOnCurrentSdkUseCase,
    val updatePlusSubscriptionInfoUseCase: UpdatePlusSubscriptionInfoUseCase,
    internal val navigationEventBus: NavigationEventBus,
    val cacheManager: CacheManager,
    val updateReactionsUseCase: UpdateReactionsUseCase,
    val booster: Booster,
    observeCacheClearedUseCase: ObserveCacheClearedUseCase,
    val updateBadgesUseCase: UpdateBadgesUseCase,
    val subsitesRepo: SubsitesRepo,
    val confirmEmailChangeUseCase: ConfirmEmailChangeUseCase,
    val confirmEmailOnSignUpUseCase: ConfirmEmailOnSignUpUseCase,
    val onSuccessAuthResultUseCase: OnSuccessAuthResultUseCase,
    val analyticsManager: AnalyticsManager,
) : ViewModel(),
    NavigationEventBus by navigationEventBus {

    /**
     * Snapshot used to redraw the tabs; updateTabsFlow always builds it with animate set to false.
     */
    data class TabsUpdateData(
        val animate: Boolean,
        val notificationsCount: Int,
        val isShowPlayerIcon: Boolean
    )

    /**
     * One-off commands for the UI, read through events; doAfterSuccessAuth emits ShowToast and
     * then CloseAuth.
     */
    sealed interface Event {
        class ShowToast(val text: String) : Event
        class NavigateToChangePasswordScreen(val token: String) : Event
        data object CloseAuth : Event
    }

    /**
     * Created with no replay and no buffer, so an event emitted while nothing collects is dropped,
     * and emit suspends until every current collector has taken it.
     */
    internal val eventFlow = MutableSharedFlow<Event>()
    val events: SharedFlow<Event> = eventFlow

    /**
     * While true, isShowMiniPlayerFlow reports false.
     */
    val authInProgress = MutableStateFlow(false)

    /**
     * The Boolean is ignored; each emission only retriggers updateTabsFlow. Because this flow has
     * no replay and combine waits for a first value from every source, updateTabsFlow emits
     * nothing until something is emitted here.
     */
    val refreshEvents = MutableSharedFlow<Boolean>()

    /**
     * Asks for the tab data to be computed again.
     */
    fun updateTabs(animate: Boolean = false) {
        // Each call starts its own coroutine, so calls made close together can have their runners
        // active at the same time.
        viewModelScope.launch { UpdateTabsRunner(this@MainModel, animate).run() }
    }

    /**
     * The refreshEvents and subsiteState values are discarded and act only as triggers. The count
     * starts at 0, and null rows from the DAO query are skipped.
     */
    val updateTabsFlow = combine(
        notificationsCountRepo.notificationsCountDao.getNotificationsCountFlow("notificationsCount")
            .filterNotNull()
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), 0),
        refreshEvents,
        musicConnection.hasMediaFlow.onEach { },
        (auth as AuthImpl).subsiteState,
    ) { notificationsCount, _, isShowPlayerIcon, _ ->
        TabsUpdateData(
            animate = false,
            notificationsCount = notificationsCount,
            isShowPlayerIcon = isShowPlayerIcon
        )
    }

    /**
     * Example: media present and no auth running gives true. Setting authInProgress to true turns
     * it false until auth ends. Before the first subscriber the value is false.
     */
    val isShowMiniPlayerFlow = combine(
        musicConnection.hasMediaFlow,
        authInProgress,
    ) { hasMedia, inProgress ->
        hasMedia && !inProgress
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = false
    )

    /**
     * Both playback flows come straight from the music connection with no state added here.
     */
    val playingState = musicConnection.currentMediaItemFlow
    val musicPlaybackState = musicConnection.isPlayingFlow

    /**
     * The plus state is mapped, deduplicated and filtered before onPlusState runs, so repeated
     * equal states trigger nothing.
     */
    init {
        (auth as AuthImpl).subsiteState.observePlusStateMap()
            .distinctUntilChanged()
            .observePlusStateFilter()
            .onEach { onPlusState(it) }
            .launchIn(viewModelScope)

        // Each cache-cleared signal runs observeCacheCleared once.
        observeCacheClearedUseCase.cacheClearedFlow
            .onEach { observeCacheCleared() }
            .launchIn(viewModelScope)

        // The messages badge is asked for whenever an account is signed in: on the first start the account is cached only once
        // it has loaded.
        (auth as AuthImpl).subsiteState.map { it?.id }.distinctUntilChanged()
            .onEach { updateMessengerCount() }
            .launchIn(viewModelScope)

        // Reactions and badges are refreshed once per model instance, in separate coroutines with
        // no fixed order.
        viewModelScope.launch {
            UpdateReactionsRunner(this@MainModel).run()
        }

        viewModelScope.launch {
            updateBadges(this@MainModel)
        }
    }

    /**
     * Runs the notification count refresh off the main thread.
     */
    fun notificationCountUpdate() {
        viewModelScope.launch(Dispatchers.IO) { notificationCountUpdateLaunch() }
    }

    /**
     * Starts three independent coroutines whose completion order is not fixed. checkFirstAppOpen
     * runs on viewModelScope's main dispatcher, and the other two run on IO.
     */
    fun refreshAccountData() {
        viewModelScope.launch(Dispatchers.IO) { loadAccountInfo(this@MainModel) }
        viewModelScope.launch { checkFirstAppOpen(this@MainModel) }
        viewModelScope.launch(Dispatchers.IO) { UpdatePlusSubscriptionInfoRunner(this@MainModel).run() }
    }

    fun checkPushPermissions() {
        viewModelScope.launch { checkPushPermissionsLaunch() }
    }

    fun startChangePassword(token: String) {
        // The two-argument call goes to a separate function that takes the model, not to this
        // one-argument member.
        viewModelScope.launch { startChangePassword(this@MainModel, token) }
    }

    /**
     * Does nothing when signed out. The init collector calls this on every change of account id,
     * including a change to null.
     */
    fun updateMessengerCount() {
        if (auth.isLoggedIn) {
            // As above, the call with the model argument resolves to a separate function, not to
            // this member.
            viewModelScope.launch(Dispatchers.IO) { updateMessengerCount(this@MainModel) }
        }
    }

    /**
     * The callback in Params runs doAfterSuccessAuth with the given text; the use case decides
     * whether and when it runs.
     */
    internal suspend fun onConfirmSuccess(data: AuthData, successAuthToastText: String) {
        onSuccessAuthResultUseCase(
            OnSuccessAuthResultUseCase.Params(data) { doAfterSuccessAuth(successAuthToastText) }
        )
    }

    fun confirmEmailChange(token: String) {
        viewModelScope.launch { confirmEmailChangeLaunch(token) }
    }

    fun confirmEmailOnSignUp(token: String) {
        viewModelScope.launch { confirmEmailOnSignUpLaunch(token) }
    }

    /**
     * Logs the login first, then emits the toast before closing auth. Because emit suspends until
     * collectors take each event, collectors receive them in that order.
     */
    internal suspend fun doAfterSuccessAuth(toastText: String) {
        analyticsManager.logAnalyticsEvent(LoginSuccess)
        eventFlow.emit(Event.ShowToast(toastText))
        eventFlow.emit(Event.CloseAuth)
    }

    companion object
}

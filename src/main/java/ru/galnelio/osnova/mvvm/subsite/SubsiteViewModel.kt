/*
 * Backs a subsite page: it reads the subsite id from saved state, turns a database-backed subsite
 * flow into UI state flows, and turns UI taps into coroutine-launched actions. Most behaviour
 * lives in helper action classes and extension functions that receive this view model and use its
 * internal fields, so those fields are state shared with them. Interface delegation forwards cover
 * opening, badges, navigation, snackbars, blocking and screen hits to injected delegates, and init
 * wires three of these before the first refresh. Loading, progress, menu and share-link events
 * reach the UI through read-only views of internal mutable flows.
 */
package ru.galnelio.osnova.mvvm.subsite

import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.lifecycle.HiltViewModel

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ru.galnelio.core_common.delegate.navigation.NavigationEventBus
import ru.galnelio.core_common.delegate.snackbar.SnackbarDelegate
import ru.galnelio.core_common.view.snackbar.SnackbarData
import ru.galnelio.core_common.view.snackbar.ktx.createSnackbarItems
import ru.galnelio.core_utils.argument.provideDelegate
import ru.galnelio.core_utils.text.Text
import ru.galnelio.core_configuration.FlavorConfiguration
import ru.galnelio.domain_achievements.usecase.GetUserAchievementByIdsUseCase
import ru.galnelio.feature_analytics.AnalyticsManager
import ru.galnelio.feature_analytics.Referrer
import ru.galnelio.feature_analytics.delegate.ScreenHitDelegate
import ru.galnelio.feature_badges.delegate.BadgesDelegate
import ru.galnelio.feature_donation.mvvm.donationAmount.model.DonationAmountResult
import ru.galnelio.osnova.R
import ru.galnelio.osnova.db.entities.DBSubsite
import ru.galnelio.osnova.delegate.avatarCoverOpener.AvatarCoverOpenerDelegate
import ru.galnelio.osnova.delegate.subsiteBlock.SubsiteBlockDelegate
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.mvvm.subsite.contextualMenu.ContextualMenuData
import ru.galnelio.osnova.mvvm.subsite.onEditSubsiteClicked as launchEditSubsite
import ru.galnelio.osnova.mvvm.subsite.onGiftPlusClicked as launchGiftPlus
import ru.galnelio.osnova.mvvm.subsite.onMenuShareClicked as onMenuShareClickedBody
import ru.galnelio.osnova.mvvm.subsite.onMessageClicked as onMessageClickedBody
import ru.galnelio.osnova.mvvm.subsite.onMoreAchievementsClicked as onMoreAchievementsClickedBody
import ru.galnelio.osnova.mvvm.subsite.onRulesClicked as onRulesClickedBody
import ru.galnelio.osnova.mvvm.subsite.onStatsSubsiteClicked as onStatsSubsiteClickedBody
import ru.galnelio.osnova.mvvm.subsite.provider.SubsiteMenuProvider
import ru.galnelio.osnova.mvvm.subsite.provider.SubsiteViewModelProvider
import ru.galnelio.osnova.mvvm.subsite.subsiteTabsAdapter.SubsiteTabItem
import ru.galnelio.osnova.provider.PostEditorNavDirectionsProvider
import ru.galnelio.osnova.usecase.subsite.CreateProfileDonationUseCase
import ru.galnelio.osnova.usecase.subsite.SubsiteFlowUseCase
import ru.galnelio.osnova.usecase.subsite.SubsiteSubscribeNewPostsUseCase
import ru.galnelio.osnova.usecase.subsite.SubsiteSubscribeUseCase
import ru.galnelio.osnova.usecase.subsite.UpdateDbSubsiteUseCase

/**
 * Because each delegate interface is implemented by forwarding, calls made inside this class such
 * as openCover, attach, setupSubsiteBlock, showSnackbar and onBadgeClicked(String) go straight to
 * the injected instances.
 */
@HiltViewModel
class SubsiteViewModel @Inject constructor(
    @ApplicationContext internal val context: Context,
    savedStateHandle: SavedStateHandle,
    val analyticsManager: AnalyticsManager,
    private val flavorConfiguration: FlavorConfiguration,
    internal val subsiteMenuProvider: SubsiteMenuProvider,
    internal val snackbarDelegate: SnackbarDelegate,
    internal val auth: Auth,
    internal val subsiteViewModelProvider: SubsiteViewModelProvider,
    internal val subsiteSubscribeUseCase: SubsiteSubscribeUseCase,
    internal val subsiteSubscribeNewPostsUseCase: SubsiteSubscribeNewPostsUseCase,
    private val avatarCoverOpenerDelegate: AvatarCoverOpenerDelegate,
    private val badgesDelegate: BadgesDelegate,
    private val subsiteFlowUseCase: SubsiteFlowUseCase,
    internal val updateDbSubsiteUseCase: UpdateDbSubsiteUseCase,
    private val navigationEventBus: NavigationEventBus,
    internal val postEditorNavDirectionsProvider: PostEditorNavDirectionsProvider,
    private val subsiteBlockDelegate: SubsiteBlockDelegate,
    internal val createProfileDonationUseCase: CreateProfileDonationUseCase,
    private val screenTimeSpentDelegate: ScreenHitDelegate,
    internal val userAchievementUseCase: GetUserAchievementByIdsUseCase
) :
    ViewModel(),
    AvatarCoverOpenerDelegate by avatarCoverOpenerDelegate,
    BadgesDelegate by badgesDelegate,
    NavigationEventBus by navigationEventBus,
    SnackbarDelegate by snackbarDelegate,
    SubsiteBlockDelegate by subsiteBlockDelegate,
    ScreenHitDelegate by screenTimeSpentDelegate {


    // These ids are the ids of the header buttons' states (ktx/Subsite.kt toStateButton); the
    // subscribe button's click is dispatched on them (onSubscribeClickedBody).
    enum class SubsiteState(val id: Int) {
        MESSAGE(0),
        SUBSCRIBE(1),
        TURN_ON_NOTIFICATIONS(2),
        TURN_OFF_NOTIFICATIONS(3),
        UNBLOCK(4),
        EDIT(5),
        DONATE(6),
        GIFT_PLUS(7),
        STATS(8);
    }

    internal var isSubscribed = false

    // While this is null, a badge tap does nothing.
    internal var badgeId: String? = null

    // Starts true, so the screen shows its loading state before the first subsite row arrives;
    // outside code gets only the read-only loading view.
    internal val loadingState = MutableStateFlow(true)
    val loading = loadingState.asStateFlow()

    // Guard flag for changeSubscribeState; refreshing and actionInProgress are this same flow, so
    // a subscribe change in progress also reads as refreshing.
    private val actionInProgressState = MutableStateFlow(false)
    val actionInProgress = actionInProgressState

    // Kotlin initializes properties in declaration order, so this must stay above subsite and
    // init, which both read it; a delegate not yet created would fail on access.
    val subsiteId: Int by SavedStateArgumentProvider(savedStateHandle)

    // Null until the subsite row is in the database (SubsiteLoadingFlow keeps loadingState true
    // meanwhile). subsiteData and tabs collect it eagerly, so the upstream stays active for the
    // whole view model scope despite WhileSubscribed.
    val subsite: StateFlow<DBSubsite?> = SubsiteLoadingFlow(subsiteFlowUseCase(subsiteId), this)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    val subsiteData = SubsiteViewDataFlow(subsite.filterNotNull(), this)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val tabs = SubsiteTabsFlow(subsite.filterNotNull(), this)
        .stateIn(viewModelScope, SharingStarted.Eagerly, listOf())

    // A cold flow without stateIn: each collector runs its own map, and the null value before the
    // first load maps to false.
    val isSubscribedFlow = subsite.map {
        it?.isSubscribed == true
    }

    // Snapshot of tabs; an empty list until the first successful load.
    val currentTabItems: List<SubsiteTabItem>
        get() = tabs.value

    // Takes the nullable subsite, unlike subsiteData and tabs, so it also receives the null value
    // seen before loading.
    val isAddPostButtonVisible = SubsiteWritingFlow(subsite)

    // True when a refresh the user asked for starts (the tabs reload), false once the subsite
    // row comes back from the database.
    val refreshing = actionInProgress

    // No replay and no extra buffer: emit suspends until current collectors take the value, and an
    // event sent while nothing collects is dropped.
    internal val _menuEvents = MutableSharedFlow<ContextualMenuData>()
    val contextualMenuFlow = _menuEvents.asSharedFlow()

    // Carries share links under the same delivery rules as the menu events.
    internal val textEvents = MutableSharedFlow<String>()
    val shareLinkFlow = textEvents.asSharedFlow()

    // Each badge navigation runs in its own coroutine in viewModelScope, so it is cancelled when
    // the view model is cleared; being declared above init, it is already set when attach receives
    // it.
    private val badgesCallback = object : BadgesDelegate.Callback {
        override fun onNavigation(navigation: BadgesDelegate.Navigation) {
            viewModelScope.launch {
                SubsiteBadgesNavigationAction(this@SubsiteViewModel, navigation)()
            }
        }
    }

    // Same pattern as the badges callback; the launched coroutine's own scope is passed to
    // SubsiteSnackbarBlock.run.
    private val subsiteBlockCallback = object : SubsiteBlockDelegate.Callback {
        override fun showSnackbar(snackbarData: SnackbarData) {
            viewModelScope.launch {
                SubsiteSnackbarBlock(this@SubsiteViewModel, snackbarData).run(this)
            }
        }
    }

    // Runs after every property above it, so the flows and both callbacks already exist when the
    // delegates are wired.
    init {
        openCover(subsiteId, viewModelScope)
        // attach is told whether this subsite is the signed-in user's own, as reported by
        // auth.isCurrentSubsite.
        attach(viewModelScope, badgesCallback, auth.isCurrentSubsite(subsiteId))
        // The block delegate takes the id as a Long, so the Int id is widened here.
        setupSubsiteBlock(subsiteId.toLong(), subsiteBlockCallback)
        // Runs last, after watching and delegate setup are in place. It passes false so the
        // first load shows the page skeleton rather than the refresh spinner.
        refreshData(hasUserRequestedRefresh = false)
    }

    internal fun triggerOpenAuthScreen() {
        viewModelScope.launch {
            openAuthScreenBody()
        }
    }

    // The flag is checked and set in the same coroutine before the action runs, so a second call
    // made while one is running returns at once instead of starting an overlapping change; the
    // flag drops to false after the action returns.
    fun changeSubscribeState(isSubscribed: Boolean) {
        viewModelScope.launch {
            if (actionInProgressState.value) {
                return@launch
            }
            actionInProgressState.emit(true)

            SubsiteChangeSubscribeStateAction(this@SubsiteViewModel, isSubscribed)()

            actionInProgressState.emit(false)
        }
    }

    fun onSubscribeClicked() {
        viewModelScope.launch {
            onSubscribeClickedBody()
        }
    }

    // Goes through the same guarded path as the header button, with false.
    fun onMenuUnsubscribeClicked() {
        changeSubscribeState(false)
    }

    fun onMenuShareClicked() {
        viewModelScope.launch {
            onMenuShareClickedBody()
        }
    }

    fun onMenuBlockClicked() {
        unblockSubsite()
    }

    internal fun unblock() {
        showBlockSubsiteSnackbar()
    }

    fun onMessageClicked() {
        viewModelScope.launch {
            onMessageClickedBody()
        }
    }

    fun onSubscribersClicked() {
        viewModelScope.launch {
            onSubscribersClickedBody()
        }
    }

    fun onSubscriptionsClicked() {
        viewModelScope.launch {
            onSubscriptionsClickedBody()
        }
    }

    fun onStatsSubsiteClicked() {
        viewModelScope.launch {
            onStatsSubsiteClickedBody()
        }
    }

    // Calls the imported extension directly rather than launching, so it runs synchronously on the
    // caller's thread; onGiftPlusClicked works the same way.
    fun onEditSubsiteClicked() {
        launchEditSubsite()
    }

    fun onGiftPlusClicked() {
        launchGiftPlus()
    }

    // Forwards the stored id to the BadgesDelegate overload that takes a String.
    fun onBadgeClicked() {
        badgeId?.let {
            onBadgeClicked(it)
        }
    }

    fun onAddPostClicked() {
        viewModelScope.launch {
            SubsiteAddPostClickAction(this@SubsiteViewModel)()
        }
    }

    fun onAchievementClicked(id: Long) {
        viewModelScope.launch {
            SubsiteAchievementClickAction(this@SubsiteViewModel, id)()
        }
    }

    fun onMoreAchievementsClicked() {
        viewModelScope.launch {
            onMoreAchievementsClickedBody()
        }
    }

    // Null entries from createSnackbarItems are removed before the snackbar is shown.
    fun onRatingClicked() {
        viewModelScope.launch {
            val snackbar = context.createSnackbarItems(
                Text.Resource(R.string.subsite_rating_banner_hint)
            )

            showSnackbar(snackbar.filterNotNull())
        }
    }

    fun onDonateClicked() {
        viewModelScope.launch {
            SubsiteDonateClickAction(this@SubsiteViewModel)()
        }
    }

    fun onDonationAmountSelected(donation: DonationAmountResult) {
        viewModelScope.launch {
            SubsiteDonationAmountSelectedAction(this@SubsiteViewModel, donation)()
        }
    }

    // Suspends rather than launching, so it runs in the caller's coroutine and the caller waits
    // until the failure snackbar action finishes.
    internal suspend fun onDonationAmountFailure() {
        SubsiteDonationFailureSnackbarAction(this)()
    }

    fun onRulesClicked() {
        viewModelScope.launch {
            onRulesClickedBody()
        }
    }

    // Sets the analytics referrer type to SUBSITE.
    fun updateReferrer() {
        analyticsManager.referrer.update(Referrer.Type.SUBSITE)
    }

    // Defaults to true, so refreshes started from the UI count as user-requested; init is the only
    // caller here that passes false.
    fun refreshData(hasUserRequestedRefresh: Boolean = true) {
        viewModelScope.launch {
            // Only a refresh the user asked for shows progress; the data itself reaches the UI
            // through the subsite flow.
            refreshDataBody(hasUserRequestedRefresh)
        }
    }
}

package ru.galnelio.osnova.mvvm.subsite

import dagger.hilt.android.lifecycle.HiltViewModel

import android.content.Context
import android.graphics.Point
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
import kotlinx.coroutines.launch
import ru.galnelio.core_common.delegate.navigation.NavigationEventBus
import ru.galnelio.core_common.delegate.snackbar.SnackbarDelegate
import ru.galnelio.core_common.view.snackbar.SnackbarData
import ru.galnelio.core_common.view.snackbar.items.SnackbarElement
import ru.galnelio.core_configuration.FlavorConfiguration
import ru.galnelio.domain_achievements.usecase.GetUserAchievementByIdsUseCase
import ru.galnelio.feature_analytics.AnalyticsManager
import ru.galnelio.feature_analytics.Referrer
import ru.galnelio.feature_analytics.delegate.ScreenHitDelegate
import ru.galnelio.feature_badges.delegate.BadgesDelegate
import ru.galnelio.feature_donation.mvvm.donationAmount.model.DonationAmountResult
import ru.galnelio.feature_subsite.view.SubsiteView
import ru.galnelio.osnova.Either
import ru.galnelio.osnova.R
import ru.galnelio.osnova.delegate.avatarCoverOpener.AvatarCoverOpenerDelegate
import ru.galnelio.osnova.delegate.subsiteBlock.SubsiteBlockDelegate
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.mvvm.subsite.provider.SubsiteMenuProvider
import ru.galnelio.osnova.mvvm.subsite.provider.SubsiteViewModelProvider
import ru.galnelio.osnova.mvvm.subsite.subsiteTabsAdapter.SubsiteTabItem
import ru.galnelio.osnova.provider.PostEditorNavDirectionsProvider
import ru.galnelio.osnova.usecase.subsite.CreateProfileDonationUseCase
import ru.galnelio.osnova.usecase.subsite.SubsiteFlowUseCase
import ru.galnelio.osnova.usecase.subsite.SubsiteSubscribeNewPostsUseCase
import ru.galnelio.osnova.usecase.subsite.SubsiteSubscribeUseCase
import ru.galnelio.osnova.usecase.subsite.UpdateDbSubsiteUseCase
import ru.galnelio.osnova.view.widget.menu.ContextualMenuData

@HiltViewModel
class SubsiteViewModel @Inject constructor(
    private val appContext: Context,
    savedStateHandle: SavedStateHandle,
    private val analyticsManager: AnalyticsManager,
    private val flavorConfiguration: FlavorConfiguration,
    private val subsiteMenuProvider: SubsiteMenuProvider,
    private val snackbarDelegate: SnackbarDelegate,
    private val auth: Auth,
    private val subsiteViewModelProvider: SubsiteViewModelProvider,
    private val subsiteSubscribeUseCase: SubsiteSubscribeUseCase,
    private val subsiteSubscribeNewPostsUseCase: SubsiteSubscribeNewPostsUseCase,
    private val avatarCoverOpenerDelegate: AvatarCoverOpenerDelegate,
    private val badgesDelegate: BadgesDelegate,
    private val subsiteFlowUseCase: SubsiteFlowUseCase,
    private val updateDbSubsiteUseCase: UpdateDbSubsiteUseCase,
    private val navigationEventBus: NavigationEventBus,
    private val postEditorNavDirectionsProvider: PostEditorNavDirectionsProvider,
    private val subsiteBlockDelegate: SubsiteBlockDelegate,
    private val createProfileDonationUseCase: CreateProfileDonationUseCase,
    private val screenTimeSpentDelegate: ScreenHitDelegate,
    private val getUserAchievementsUseCase: GetUserAchievementByIdsUseCase
) :
    ViewModel(),
    AvatarCoverOpenerDelegate by avatarCoverOpenerDelegate,
    BadgesDelegate by badgesDelegate,
    NavigationEventBus by navigationEventBus,
    SnackbarDelegate by snackbarDelegate,
    SubsiteBlockDelegate by subsiteBlockDelegate,
    ScreenHitDelegate by screenTimeSpentDelegate {

    // These ids are the values passed to analyticsManager.click, so renumbering them changes what
    // is reported.
    enum class SubsiteState(private val id: Int) {
        MESSAGE(0),
        SUBSCRIBE(1),
        TURN_ON_NOTIFICATIONS(2),
        TURN_OFF_NOTIFICATIONS(3),
        UNBLOCK(4),
        EDIT(5),
        DONATE(6),
        GIFT_PLUS(7),
        STATS(8);

        fun getId(): Int {
            return id
        }
    }

    private var isSubscribed = false

    private var badgeId: String? = null

    val tabIds = flavorConfiguration.tabIds

    private val loadingState = MutableStateFlow(true)
    val loading = loadingState.asStateFlow()

    private val actionInProgressState = MutableStateFlow(false)
    val actionInProgress = actionInProgressState.asStateFlow()

    val subsiteId: Int by savedStateHandle.argumentDelegate()

    // Only successful loads pass through; a failed load maps to null and is filtered out
    // downstream. subsiteData and tabItems collect it eagerly, so the upstream stays active for
    // the whole view model scope despite WhileSubscribed.
    private val subsite = subsiteFlowUseCase.observe(subsiteId)
        .map { either ->
            val dbSubsite = if (either is Either.Success) either.data else null
            dbSubsite?.also {
                // This field is written only here, as a side effect of the shared subsite flow,
                // and subsiteData and onSubscribeClicked read it. It keeps its previous value
                // while the flow emits null or an error.
                isSubscribed = it.is_subscribed == true
            }
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    val subsiteData = subsite.filterNotNull().map {
        // The rating is shown only to subscribers and only when the subsite allows it; otherwise
        // it is null.
        val rating = if (isSubscribed && it.shouldShowRating == true) it.rating_qualified else null

        SubsiteView.Data(
            image = it.image,
            name = it.name,
            description = it.description,
            isSubscribed = isSubscribed,
            shareInfo = ShareInfo(
                title = "${it.name} - Osnova",
                text = it.description,
                url = it.url
            ),
            rating = rating
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val tabItems = subsite.filterNotNull().map {
        val isOwner = it.id == auth.userId

        // Subsites and profiles resolve identity differently. On a subsite an owner counts as
        // OWNER only while subscribed, else AUTHOR. On a profile the owner is always OWNER.
        // Non-owners use the server identity when present.
        val menuItems = if (it.is_subsite == true) {
            val identity = if (isOwner) {
                if (it.is_subscribed == true) User.Identity.OWNER else User.Identity.AUTHOR
            } else {
                it.identity ?: if (it.is_subscribed == true) {
                    User.Identity.SUBSCRIBER
                } else {
                    User.Identity.NOT_SUBSCRIBED
                }
            }

            // The subsite must come with a non-null menu, and every kept item needs a non-null id
            // and name; otherwise this map throws inside the flow.
            it.menu!!.filter { item ->
                SubsiteTopicIdentityFilter(identity).apply(item) && SubsiteTopicVisibilityFilter().apply(item)
            }
        } else {
            val identity = if (isOwner) {
                User.Identity.OWNER
            } else {
                it.identity ?: User.Identity.SUBSCRIBER
            }

            it.menu!!.filter { item ->
                ProfileTopicIdentityFilter(identity).apply(item)
            }
        }

        menuItems.map { item ->
            SubsiteTabItem(
                id = item.id!!,
                name = item.name!!
            )
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, listOf())

    // A missing or failed subsite reads as not subscribed.
    val isSubscribedFlow = subsite.map {
        it?.is_subscribed == true
    }

    // Snapshot of tabItems; an empty list until the first successful load.
    val currentTabItems: List<SubsiteTabItem>
        get() = tabItems.value

    private val menuEvents = MutableSharedFlow<ContextualMenuData>()
    val menuEventsFlow = menuEvents.asSharedFlow()

    private val textEvents = MutableSharedFlow<String>()
    val textEventsFlow = textEvents.asSharedFlow()

    // Navigation runs in viewModelScope, so it is cancelled once the view model is cleared.
    private val badgesCallback = object : BadgesDelegate.Callback {
        override fun onNavigate(navigation: BadgesDelegate.Navigation) {
            viewModelScope.launch {
                navigation.navigate(this@SubsiteViewModel)
            }
        }
    }

    private val subsiteBlockCallback = object : SubsiteBlockDelegate.Callback {
        override fun showSnackbar(snackbarData: SnackbarData) {
            viewModelScope.launch {
                this@SubsiteViewModel.showSnackbarData(snackbarData)
            }
        }
    }

    init {
        watchSubsite(subsiteId, viewModelScope)
        // The last argument is true only when the signed-in user is viewing their own subsite.
        setupBadges(viewModelScope, badgesCallback, auth.userId == subsiteId)
        setupSubsiteBlock(subsiteId.toLong(), subsiteBlockCallback)
        // Runs last, after watching and delegate setup are in place. It passes false so the
        // initial load keeps loadingState at its starting value of true.
        refreshData(hasUserRequestedRefresh = false)
    }

    private fun openAuthScreen() {
        viewModelScope.launch {
            navigate(Navigation.OpenAuthScreen())
        }
    }

    private fun changeSubscribeState(isSubscribed: Boolean) {
        viewModelScope.launch {
            // Drops a second subscribe or unsubscribe while one is still running. The check and
            // the set run back to back in one coroutine.
            if (actionInProgressState.value) {
                return@launch
            }
            actionInProgressState.emit(true)

            val isSubscribedStateCorrect = subsiteSubscribeUseCase.isSubscribed(subsiteId)
            // When isSubscribed reports false, the change goes through subsiteSubscribeUseCase;
            // otherwise only the stored subscribe state is updated.
            if (!isSubscribedStateCorrect) {
                val data = subsiteSubscribeUseCase.subsiteSubscribeParams(this@SubsiteViewModel, subsiteId)
                subsiteSubscribeUseCase.invoke(data, isSubscribed)
            } else {
                updateDbSubsiteUseCase.updateSubscribeState(subsiteId, isSubscribed)
            }

            actionInProgressState.emit(false)
        }
    }

    fun onSubscribeClicked() {
        viewModelScope.launch {
            if (!auth.isAuthActive()) {
                analyticsManager.click(SubsiteState.SUBSCRIBE.getId())
                openAuthScreen()
                return@launch
            }

            // changeSubscribeState runs in its own coroutine and never writes isSubscribed, so the
            // check below still sees the state from before the click. The menu is emitted only
            // when that state was unsubscribed.
            changeSubscribeState(!isSubscribed)
            if (isSubscribed) {
                return@launch
            }

            // emit menu event only on subscribe
            menuEvents.emit(
                subsiteMenuProvider.onCreateSubscribeMenu(
                    context = this@SubsiteViewModel,
                    label = appContext.getString(R.string.subscribed),
                    subsiteId = subsiteId,
                    hasDonationBanner = true,
                    assets = null,
                    subsiteViewModelProvider = subsiteViewModelProvider
                )
            )
        }
    }

    fun onMenuUnsubscribeClicked() {
        changeSubscribeState(false)
    }

    fun onMenuShareClicked() {
        viewModelScope.launch {
            // SUBSCRIBE id 1 plus 1 gives 2, the same value as TURN_ON_NOTIFICATIONS.
            analyticsManager.click(SubsiteState.SUBSCRIBE.getId() + 1)
            textEvents.emit(subsiteData.value?.shareInfo?.url ?: "")
        }
    }

    fun onMenuComplaintClicked() {
        viewModelScope.launch {
            // SUBSCRIBE id 1 plus 2 gives 3, the same value as TURN_OFF_NOTIFICATIONS.
            analyticsManager.click(SubsiteState.SUBSCRIBE.getId() + 2)
            navigate(Navigation.OpenComplaintScreen(url = subsiteData.value?.shareInfo?.url))
        }
    }

    fun onMessageClicked() {
        viewModelScope.launch {
            if (!auth.isAuthActive()) {
                // The click is logged whether or not the user is signed in.
                analyticsManager.click(SubsiteState.MESSAGE.getId())
                openAuthScreen()
                return@launch
            }

            analyticsManager.click(SubsiteState.MESSAGE.getId())
            navigate(Navigation.OpenWriteMessageScreen(userId = subsiteId, closeCurrent = false))
        }
    }

    fun onSubscribersClicked() {
        viewModelScope.launch {
            analyticsManager.click(AnalyticsClicks.SUBSCRIBERS)
            navigate(Navigation.OpenSubscribersScreen(subsiteId = subsiteId))
        }
    }

    fun onSubscriptionsClicked() {
        viewModelScope.launch {
            analyticsManager.click(AnalyticsClicks.SUBSCRIPTIONS)
            navigate(Navigation.OpenSubscriptionsScreen(subsiteId = subsiteId))
        }
    }

    fun onStatsSubsiteClicked() {
        viewModelScope.launch {
            analyticsManager.click(SubsiteState.STATS.getId())
            navigate(Navigation.OpenSubsiteStatsScreen(subsiteId = subsiteId))
        }
    }

    fun onEditSubsiteClicked() {
        viewModelScope.launch {
            if (!auth.isAuthActive()) {
                analyticsManager.click(SubsiteState.EDIT.getId())
                openAuthScreen()
                return@launch
            }

            analyticsManager.click(SubsiteState.EDIT.getId())
            navigate(Navigation.OpenEditSubsiteScreen(subsiteId = subsiteId))
        }
    }

    fun onGiftPlusClicked() {
        viewModelScope.launch {
            analyticsManager.click(SubsiteState.GIFT_PLUS.getId())
            navigate(Navigation.OpenAmountScreen(id = subsiteId, donationType = DonationType.PLUSES))
        }
    }

    fun onGiftPlusSentSuccess() {
        viewModelScope.launch {
            showSnackbarData(
                SnackbarData(
                    elements = arrayListOf(
                        SnackbarElement.Text(
                            string = R.string.gift_plus_sent_success,
                            maxLines = 5
                        )
                    )
                )
            )
        }
    }

    fun onBadgeDismissed() {
        badgeId?.let {
            dismissBadge(it)
        }
    }

    fun onAddPostClicked() {
        viewModelScope.launch {
            if (!auth.isAuthActive()) {
                openAuthScreen()
                return@launch
            }

            navigate(
                postEditorNavDirectionsProvider.profileEditor(
                    profileId = subsiteId,
                    subsiteId = subsiteId
                )
            )
        }
    }

    fun onAchievementClicked(id: Long) {
        viewModelScope.launch {
            val achievements = getUserAchievementsUseCase(listOf(id))
            val achievement = achievements.firstOrNull()

            // If no achievement comes back for the id, the click does nothing.
            if (achievement != null) {
                navigate(
                    Navigation.OpenAchievementScreen(achievement = achievement)
                )
            }
        }
    }

    fun onMoreAchievementsClicked() {
        viewModelScope.launch {
            navigate(Navigation.OpenAllAchievementsScreen())
        }
    }

    fun onRatingClicked() {
        viewModelScope.launch {
            val snackbar = SnackbarData(
                elements = arrayListOf(
                    SnackbarElement.Text(
                        string = R.string.subsite_rating_banner_hint,
                        maxLines = 5
                    )
                ),
            )

            showSnackbarData(snackbar)
        }
    }

    fun onMenuClick(point: Point) {
        viewModelScope.launch {
            analyticsManager.click(AnalyticsClicks.MENU)
            menuEvents.emit(
                subsiteMenuProvider.onCreateMenu(
                    context = this@SubsiteViewModel,
                    label = ContextualMenuIcon.MORE_VERTICAL,
                    point = point,
                    subsiteId = subsiteId,
                    hasDonationBanner = true,
                    assets = null,
                    subsiteViewModelProvider = subsiteViewModelProvider
                ),
            )
        }
    }

    fun onDonateClicked() {
        viewModelScope.launch {
            if (!auth.isAuthActive()) {
                analyticsManager.click(SubsiteState.DONATE.getId())
                openAuthScreen()
                return@launch
            }

            analyticsManager.click(SubsiteState.DONATE.getId())
            navigate(
                Navigation.OpenAmountScreen(
                    id = subsiteId,
                    donationType = DonationType.COLLECTIVE
                )
            )
        }
    }

    fun onDonationAmountSelected(donation: DonationAmountResult) {
        viewModelScope.launch {
            createProfileDonationUseCase(donation)
        }
    }

    fun onRulesClicked() {
        viewModelScope.launch {
            navigate(Navigation.OpenSubsiteRulesScreen(subsiteUrl = subsiteData.value?.shareInfo?.url))
        }
    }

    fun updateReferrer() {
        analyticsManager.referrer.update(Referrer.Type.SUBSITE)
    }

    fun refreshData(hasUserRequestedRefresh: Boolean = true) {
        viewModelScope.launch {
            // the initial load keeps the loading state that was set on creation
            if (hasUserRequestedRefresh) {
                loadingState.emit(true)
            }
            updateDbSubsiteUseCase(subsiteId)
            // Loading ends after updateDbSubsiteUseCase returns, whatever it fetched. The data
            // itself reaches the UI through the subsite flow.
            loadingState.emit(false)
        }
    }
}

/*
 * Backs the profile "more" screen: it turns the signed-in account state and the donation status
 * into the list of menu rows, and turns row taps into navigation targets, in-app links or external
 * donation links. The row list comes from combining the account flow with a donation-status state
 * flow, so a change to either rebuilds the whole list through buildItems. Tappable rows are given
 * one shared click listener that maps the row key back to an enum constant and emits onto one of
 * three shared flows the screen collects. Donation status starts from stored preferences and is
 * refreshed from the use case when the signed-in account id changes or a registration request
 * succeeds.
 */
package ru.galnelio.osnova.mvvm.model.profile

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections

import dagger.hilt.android.qualifiers.ApplicationContext
import ru.galnelio.osnova.modules.auth.AuthImpl

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import ru.galnelio.core_common.delegate.snackbar.SnackbarDelegate
import ru.galnelio.core_common.view.snackbar.ktx.createSnackbarItems
import ru.galnelio.core_configuration.FlavorConfiguration
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_utils.color.ktx.asColor
import ru.galnelio.core_utils.link.Links
import ru.galnelio.core_utils.text.textOf
import ru.galnelio.core_utils.text.textRes
import ru.galnelio.domain_donation.model.DonationStatusModel
import ru.galnelio.domain_donation.usecase.UpdateDonationStatusUseCase
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.feature_analytics.delegate.ScreenHitDelegate
import ru.galnelio.feature_badges.delegate.BadgesDelegate
import ru.galnelio.feature_badges.delegate.ktx.getAssetUrl
import ru.galnelio.feature_badges.memoryCache.BadgeAssetMemoryCache
import ru.galnelio.feature_storage_preferences.PreferenceStorage
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.R
import ru.galnelio.osnova.theme.R as ThemeR
import ru.galnelio.osnova.db.entities.DBSubsite
import ru.galnelio.osnova.delegate.registerDonation.RegisterDonationDelegate
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.modules.music.MusicConnection
import ru.galnelio.osnova.mvvm.auth.screens.startAuth.SignInSignUpFragment
import ru.galnelio.osnova.mvvm.fragment.bookmarks.container.model.BookmarksContainerParam
import ru.galnelio.osnova.usecase.donation.SubmitDonationRegistrationUseCase
import ru.galnelio.osnova.view.listitem.SpaceListItem
import ru.galnelio.osnova.view.listitem.entity.EntityListener
import ru.galnelio.osnova.view.listitem.entity.TextImageEntityListItem
import ru.galnelio.osnova.view.listitem.entity.TitleTextEntityListItem
import ru.galnelio.feature_achievements.model.AchievementsFragmentParam

/**
 * Construction requires the injected Auth to be an AuthImpl: several properties cast it to reach
 * subsiteState, and any other implementation throws ClassCastException while the model is being
 * created. Unqualified calls not defined in this class, such as attach, onBadgeClicked,
 * showSnackbar and handleDonationRegistration, resolve through Kotlin interface delegation to the
 * delegate objects passed to the constructor.
 */
@HiltViewModel
class ProfileMoreModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val flavorConfiguration: FlavorConfiguration,
    private val musicConnection: MusicConnection,
    private val badgeAssetMemoryCache: BadgeAssetMemoryCache,
    private val profileSubscriptionSectionProvider: ProfileSubscriptionSectionProvider,
    private val submitDonationRegistrationUseCase: SubmitDonationRegistrationUseCase,
    private val updateDonationStatusUseCase: UpdateDonationStatusUseCase,
    private val storage: PreferenceStorage,
    private val auth: Auth,
    badgesDelegate: BadgesDelegate,
    snackbarDelegate: SnackbarDelegate,
    private val dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>,
    registerDonationDelegate: RegisterDonationDelegate,
    screenHitDelegate: ScreenHitDelegate
) : ViewModel(),
    BadgesDelegate by badgesDelegate,
    SnackbarDelegate by snackbarDelegate,
    ScreenHitDelegate by screenHitDelegate,
    RegisterDonationDelegate by registerDonationDelegate {

    //region *** Badges section ***
    private val badgesDelegateCallback = object : BadgesDelegate.Callback {
        // Maps badge-delegate navigation requests to screens. Plus and Pro become destination ids
        // on screenEvents, and any other Navigation subtype returns from the coroutine without
        // emitting anything.
        override fun onNavigation(navigation: BadgesDelegate.Navigation) {
            viewModelScope.launch {
                val navData = when (navigation) {
                    is BadgesDelegate.Navigation.Plus -> ScreenData(destinationId = R.id.plusFragment)
                    is BadgesDelegate.Navigation.Pro -> ScreenData(destinationId = R.id.proFragment)
                    else -> return@launch
                }
                // Runs inside viewModelScope, so an emit that is still suspended is cancelled when
                // the model is cleared.
                screenEvents.emit(navData)
            }
        }
    }
    //endregion

    /**
     * Определяет какой пункт настроек был нажат
     */
    private enum class ProfileSubsitesEntities {
        /**
         * Each constant's name doubles as the string key stored in a row and passed back to
         * onEntityClick, so renaming a constant changes both sides together. PLUS and PRO equal
         * the values of PLUS_ENTITY_TAG and PRO_ENTITY_TAG, so a key carrying either tag resolves
         * to those constants.
         */
        DRAFTS,
        CHANGE_BADGE,
        BOOKMARKS,
        BLOCK_AND_HIDE,
        DONATIONS,
        ACHIEVEMENTS,
        PLUS,
        PRO,
        RULES,
        ADS,
        ABOUT,
        AUTH_ACCOUNT,
        AUTH,
        SETTINGS_ACCOUNT,
        FEEDS_AND_COMMENTS,
        DESIGN,
        NOTIFICATIONS,
        CACHE,
        SPECIAL_ABILITIES
    }

    //region *** ListItem management ***
    private val screenEvents = MutableSharedFlow<ScreenData>()
    /**
     * These flows are created with no replay and no extra buffer. An event emitted while the
     * screen has no collector is lost rather than delivered later, and emit suspends until the
     * current collectors have received it.
     */
    private val sharedScreenEvents: SharedFlow<ScreenData> = screenEvents
    /**
     * Fed only by the RULES and ADS rows, with URLs built from the flavour's domain.
     */
    private val linkEvents = MutableSharedFlow<String>()
    private val sharedLinkEvents: SharedFlow<String> = linkEvents

    // Ссылки раздела донатов
    private val subsiteEvents = MutableSharedFlow<String>()
    /**
     * Fed only when a tapped donations row finds the stored donation flag confirmed. asSharedFlow
     * wraps the flow, so collectors get a read-only view of it.
     */
    private val sharedSubsiteEvents: SharedFlow<String> = subsiteEvents.asSharedFlow()

    /**
     * Starts from the stored donation values, so the first list build can already show a saved
     * balance; updateDonationStatusIfAvailable replaces it later. It is declared above init so
     * that it exists when the collector started by setupObservers first writes to it.
     */
    private val donationStatus = MutableStateFlow(createDonationStatus())

    // Данные аккаунта
    data class AccountData(val subsite: DBSubsite?, val badgePath: String?)

    /**
     * This is a cold flow: each collector runs its own map over subsiteState and looks up the
     * badge URL on every emission. A signed-out state (null subsite) gives AccountData(null,
     * null).
     */
    val accountData: Flow<AccountData> =
        (auth as AuthImpl).subsiteState.map {
            // badgePath stays null when the subsite has no badgeId; otherwise whatever getAssetUrl
            // returns from the memory cache is passed through unchanged.
            val badgePath = it?.badgeId?.let { badgeId ->
                badgeAssetMemoryCache.getAssetUrl(badgeId)
            }
            AccountData(it, badgePath)
        }

    // Список вьюшек профиля
    private val _preferenceItems = combine(
        (auth as AuthImpl).subsiteState,
        donationStatus
    ) { subsite, donations ->
        buildItems(
            isAuthorized = subsite != null,
            isCompanyAccount = subsite?.isUnverifiedBlogForCompanyWithoutPro ?: false,
            isBadgeChangingAvailable = isBadgeChangingAvailable(),
            donationBalance = if (donations.isConfirmed) donations.balance else null
        )
    }

    // Музыка играет или нет
    private val musicPlaying = musicConnection.isPlayingFlow

    /**
     * Rows built in buildItems, addAuthorizedItems and addGuestItems receive this listener, and
     * the subscription provider receives it as well.
     */
    private val entityListener = object : EntityListener {
        override fun onEntityClick(entityKey: String) {
            // Each tap launches its own coroutine on Dispatchers.Main, so the emits below run on
            // the main thread. Two quick taps produce two separate events.
            viewModelScope.launch(Dispatchers.Main) {
                // find compares names instead of calling valueOf, so an unknown key yields null
                // and falls into the no-op branch instead of throwing IllegalArgumentException.
                // For example, the key "CACHE" opens the cache screen, while "cache" matches
                // nothing.
                when (ProfileSubsitesEntities.values().find { it.name == entityKey }) {
                    ProfileSubsitesEntities.NOTIFICATIONS -> {
                        screenEvents.emit(ScreenData(destinationId = R.id.notificationsFragment))
                    }
                    ProfileSubsitesEntities.DESIGN -> {
                        screenEvents.emit(ScreenData(destinationId = R.id.designFragment))
                    }
                    ProfileSubsitesEntities.CACHE -> {
                        screenEvents.emit(ScreenData(destinationId = R.id.cacheFragment))
                    }
                    ProfileSubsitesEntities.FEEDS_AND_COMMENTS -> {
                        screenEvents.emit(ScreenData(destinationId = R.id.feedsAndCommentsFragment))
                    }
                    ProfileSubsitesEntities.RULES -> {
                        linkEvents.emit(
                            Links.rulesUrl(flavorConfiguration.domain())
                        )
                    }
                    ProfileSubsitesEntities.ADS -> {
                        linkEvents.emit(
                            Links.adsUrl(flavorConfiguration.domain())
                        )
                    }
                    ProfileSubsitesEntities.ABOUT -> {
                        screenEvents.emit(ScreenData(destinationId = R.id.aboutFragment))
                    }
                    ProfileSubsitesEntities.PLUS -> {
                        screenEvents.emit(ScreenData(destinationId = R.id.plusFragment))
                    }
                    // Does nothing when the user is signed out or the current subsite has no
                    // badgeId; otherwise the badge id goes to the badges delegate.
                    ProfileSubsitesEntities.CHANGE_BADGE -> {
                        auth.currentSubsite()?.badgeId?.let { badgeId ->
                            onBadgeClicked(badgeId)
                        }
                    }
                    ProfileSubsitesEntities.PRO -> {
                        screenEvents.emit(ScreenData(destinationId = R.id.proFragment))
                    }
                    ProfileSubsitesEntities.SETTINGS_ACCOUNT -> {
                        screenEvents.emit(ScreenData(destinationId = R.id.settingsAccountFragment))
                    }
                    ProfileSubsitesEntities.BLOCK_AND_HIDE -> {
                        screenEvents.emit(ScreenData(destinationId = R.id.blockAndHideFragment))
                    }
                    // The choice is made from the stored confirmation flag, not from
                    // donationStatus; see proceedWithDonationAvailability.
                    ProfileSubsitesEntities.DONATIONS -> {
                        proceedWithDonationAvailability()
                    }
                    ProfileSubsitesEntities.AUTH -> {
                        screenEvents.emit(
                            ScreenData(
                                directions = GraphsDirections.auth(
                                    authType = SignInSignUpFragment.AuthType.SignIn
                                )
                            )
                        )
                    }
                    // addGuestItems passes no listener to the account title row. The constant is
                    // listed here so that the when covers every constant.
                    ProfileSubsitesEntities.AUTH_ACCOUNT -> { /* no op */ }
                    ProfileSubsitesEntities.DRAFTS -> {
                        screenEvents.emit(ScreenData(destinationId = R.id.draftsFragment))
                    }
                    ProfileSubsitesEntities.BOOKMARKS -> {
                        screenEvents.emit(ScreenData(
                            directions = GraphsDirections.bookmarks(BookmarksContainerParam())
                        ))
                    }
                    ProfileSubsitesEntities.SPECIAL_ABILITIES -> {
                        screenEvents.emit(ScreenData(destinationId = R.id.specialAbilitiesFragment))
                    }
                    // For a guest, subsiteId is null, so the achievements list opens with userId
                    // null. When signed in, the id is widened to Long.
                    ProfileSubsitesEntities.ACHIEVEMENTS -> {
                        screenEvents.emit(ScreenData(
                            directions = GraphsDirections.achievements(
                                AchievementsFragmentParam.List(
                                    userId = auth.subsiteId?.toLong()
                                )
                            )
                        ))
                    }
                    // Reached for any key that names no constant.
                    null -> { /* no op */ }
                }
            }
        }
    }

    // Данные экрана
    data class ScreenData(val destinationId: Int? = null, val directions: NavDirections? = null)

    /**
     * Kotlin runs property initializers and init blocks in textual order, so this block must stay
     * below the flows and listeners it uses. If it were moved above them, the launched collector
     * could touch donationStatus or the callback before they are initialized.
     */
    init {
        /**
         * Registers badgesDelegateCallback with the badges delegate, so that Plus and Pro
         * navigation requests from it reach screenEvents.
         */
        attach(viewModelScope, badgesDelegateCallback, true)
        setupObservers()
    }
    //endregion

    //region *** Public API ***
    // Отслеживаемые ссылки: страницы сайта открываются в приложении
    val mainLinks: SharedFlow<String> get() = sharedLinkEvents

    // Отслеживаемые переходы на экранах
    val screenData: SharedFlow<ScreenData> get() = sharedScreenEvents

    // Ссылки раздела донатов открываются во внешнем браузере
    val externalLinks: SharedFlow<String> get() = sharedSubsiteEvents

    // Отслеживаемые изменения списка вьюшек профиля
    val items: Flow<List<ListItem>> get() = _preferenceItems

    /**
     * This is passed through from MusicConnection unchanged. While music plays, the mini player
     * sits above the list, so the list takes the bottom insets.
     */
    val bottomInsets: StateFlow<Boolean> get() = musicPlaying

    /**
     * Shows the confirmation snackbar first and then submits the registration, so the snackbar
     * appears before the request's outcome is known. Only a successful submit refreshes
     * donationStatus, which in turn rebuilds the list.
     */
    fun requestDonationApproval() {
        viewModelScope.launch(Dispatchers.Main) {
            // filterNotNull drops any null entries produced by createSnackbarItems before the list
            // reaches showSnackbar.
            val snackbarElements = context.createSnackbarItems(
                textRes(R.string.donation_registration_confirmed),
                R.drawable.ic_donations
            ).filterNotNull()
            showSnackbar(snackbarElements)

            // Отправляем заявку на регистрацию доната, и обновляем статус
            submitDonationRegistrationUseCase(Unit).onSuccess {
                // If the submit fails, nothing is refreshed and the list keeps its current
                // balance.
                updateDonationStatusIfAvailable()
            }
        }
    }

    /**
     * When signed out (subsiteId is null), nothing is emitted; otherwise the subsite screen opens
     * for the current account id.
     */
    fun onAccountClick() {
        viewModelScope.launch {
            auth.subsiteId?.let {
                screenEvents.emit(ScreenData(directions = GraphsDirections.subsite(it)))
            }
        }
    }
    //endregion

    //region *** Private logic ***
    private fun proceedWithDonationAvailability() {
        viewModelScope.launch {
            // Reads the stored flag directly instead of donationStatus, so the branch follows
            // storage even when the in-memory status has not been refreshed yet. If the flag is
            // confirmed, the donations URL goes to externalLinks; otherwise the registration
            // delegate takes over.
            if (storage.isDonationConfirmed) {
                subsiteEvents.emit(Links.donationsUrl())
            } else {
                handleDonationRegistration()
            }
        }
    }

    /**
     * Refreshes donation status whenever the account id changes. Because of distinctUntilChangedBy
     * on the id, signing in, signing out and switching accounts each trigger a refresh, while
     * changes to other fields of the same subsite, or repeated nulls, do not. The first value the
     * flow delivers also passes through and triggers one refresh.
     */
    private fun setupObservers() {
        viewModelScope.launch {
            launch {
                (auth as AuthImpl).subsiteState
                    .distinctUntilChangedBy { it?.id }
                    .collect {
                        updateDonationStatusIfAvailable()
                    }
            }
        }
    }

    /**
     * The signed-in check uses auth.isAuthorized() at call time. When signed in, it launches the
     * use case and replaces donationStatus only on success, so a failed request leaves the
     * previous status in place. When signed out, it resets the status from storage straight away;
     * the list then shows a balance only if the stored flag is confirmed.
     */
    private fun updateDonationStatusIfAvailable() {
        if (auth.isAuthorized()) {
            viewModelScope.launch {
                updateDonationStatusUseCase(Unit).onSuccess { status ->
                    donationStatus.value = status
                }
            }
        } else {
            donationStatus.value = createDonationStatus()
        }
    }

    // Список вьюшек профиля
    private fun buildItems(
        isAuthorized: Boolean,
        isCompanyAccount: Boolean,
        isBadgeChangingAvailable: Boolean,
        donationBalance: Int?
    ): List<ListItem> {
        // Выбор раздела в зависимости от авторизации
        val items = mutableListOf<ListItem>()

        // Called from the combine in _preferenceItems, so each emission of subsiteState or
        // donationStatus rebuilds the full list from scratch. A guest list holds 14 fixed rows
        // plus the provider's guest rows; a signed-in list holds 17 fixed rows, or 19 with badge
        // changing, plus the provider's rows.
        if (isAuthorized) {
            addAuthorizedItems(items, isCompanyAccount, isBadgeChangingAvailable, donationBalance)
        } else {
            addGuestItems(items)
        }

        // Настройки
        if (isAuthorized) {
            // Settings, block-and-hide and notifications appear only when signed in. Feeds, design
            // and cache are built for everyone, placed so that a signed-in order reads settings,
            // feeds, block, design, notifications, cache.
            items.add(
                TextImageEntityListItem(
                    TextImageEntityListItem.Data(
                        ProfileSubsitesEntities.SETTINGS_ACCOUNT.name,
                        ThemeR.drawable.ic_settings,
                        titleRes = R.string.profile_account_settings,
                        listener = entityListener
                    )
                )
            )
        }

        items.add(
            TextImageEntityListItem(
                TextImageEntityListItem.Data(
                    ProfileSubsitesEntities.FEEDS_AND_COMMENTS.name,
                    ThemeR.drawable.ic_feeds,
                    titleRes = R.string.profile_feeds_and_comments,
                    listener = entityListener
                )
            )
        )

        if (isAuthorized) {
            items.add(
                TextImageEntityListItem(
                    TextImageEntityListItem.Data(
                        ProfileSubsitesEntities.BLOCK_AND_HIDE.name,
                        R.drawable.ic_block,
                        titleRes = R.string.profile_block_and_hide,
                        listener = entityListener
                    )
                )
            )
        }

        items.add(
            TextImageEntityListItem(
                TextImageEntityListItem.Data(
                    ProfileSubsitesEntities.DESIGN.name,
                    ThemeR.drawable.ic_design,
                    titleRes = R.string.profile_design,
                    listener = entityListener
                )
            )
        )

        if (isAuthorized) {
            items.add(
                TextImageEntityListItem(
                    TextImageEntityListItem.Data(
                        ProfileSubsitesEntities.NOTIFICATIONS.name,
                        ThemeR.drawable.ic_notifications,
                        titleRes = R.string.profile_notifications,
                        listener = entityListener
                    )
                )
            )
        }

        items.add(
            TextImageEntityListItem(
                TextImageEntityListItem.Data(
                    ProfileSubsitesEntities.CACHE.name,
                    ThemeR.drawable.ic_cache,
                    titleRes = R.string.profile_cache,
                    listener = entityListener
                )
            )
        )

        // Отступ
        items.add(SpaceListItem(SpaceListItem.Data(size = 16)))

        // Правила, реклама, о приложении
        items.add(
            TextImageEntityListItem(
                TextImageEntityListItem.Data(
                    ProfileSubsitesEntities.RULES.name,
                    ThemeR.drawable.ic_rules,
                    titleRes = R.string.profile_rules,
                    listener = entityListener
                )
            )
        )
        items.add(
            TextImageEntityListItem(
                TextImageEntityListItem.Data(
                    ProfileSubsitesEntities.ADS.name,
                    ThemeR.drawable.ic_ads,
                    titleRes = R.string.profile_ads,
                    listener = entityListener
                )
            )
        )
        items.add(
            TextImageEntityListItem(
                TextImageEntityListItem.Data(
                    ProfileSubsitesEntities.ABOUT.name,
                    ThemeR.drawable.ic_about,
                    titleRes = R.string.profile_about,
                    listener = entityListener
                )
            )
        )
        // The list is built fresh on every call and is never mutated after it is returned.
        return items
    }

    private fun addAuthorizedItems(
        items: MutableList<ListItem>,
        isCompanyAccount: Boolean,
        isBadgeChangingAvailable: Boolean,
        donationBalance: Int?
    ) {
        // Отступ
        items.add(SpaceListItem(SpaceListItem.Data(size = 8)))

        // Пользователь авторизовался
        if (isBadgeChangingAvailable) {
            // isBadgeChangingAvailable is evaluated from auth.currentSubsite() when the list is
            // built, not from the subsite value that combine passed in. It therefore reflects
            // whatever that call returns at that moment.
            items.add(
                TextImageEntityListItem(
                    TextImageEntityListItem.Data(
                        ProfileSubsitesEntities.CHANGE_BADGE.name,
                        ThemeR.drawable.ic_badge,
                        titleRes = R.string.profile_change_badge,
                        listener = entityListener
                    )
                )
            )

            // Отступ
            items.add(SpaceListItem(SpaceListItem.Data(size = 16)))
        }

        // Закладки
        items.add(
            TextImageEntityListItem(
                TextImageEntityListItem.Data(
                    ProfileSubsitesEntities.BOOKMARKS.name,
                    ThemeR.drawable.ic_bookmarks,
                    titleRes = R.string.profile_bookmarks,
                    listener = entityListener
                )
            )
        )

        // Черновики
        items.add(
            TextImageEntityListItem(
                TextImageEntityListItem.Data(
                    ProfileSubsitesEntities.DRAFTS.name,
                    ThemeR.drawable.ic_drafts,
                    titleRes = R.string.profile_drafts,
                    listener = entityListener
                )
            )
        )

        // Донаты
        items.add(
            TextImageEntityListItem(
                TextImageEntityListItem.Data(
                    ProfileSubsitesEntities.DONATIONS.name,
                    R.drawable.ic_donations,
                    titleRes = R.string.profile_donations,
                    additionalText = donationBalance?.let { textOf("$it \u20BD") },
                    listener = entityListener
                )
            )
        )

        // Достижения
        items.add(
            TextImageEntityListItem(
                TextImageEntityListItem.Data(
                    ProfileSubsitesEntities.ACHIEVEMENTS.name,
                    ThemeR.drawable.ic_achievements,
                    titleRes = R.string.profile_achievements,
                    listener = entityListener
                )
            )
        )

        // Отступ
        items.add(SpaceListItem(SpaceListItem.Data(size = 16)))

        // Открываем подразделы для подписки
        items.addAll(

            profileSubscriptionSectionProvider.authorizedItems(
                isCompanyAccount = isCompanyAccount,
                plusTag = PLUS_ENTITY_TAG,
                proTag = PRO_ENTITY_TAG,
                listener = entityListener
            )
        )

        // Отступ
        items.add(SpaceListItem(SpaceListItem.Data(size = 16)))
    }

    /**
     * The guest section contains an account title row with no listener, a sign-in row in the
     * accent colour, achievements, and then the provider's guest subscription rows, separated by
     * spacers. The colour is fixed into the item data, so a palette change appears only on the
     * next rebuild, which happens when subsiteState or donationStatus emits.
     */
    private fun addGuestItems(items: MutableList<ListItem>) {
        // Гость
        items.add(
            TitleTextEntityListItem(
                TitleTextEntityListItem.Data(
                    ProfileSubsitesEntities.AUTH_ACCOUNT.name,
                    R.string.profile_account
                )
            )
        )

        // Отступ
        items.add(SpaceListItem(SpaceListItem.Data(size = 8)))

        // Войти
        val buttonColor = dynamicColors.getPrototype()
        // The sign-in row takes its colours from the dynamic palette current at build time: accent
        // for the title and the icon.
        items.add(
            TextImageEntityListItem(
                TextImageEntityListItem.Data(
                    ProfileSubsitesEntities.AUTH.name,
                    ThemeR.drawable.ic_sign_in,
                    titleTextColor = buttonColor.accent.asColor(),
                    imageTint = buttonColor.accent.asColor(),
                    titleRes = R.string.profile_sign_in,
                    listener = entityListener
                )
            )
        )

        // Отступ
        items.add(SpaceListItem(SpaceListItem.Data(size = 16)))

        // Достижения
        items.add(
            TextImageEntityListItem(
                TextImageEntityListItem.Data(
                    ProfileSubsitesEntities.ACHIEVEMENTS.name,
                    ThemeR.drawable.ic_achievements,
                    titleRes = R.string.profile_achievements,
                    listener = entityListener
                )
            )
        )

        // Отступ
        items.add(SpaceListItem(SpaceListItem.Data(size = 16)))

        // Активируем подписки
        items.addAll(
            profileSubscriptionSectionProvider.guestItems(
                PLUS_ENTITY_TAG,
                PRO_ENTITY_TAG,
                entityListener
            )
        )

        // Отступ
        items.add(SpaceListItem(SpaceListItem.Data(size = 16)))
    }

    /**
     * Used both as the initial donationStatus and as the reset value after sign-out. The arguments
     * go in the order phone number, confirmed flag, amount.
     */
    private fun createDonationStatus(): DonationStatusModel {
        // The last status saved by UpdateDonationStatusUseCase.
        return DonationStatusModel(
            storage.donationPhoneNumber,
            storage.isDonationConfirmed,
            storage.donationAmount
        )
    }

    // Проверяет доступность смены значка
    private fun isBadgeChangingAvailable(): Boolean {
        // Badge changing requires a current subsite that is explicitly unverified. With no
        // subsite, the comparison null == false gives false.
        return auth.currentSubsite()?.isVerified == false
    }
    //endregion

    companion object {
        // Keys
        private const val PLUS_ENTITY_TAG = "PLUS"
        /**
         * Both tags are passed to the subscription provider for the Plus and Pro rows. Their
         * values equal the enum names PLUS and PRO, so a key carrying either string resolves to
         * those branches in onEntityClick.
         */
        private const val PRO_ENTITY_TAG = "PRO"
    }
}

package ru.galnelio.osnova.mvvm.model.homechild

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import ru.galnelio.core_common.delegate.navigation.NavigationEventBus
import ru.galnelio.core_configuration.FlavorConfiguration
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.feature_analytics.AnalyticsManager
import ru.galnelio.feature_analytics.delegate.ScreenHitDelegate
import ru.galnelio.feature_avatar.provider.AvatarProvider
import ru.galnelio.feature_badges.delegate.BadgesDelegate
import ru.galnelio.feature_badges.memoryCache.BadgeAssetMemoryCache
import ru.galnelio.feature_cache.cacheClearedEventBus.ObserveCacheClearedUseCase
import ru.galnelio.feature_post.view.PostPlayerControls
import ru.galnelio.feature_promo.Booster
import ru.galnelio.feature_reaction.delegate.ReactionDelegate
import ru.galnelio.feature_storage_preferences.PreferenceStorage
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.delegate.donation.DonationDelegate
import ru.galnelio.osnova.delegate.donation.DonationDelegateImpl
import ru.galnelio.osnova.delegate.postActions.PostActionsDelegate
import ru.galnelio.osnova.delegate.postActions.PostActionsDelegateImpl
import ru.galnelio.osnova.delegate.postHide.PostHideDelegate
import ru.galnelio.osnova.delegate.postHide.PostHideDelegateImpl
import ru.galnelio.osnova.delegate.postShareMenu.PostShareMenuDelegate
import ru.galnelio.osnova.delegate.postShareMenu.PostShareMenuDelegateImpl
import ru.galnelio.osnova.delegate.promo.PromoDelegate
import ru.galnelio.osnova.delegate.promo.PromoDelegateImpl
import ru.galnelio.osnova.delegate.subscribeActions.SubscribeActionsDelegate
import ru.galnelio.osnova.delegate.subscribeActions.SubscribeActionsDelegateImpl
import ru.galnelio.osnova.di.impl.reaction.ReactionDelegateImpl
import ru.galnelio.osnova.loader.Loader
import ru.galnelio.osnova.loader.LoaderConfig
import ru.galnelio.osnova.loader.LoaderRepositorySource
import ru.galnelio.osnova.models.TimelineSettings
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.modules.entries.EntryObject
import ru.galnelio.osnova.modules.entries.PostMenuItemsProvider
import ru.galnelio.osnova.modules.reaction.provider.ReactionUiMapper
import ru.galnelio.osnova.mvvm.fragment.userReactions.delegate.UserReactionsNavigatorDelegate
import ru.galnelio.osnova.mvvm.fragment.userReactions.delegate.UserReactionsNavigatorDelegateImpl
import ru.galnelio.osnova.provider.EditorialNoteProvider
import ru.galnelio.osnova.provider.MediaOptionsNavDirectionsProvider
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.sdk.enums.FeedType
import ru.galnelio.osnova.sdk.enums.TimelineSorting
import ru.galnelio.osnova.storage.EntriesRepo
import ru.galnelio.osnova.storage.PagingRemoteKeyRepo
import ru.galnelio.osnova.usecase.auth.GetTimelineOrThrowUseCase
import ru.galnelio.osnova.usecase.entry.EntryUseCase
import ru.galnelio.osnova.usecase.quiz.QuizLoadUseCase
import ru.galnelio.osnova.usecase.quiz.QuizVoteUseCase
import ru.galnelio.osnova.user.UserUseCaseImpl
import ru.galnelio.osnova.util.NetworkManager
import ru.galnelio.osnova.view.widget.blocks.providers.CodeBlockHelper

/**
 * Implements each delegate interface by forwarding to its injected implementation. Callbacks that
 * point back to this model are attached in init.
 */
class HomeChildModel @AssistedInject constructor(
    context: Context,
    @Assisted args: Bundle,
    timelineLoaderFactory: TimelineLoader.Factory,
    private val entriesFeedSource: EntriesFeedSource.Factory,
    private val networkManager: NetworkManager,
    private val entriesRepo: EntriesRepo,
    private val pagingRemoteKeyRepo: PagingRemoteKeyRepo,
    private val userUseCase: UserUseCaseImpl,
    private val quizLoadUseCase: QuizLoadUseCase,
    private val quizVoteUseCase: QuizVoteUseCase,
    private val entryUseCase: EntryUseCase,
    private val postMenuItemsProvider: PostMenuItemsProvider,
    private val getTimelineOrThrowUseCase: GetTimelineOrThrowUseCase,
    private val codeBlockHelper: CodeBlockHelper,
    private val auth: Auth,
    private val api: API,
    private val json: Json,
    private val preferenceStorage: PreferenceStorage,
    private val analyticsManager: AnalyticsManager,
    editorialNoteProvider: EditorialNoteProvider,
    badgeAssetMemoryCache: BadgeAssetMemoryCache,
    reactionUiMapper: ReactionUiMapper,
    postPlayerControls: PostPlayerControls,
    avatarProvider: AvatarProvider,
    private val flavorConfiguration: FlavorConfiguration,
    dynamicColors: DynamicResources,
    private val postActionsDelegate: PostActionsDelegateImpl,
    private val postHideDelegate: PostHideDelegateImpl,
    private val badgesDelegate: BadgesDelegate,
    private val reactionDelegate: ReactionDelegateImpl,
    private val navigationEventBus: NavigationEventBus,
    observeCacheClearedUseCase: ObserveCacheClearedUseCase,
    private val postShareMenuDelegate: PostShareMenuDelegateImpl,
    booster: Booster,
    private val promoDelegate: PromoDelegateImpl,
    private val subscribeActionsDelegate: SubscribeActionsDelegateImpl,
    private val userReactionsNavigatorDelegate: UserReactionsNavigatorDelegateImpl,
    private val donationDelegate: DonationDelegateImpl,
    private val mediaOptionsNavDirectionsProvider: MediaOptionsNavDirectionsProvider,
    private val screenHitDelegate: ScreenHitDelegate
) : ViewModel(),
    PostActionsDelegate by postActionsDelegate,
    PostHideDelegate by postHideDelegate,
    BadgesDelegate by badgesDelegate,
    NavigationEventBus by navigationEventBus,
    PostShareMenuDelegate by postShareMenuDelegate,
    PromoDelegate by promoDelegate,
    SubscribeActionsDelegate by subscribeActionsDelegate,
    ReactionDelegate by reactionDelegate,
    UserReactionsNavigatorDelegate by userReactionsNavigatorDelegate,
    DonationDelegate by donationDelegate,
    ScreenHitDelegate by screenHitDelegate {

    // Only the Bundle is supplied by the caller; Dagger injects every other constructor argument.
    @AssistedFactory
    fun interface Factory {
        fun create(args: Bundle): HomeChildModel
    }

    // isNewsEnabled and newEntriesCheckerType are var because timelineConfiguration fills them in
    // after building the default.
    data class TimeLineConfiguration(
        var isNewsEnabled: Boolean = false,
        val isTimeoutEnabled: Boolean = false,
        var newEntriesCheckerType: NewEntriesCheckerType = NewEntriesCheckerType.NONE
    )

    // Read from the assisted Bundle. The Bundle must carry TimelineSettings or construction fails.
    private val timelineSettings: TimelineSettings by argumentDelegate(args)

    // Must stay below timelineSettings, which it reads during construction.
    private val timelineState = StateFlowTimeline(timelineSettings, timelineConfiguration(timelineSettings))
    private val feedRefreshEvents = MutableSharedFlow<Unit>()
    private val feedScrollEvents = MutableSharedFlow<Unit>()
    private val feedSortingEvents = MutableSharedFlow<TimelineSorting>()
    private val newsEvents = MutableSharedFlow<Int>()
    private val promoEvents = MutableSharedFlow<Pair<FragmentManager, AppPromo>>()
    private val loadErrorEvents = MutableSharedFlow<Any>()
    private val entryClickEvents = MutableSharedFlow<Entry>()
    private val entryOpenEvents = MutableSharedFlow<EntryEvents.Click>()
    val entryOpenFlow = entryOpenEvents
    private val newEntriesEvents = MutableSharedFlow<Unit>()
    val newEntriesFlow = newEntriesEvents
    private val cacheClearedEvents = MutableSharedFlow<Unit>()
    private val cacheClearedFlow = cacheClearedEvents.asSharedFlow()

    private val shareEvents = MutableSharedFlow<EntryEvents.Menu>()
    val shareFlow = shareEvents

    private val latestTimelineFlow = timelineState.flow.flatMapLatest {
        flowOf(it)
    }

    // Null means no entry is selected. The same state feeds the converter and is passed to the
    // loader as a dependency.
    private val selectedEntryState = MutableStateFlow<Pair<Pair<Boolean, Int>, Int>?>(null)

    // Starts at 1 and is set to 0 through resetNewEntriesCount, which the timeline loader receives
    // as a callback.
    private val newEntriesCountLiveData = MutableLiveData(1)

    // Property initializers run in declaration order, so this must stay below timelineState and
    // above loaderOutputFlow and statesFlow, which read it.
    val loader = run {
        // Emits only when feedType changes, so sorting or other setting changes do not reach the
        // news source. Equal consecutive values are also dropped on the LiveData side.
        val newsLiveData = timelineState.flow
            .distinctUntilChangedBy { it.feedType }
            .flatMapLatest { flowOf(it) }
            .asLiveData()
            .distinctUntilChanged()
        val selectedEntryLiveData = selectedEntryState.asLiveData()

        Loader(
            viewModelScope,
            LoaderConfig(),
            LoaderRepositorySource(
                { pagingRemoteKeyRepo.updateRemoteKey(it) },
                { getTimelineOrThrowUseCase(it) }
            ),
            timelineLoaderFactory.create(timelineState, ::resetNewEntriesCount),
            TimelineConverter(
                timelineState,
                selectedEntryLiveData,
                EntryListener(this),
                auth,
                json,
                badgeAssetMemoryCache,
                reactionUiMapper,
                avatarProvider,
                dynamicColors,
                postPlayerControls,
                editorialNoteProvider
            ),
            { newEntriesEvents.emit(Unit) },
            listOf(selectedEntryLiveData)
        ).apply {
            registerSource(
                FeedSortingSource(
                    timelineState,
                    FeedSortingItemListener(this@HomeChildModel)
                )
            )

            registerSource(
                NewsLoaderSource(
                    timelineState,
                    auth,
                    newEntriesCountLiveData,
                    newsLiveData,
                    EntryNewsFooterListener(this@HomeChildModel),
                    EntryNewsItemListener(this@HomeChildModel)
                )
            )

            // Decided once, from the construction arguments. The promo source exists only for the
            // POPULAR feed type and is never added or removed later.
            if (timelineSettings.feedType == FeedType.POPULAR) {
                registerSource(
                    PromoLoaderSource(
                        context,
                        viewModelScope,
                        booster,
                        promoDelegate.listener,
                        dynamicColors
                    )
                )
            }
        }
    }

    val loaderOutputFlow = loader.flow

    // Each non-null loader state clears hasPendingRefresh, but only while this flow is being
    // collected.
    private val statesFlow = loader.statesFlow.filterNotNull().onEach { hasPendingRefresh = false }
    private val loaderEventsFlow = loader.invalidateEvents

    var newEntriesChannel: ReceiveChannel<Unit>? = null
    var hasPendingRefresh = false

    // 600000 ms is 10 minutes.
    private val newEntriesCheckIntervalMs = 600000L

    // Each delegate gets its callback, and the scoped ones get viewModelScope, so their work is
    // cancelled when this model is cleared.
    init {
        attachCallback(PostActionDelegateCallback(this@HomeChildModel))
        attachPostHide(viewModelScope, PostHideDelegateCallback(this@HomeChildModel))
        attach(viewModelScope, BadgesDelegateCallback(this@HomeChildModel), false)
        attachScopeShareMenu(viewModelScope, PostShareMenuDelegateCallback(this@HomeChildModel))
        bindPromoCallback(PromoDelegateCallback(this@HomeChildModel))
        bindCallback(viewModelScope, SubscribeActionsDelegateCallback(this@HomeChildModel))

        attachScope(viewModelScope, ReactionDelegateCallback(this@HomeChildModel))
        startDonation(DonationDelegateCallback(this@HomeChildModel))

        // A cache-cleared event forces a full reload of this feed.
        observeCacheClearedUseCase
            .getCacheClearedFlow()
            .onEach { setLoading(true) }
            .launchIn(viewModelScope)
    }

    // A missing commentId is sent as 0L, and the source is the current timeline name.
    fun entryDirections(entry: EntryObject): NavDirections =
        GraphsDirections.actionGlobalEntry(
            entry.key,
            entry.type.ordinal,
            entry.commentId ?: 0L,
            source = timelineName()
        )

    fun timelineName(): String = timelineState.settings.name

    suspend fun resetNewEntriesCount() {
        // postValue is needed because this runs on an IO thread, where setValue would throw.
        // Several posts made before the main thread runs deliver only the last one.
        withContext(Dispatchers.IO) { newEntriesCountLiveData.postValue(0) }
    }

    // true rebuilds the feed with reload(), false calls refresh(). A cleared cache always takes
    // the reload path.
    fun setLoading(it: Boolean) {
        if (it) {
            loader.reload()
        } else {
            loader.refresh()
        }
    }

    companion object {
        /**
         * Maps a feed type to its configuration by ordinal, so reordering or inserting FeedType
         * constants silently changes the mapping, and any ordinal above 2 throws.
         */
        fun timelineConfiguration(settings: TimelineSettings): TimeLineConfiguration {
            val configuration = TimeLineConfiguration()
            // Branches follow the declaration order of FeedType
            when (settings.feedType.ordinal) {
                // Ordinal 0 polls the API for new entries, and news is enabled only when sorting
                // equals the POPULAR sorting value.
                0 -> {
                    configuration.newEntriesCheckerType = NewEntriesCheckerType.API
                    configuration.isNewsEnabled = settings.sorting == TimelineSorting.POPULAR.value
                }
                // Ordinal 1 uses a websocket only for NEW_LATEST sorting; with any other sorting
                // nothing checks for new entries.
                1 -> configuration.newEntriesCheckerType =
                    if (settings.sorting == TimelineSorting.NEW_LATEST.value) NewEntriesCheckerType.WEBSOCKET
                    else NewEntriesCheckerType.NONE
                // Ordinal 2 is the reverse of the usual case: MY_HOTNESS polls the API and every
                // other sorting uses the websocket.
                2 -> configuration.newEntriesCheckerType =
                    if (settings.sorting == TimelineSorting.MY_HOTNESS.value) NewEntriesCheckerType.API
                    else NewEntriesCheckerType.WEBSOCKET
                else -> throw NoWhenBranchMatchedException()
            }
            // isTimeoutEnabled is never set here, so it is always false in the returned
            // configuration.
            return configuration
        }
    }
}

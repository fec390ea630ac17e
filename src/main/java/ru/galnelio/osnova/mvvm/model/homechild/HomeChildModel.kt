/*
 * Runs one home feed tab: it builds a Loader that pages the stored entries of the current
 * timeline, turns them into list items, and adds sources for the sorting control, a news block
 * and, on the popular feed, promo items. StateFlowTimeline holds the timeline settings together
 * with the configuration derived from them. Replacing them changes the storage key that the local
 * source reads, and the news flow switches to the new timeline's news cache. Most user actions go
 * to delegates that the class implements by delegation. The init block gives each delegate a
 * callback holding this model, and results come back through the shared event flows. A
 * cache-cleared event reloads the loader, and a coroutine started in init checks for new entries
 * every ten minutes.
 */
package ru.galnelio.osnova.mvvm.model.homechild

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.google.gson.Gson
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import ru.galnelio.core_common.delegate.navigation.NavigationEventBus
import ru.galnelio.core_common.view.snackbar.items.SnackbarElement
import ru.galnelio.core_configuration.FlavorConfiguration
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.feature_analytics.AnalyticsManager
import ru.galnelio.feature_analytics.Referrer
import ru.galnelio.feature_analytics.delegate.ScreenHitDelegate
import ru.galnelio.feature_avatar.provider.AvatarProvider
import ru.galnelio.feature_badges.delegate.BadgesDelegate
import ru.galnelio.feature_badges.memoryCache.BadgeAssetMemoryCache
import ru.galnelio.feature_cache.cacheClearedEventBus.ObserveCacheClearedUseCase
import ru.galnelio.feature_post.view.PostPlayerControls
import ru.galnelio.feature_promo.Booster
import ru.galnelio.feature_push_dialog.PushSuggestionType
import ru.galnelio.feature_reaction.delegate.ReactionDelegate
import ru.galnelio.feature_storage_preferences.PreferenceStorage
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.db.pojo.EntryPojoMini
import ru.galnelio.osnova.delegate.donation.DonationDelegate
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
import ru.galnelio.osnova.mvvm.model.entry.Menu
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
import ru.galnelio.osnova.view.widget.notification.InAppToastView

/**
 * The class implements eleven interfaces by delegation to injected implementations, so their
 * members can be called on the model itself. Many dependencies are internal rather than private,
 * so code in the same module that is handed this model, such as the listeners and callbacks below,
 * can reach them.
 */
class HomeChildModel @AssistedInject constructor(
    @ApplicationContext internal val context: Context,
    @Assisted timelineSettings: TimelineSettings,
    timelineLoaderFactory: TimelineLoader.Factory,
    private val entriesFeedSource: EntriesFeedSource.Factory,
    internal val networkManager: NetworkManager,
    internal val entriesRepo: EntriesRepo,
    internal val pagingRemoteKeyRepo: PagingRemoteKeyRepo,
    internal val userUseCase: UserUseCaseImpl,
    internal val quizLoadUseCase: QuizLoadUseCase,
    internal val quizVoteUseCase: QuizVoteUseCase,
    internal val entryUseCase: EntryUseCase,
    internal val postMenuItemsProvider: PostMenuItemsProvider,
    internal val getTimelineOrThrowUseCase: GetTimelineOrThrowUseCase,
    internal val codeBlockHelper: CodeBlockHelper,
    internal val auth: Auth,
    internal val api: API,
    internal val json: Json,
    internal val gson: Gson,
    private val preferenceStorage: PreferenceStorage,
    val analyticsManager: AnalyticsManager,
    internal val editorialNoteProvider: EditorialNoteProvider,
    internal val badgeAssetMemoryCache: BadgeAssetMemoryCache,
    internal val reactionUiMapper: ReactionUiMapper,
    internal val postPlayerControls: PostPlayerControls,
    internal val avatarProvider: AvatarProvider,
    val flavorConfiguration: FlavorConfiguration,
    internal val dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>,
    internal val postActionsDelegate: PostActionsDelegateImpl,
    private val postHideDelegate: PostHideDelegateImpl,
    private val badgesDelegate: BadgesDelegate,
    private val reactionDelegate: ReactionDelegateImpl,
    internal val navigationEventBus: NavigationEventBus,
    observeCacheClearedUseCase: ObserveCacheClearedUseCase,
    private val postShareMenuDelegate: PostShareMenuDelegateImpl,
    booster: Booster,
    private val promoDelegate: PromoDelegateImpl,
    internal val subscribeActionsDelegate: SubscribeActionsDelegateImpl,
    private val userReactionsNavigatorDelegate: UserReactionsNavigatorDelegateImpl,
    private val donationDelegate: DonationDelegate,
    internal val mediaOptionsNavDirectionsProvider: MediaOptionsNavDirectionsProvider,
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

    // Only the timeline settings are supplied by the caller; Dagger injects every other
    // constructor argument.
    @AssistedFactory
    fun interface Factory {
        /**
         * Each call builds a separate model bound to the given settings.
         */
        fun create(timelineSettings: TimelineSettings): HomeChildModel
    }

    // Built only by timelineConfiguration, which sets the two var fields after construction. That
    // function never sets isTimeoutEnabled, so it keeps its default of false.
    data class TimeLineConfiguration(
        var isNewsEnabled: Boolean = false,
        val isTimeoutEnabled: Boolean = false,
        var newEntriesCheckerType: NewEntriesCheckerType = NewEntriesCheckerType.NONE
    )

    // The settings and their configuration are stored together. updateTimeLineSettings recomputes
    // the configuration whenever the settings change, so the two never fall out of step.
    internal val timelineState = StateFlowTimeline(timelineSettings, timelineConfiguration(timelineSettings))

    /**
     * The feed's timeline: its current value and the flow of changes.
     */
    val stateFlowTimeline: StateFlowTimeline get() = timelineState

    // Reads through timelineState, so it reflects the latest update rather than the settings the
    // model was created with.
    val timelineSettings: TimelineSettings get() = timelineState.timeline.settings

    // Snackbars from the delegates, the code block copy and promo removals
    internal val snackbarEvents = MutableSharedFlow<List<SnackbarElement<*>>>()
    // Each internal mutable flow is exposed read-only in this way. With no replay and no buffer,
    // an emit while nothing collects drops the event. When collectors are present, the emit
    // suspends until every one of them has taken the event, so events sent while the screen is not
    // collecting are lost.
    val snackbarFlow: SharedFlow<List<SnackbarElement<*>>> = snackbarEvents.asSharedFlow()
    // In-app toasts, exposed read-only like the snackbars.
    internal val toastEvents = MutableSharedFlow<InAppToastView.Data>()
    val toastFlow: SharedFlow<InAppToastView.Data> = toastEvents.asSharedFlow()
    // Links to open (widget links, buttons, "open in browser") and links to copy (long taps)
    internal val linkEvents = MutableSharedFlow<String>()
    val linkFlow: SharedFlow<String> = linkEvents.asSharedFlow()
    internal val copyLinkEvents = MutableSharedFlow<String>()
    val copyLinkFlow: SharedFlow<String> = copyLinkEvents.asSharedFlow()
    // Push permission suggestions to show, emitted from the module through the internal flow.
    internal val pushSuggestionEvents = MutableSharedFlow<PushSuggestionType>()
    val pushSuggestionFlow: SharedFlow<PushSuggestionType> = pushSuggestionEvents.asSharedFlow()
    // The post menu to show, anchored at the tapped point
    internal val menuEvents = MutableSharedFlow<Menu>()
    val openMenu: SharedFlow<Menu> = menuEvents.asSharedFlow()
    // Private, unlike the other event sources, so only this class can emit on it. Outside code can
    // only collect newEntriesFlow.
    private val newEntriesEvents = MutableSharedFlow<Unit>()
    val newEntriesFlow: SharedFlow<Unit> = newEntriesEvents.asSharedFlow()

    // The posts, authors and subsites hidden from this feed; the converter leaves them out and the
    // loader, which takes the state as a trigger, converts the list again when it changes.
    internal val selectedEntryState = MutableStateFlow<PostHideDelegate.HiddenPosts?>(null)

    // Starts at 1 and is set to 0 through resetNewEntriesCount, which the timeline loader receives
    // as a callback. The news block shows four entries per page of this counter.
    internal val newEntriesCountLiveData = MutableLiveData(1)

    // A single entry listener, created with the model and holding it.
    internal val entryListener = HomeChildModelEntryListener(this)

    // Built with run so that the news and selection LiveData stay local to the construction. It is
    // initialised after timelineState and selectedEntryState because it reads both.
    val loader: Loader<EntryPojoMini, ListItem> = run {
        // The news of the current timeline, refetched from storage when the timeline changes.
        val newsLiveData = timelineState.flow
            .flatMapLatest { entriesRepo.entryDao.getAllFlow(it.newsCacheKey) }
            .asLiveData()
        // Converted to LiveData so that the loader can observe the hidden-posts state as one of
        // its triggers.
        val selectedEntryLiveData = selectedEntryState.asLiveData()

        // The repository lambdas call currentFeedKey() on every use instead of capturing a key
        // once, so paging and counting follow the timeline after updateTimeLineSettings. The
        // timeline loader shares the same timelineState, and TimelineConverter receives this model
        // to map entries to list items.
        Loader(
            viewModelScope,
            LoaderConfig(),
            LoaderRepositorySource(
                // The stored entries of the current feed, up to the loader's row limit.
                { limit -> entriesFeedSource.create(limit, currentFeedKey()) },
                { entriesRepo.entryDao.count(currentFeedKey()) }
            ),
            timelineLoaderFactory.create(timelineState) { resetNewEntriesCount() },
            TimelineConverter(this),
            null,
            listOf(selectedEntryLiveData)
        ).apply {
            // Inside apply, this refers to the loader, so the listeners need this@HomeChildModel
            // to receive the model.
            registerSource(
                FeedSortingSource(
                    timelineState,
                    HomeChildModelFeedSortingItemListener(this@HomeChildModel)
                )
            )

            // The news source reads the same timelineState, the new-entries counter and the news
            // LiveData. Its two listeners send footer and item taps back to the model.
            registerSource(
                NewsLoaderSource(
                    timelineState,
                    auth,
                    newEntriesCountLiveData,
                    newsLiveData,
                    HomeChildModelEntryNewsFooterListener(this@HomeChildModel),
                    HomeChildModelEntryNewsItemListener(this@HomeChildModel)
                )
            )

            // This check runs once, at construction, using the creation settings. A later
            // updateTimeLineSettings therefore neither adds nor removes the promo source, and
            // feeds of other types never get one.
            if (timelineSettings.feedType == FeedType.POPULAR) {
                // The promo source receives viewModelScope, so its work is cancelled when the
                // model is cleared.
                registerSource(
                    PromoLoaderSource(
                        context,
                        viewModelScope,
                        booster,
                        delegatedPromoListener(),
                        dynamicColors
                    )
                )
            }
        }
    }

    // List output, loader states and invalidation events are exposed straight from the loader for
    // the view to collect.
    val loaderOutputFlow = loader.flow

    // Each non-null loader state updates hasPendingRefresh, but only while this flow is being
    // collected.
    val statesFlow = loader.statesFlow.filterNotNull().onEach { onStates(it) }
    val loaderEventsFlow = loader.invalidateEvents

    var newEntriesChannel: ReceiveChannel<Unit>? = null
    var hasPendingRefresh = false

    // 600000 ms is 10 minutes between checks, passed to watchNewEntries in init.
    internal val newEntriesCheckIntervalMs = 600000L

    // Kotlin runs initializers in textual order, so by this point the loader and every event flow
    // above already exist for the callbacks and for setLoading.
    init {
        // Each call hands its delegate a callback that holds this model. Where the call takes
        // viewModelScope, the delegate's collection is cancelled when the model is cleared.
        attachCallback(PostActionDelegateCallback(this@HomeChildModel))
        observeEvents(viewModelScope, PostHideDelegateCallback(this@HomeChildModel))
        attach(viewModelScope, HomeChildModelBadgesCallback(this@HomeChildModel), false)
        observeState(viewModelScope, PostShareMenuDelegateCallback(this@HomeChildModel))
        setCallback(PromoDelegateCallback(this@HomeChildModel))
        bindCallback(viewModelScope, HomeChildModelSubscribeActionsCallback(this@HomeChildModel))

        // The reaction delegate is bound in the same way; startDonation takes a callback but no
        // scope.
        attachScope(viewModelScope, ReactionDelegateCallback(this@HomeChildModel))
        startDonation(HomeChildModelDonationCallback(this@HomeChildModel))

        // A cache-cleared event calls setLoading(true), which performs a full loader.reload()
        // rather than a refresh. The subscription lasts as long as viewModelScope.
        observeCacheClearedUseCase
            .cacheClearedFlow
            .onEach { setLoading(true) }
            .launchIn(viewModelScope)

        // Polls for new entries while the feed's checker asks for it.
        viewModelScope.launch { watchNewEntries(newEntriesCheckIntervalMs) }
    }

    /**
     * The storage key of the current feed's entries.
     */
    fun currentFeedKey(): String = timelineState.timeline.timelineCacheKey

    // A missing commentId is sent as 0L, and the referrer follows the feed type.
    fun entryDirections(entry: EntryObject): NavDirections =
        GraphsDirections.entry(
            entry.entryKey,
            entry.action.ordinal,
            entry.commentId ?: 0L,
            referrerType()
        )

    // The when is exhaustive over the three FeedType constants without an else branch, so adding a
    // constant makes this fail to compile until it is mapped. Each feed type maps to the referrer
    // type of the same name.
    fun referrerType(): Referrer.Type = when (timelineSettings.feedType) {
        FeedType.POPULAR -> Referrer.Type.POPULAR
        FeedType.NEW -> Referrer.Type.NEW
        FeedType.MY -> Referrer.Type.MY
    }

    /**
     * New settings (another sorting) replace the timeline; the caller reloads the feed.
     */
    fun updateTimeLineSettings(settings: TimelineSettings) {
        // The configuration is recomputed together with the settings, so news and the new-entries
        // checker follow the new sorting. For example, switching an ordinal-1 feed away from the
        // recent sorting turns its checker from WEBSOCKET into NONE.
        timelineState.update(settings, timelineConfiguration(settings))
    }

    // postValue may be called from any thread and delivers the value to observers on the main
    // thread later. The counter may therefore still read its old value when this function returns.
    suspend fun resetNewEntriesCount() {
        withContext(Dispatchers.IO) { newEntriesCountLiveData.postValue(0) }
    }

    // true rebuilds the feed with loader.reload(); false only runs loader.refresh().
    fun setLoading(it: Boolean) {
        if (it) {
            loader.reload()
        } else {
            loader.refresh()
        }
    }

    // Both PostActionsDelegate and PostHideDelegate hide posts; hiding from the feed asks which
    // posts to hide, as the post hide dialog does.
    override fun hidePost(postId: Int) {
        // Kotlin requires an explicit override when two delegated interfaces supply the same
        // member. This one routes to postHideDelegate, so PostActionsDelegate's hidePost is not
        // reached through the model.
        postHideDelegate.hidePost(postId)
    }

    companion object {
        /**
         * Returns a new instance on each call, so no two timelines share the mutable fields. For
         * example, ordinal 2 with the hotness sorting gives API with news off, and ordinal 0 with
         * the recent sorting also gives API with news off. The else branch cannot be reached while
         * FeedType has its three constants.
         */
        fun timelineConfiguration(settings: TimelineSettings): TimeLineConfiguration {
            val configuration = TimeLineConfiguration()
            // Branches follow the declaration order of FeedType
            when (settings.feedType.ordinal) {
                // Ordinal 0 polls the API for new entries, and news is enabled only when sorting
                // equals the hotness sorting value.
                0 -> {
                    // Ordinal 0 always polls the API, whatever the sorting.
                    configuration.newEntriesCheckerType = NewEntriesCheckerType.API
                    // News depends only on the sorting here: hotness turns it on, and any other
                    // value leaves the default of false.
                    configuration.isNewsEnabled = settings.currentSortingValue == TimelineSorting.HOTNESS.value
                }
                // Ordinal 1 uses a websocket only for the recent sorting; with any other sorting
                // nothing checks for new entries.
                1 -> configuration.newEntriesCheckerType =
                    if (settings.currentSortingValue == TimelineSorting.RECENT.value) NewEntriesCheckerType.WEBSOCKET
                    else NewEntriesCheckerType.NONE
                // Ordinal 2 is the reverse of the usual case: hotness polls the API and every
                // other sorting uses the websocket.
                2 -> configuration.newEntriesCheckerType =
                    if (settings.currentSortingValue == TimelineSorting.HOTNESS.value) NewEntriesCheckerType.API
                    else NewEntriesCheckerType.WEBSOCKET
                else -> throw NoWhenBranchMatchedException()
            }
            // The configuration goes to StateFlowTimeline together with the settings it was
            // computed from.
            return configuration
        }
    }
}

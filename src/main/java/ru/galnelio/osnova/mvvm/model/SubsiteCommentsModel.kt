/*
 * A view model that shows one subsite's comments as a paged list, backed by a local comment store,
 * with a sort choice, loading skeletons and navigation events. DataLoader fetches pages from the
 * API into CommentsRepo under a tag built from the subsite and sort id. It hands out a LoaderData
 * whose comments LiveData reads that tag back from the DAO. The model switchMaps the current
 * LoaderData into comments, page-load state and refresh state, and InternalItemsManager turns the
 * comments into list rows. Choosing a sort posts a new LoaderData, which starts a refresh for the
 * new tag.
 */
package ru.galnelio.osnova.mvvm.model

import android.graphics.Rect

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

import ru.galnelio.core_common.delegate.navigation.NavigationEventBus
import ru.galnelio.core_common.view.snackbar.SnackbarData
import ru.galnelio.core_common.view.snackbar.items.SnackbarElement
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.core_utils.text.Text
import ru.galnelio.core_utils.text.createText
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.feature_reaction.delegate.ReactionDelegate
import ru.galnelio.osnova.R
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.modules.entries.EntryKey
import ru.galnelio.osnova.mvvm.model.entry.Action
import androidx.navigation.NavDirections
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import ru.galnelio.osnova.adapter.ItemsManager
import ru.galnelio.osnova.db.pojo.CommentProfilePojo
import ru.galnelio.osnova.delegate.donation.DonationDelegate
import ru.galnelio.osnova.modules.reaction.provider.ReactionUiMapper
import ru.galnelio.osnova.mvvm.BaseViewModel
import ru.galnelio.osnova.mvvm.BaseViewModel.NetworkState
import ru.galnelio.osnova.mvvm.model.entry.Menu
import ru.galnelio.osnova.provider.MediaOptionsNavDirectionsProvider
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.storage.CommentsRepo
import ru.galnelio.osnova.storage.RepoTags
import ru.galnelio.osnova.usecase.subsite.SubsiteFlowUseCase
import ru.galnelio.osnova.util.NetworkManager
import ru.galnelio.osnova.view.listitem.BlockedUserPlaceholderListItem
import ru.galnelio.osnova.view.listitem.CommentProfileSectionListItem
import ru.galnelio.osnova.view.listitem.EmptyPostsPlaceholderListItem
import ru.galnelio.osnova.view.listitem.SortingListItem
import ru.galnelio.osnova.view.listitem.SpaceListItem
import ru.galnelio.osnova.view.listitem.loading.StaticMockListItem
import ru.galnelio.osnova.view.widget.mock.StaticMockView

/**
 * Reaction and donation members are forwarded to the injected delegates, and subsiteId comes from
 * Factory.create rather than the graph.
 */
class SubsiteCommentsModel @AssistedInject constructor(

    @Assisted internal var subsiteId: Int,

    private val dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>,
    private val reactionUiMapper: ReactionUiMapper,
    internal val subsiteFlowUseCase: SubsiteFlowUseCase,

    private val mediaOptionsNavDirectionsProvider: MediaOptionsNavDirectionsProvider,

    internal val navigationEventBus: NavigationEventBus,

    donationDelegate: DonationDelegate,
    reactionDelegate: ReactionDelegate,

    networkManager: NetworkManager,

    commentsRepo: CommentsRepo,

    api: API

) : BaseViewModel(),
    ReactionDelegate by reactionDelegate,
    DonationDelegate by donationDelegate {

    /**
     * The initial sort also seeds the DataLoader's own sorting field below; createLoaderData()
     * updates that field and buildRepoTag() reads it.
     */
    internal val sortingState = MutableStateFlow(Sorting.POPULAR)
    /**
     * The loader launches its jobs on viewModelScope, so in-flight requests are cancelled when the
     * model is cleared.
     */
    private val dataLoader = DataLoader(subsiteId, sortingState.value, viewModelScope, networkManager, commentsRepo, api)
    internal var itemsManager = InternalItemsManager()
    /**
     * createLoaderData() starts a refresh at once, because currentLoaderData is still null here,
     * so the first page is requested during construction.
     */
    private val loaderDataLiveData = MutableLiveData(dataLoader.createLoaderData(subsiteId, sortingState.value))
    /**
     * switchMap drops the previous LoaderData's comments source when setSorting() posts a new one.
     */
    private val commentsLiveData = loaderDataLiveData.switchMap { data -> data.comments }
    /**
     * Built from refreshState, not the page-load state, so only a refresh drives the skeleton rows
     * collected in setupObservers().
     */
    internal val networkStateFlow = loaderDataLiveData.switchMap { data -> data.refreshState }.asFlow()

    /**
     * Built from the page-load state, so getNetworkState() reports paging and not refreshes.
     */
    private val networkStateLiveData = loaderDataLiveData.switchMap { data -> data.networkState }
    /**
     * Every new comment list rebuilds the rows and hands back a fresh distinctUntilChanged view of
     * the same itemsLiveData.
     */
    private val commentItemsLiveData = commentsLiveData.switchMap { comments ->
        itemsManager.setComments(comments)
        return@switchMap itemsManager.getItemsLiveData()
    }

    val primaryTextEvents = MutableSharedFlow<String>()
    val secondaryTextEvents = MutableSharedFlow<String>()

    /**
     * These shared flows have no replay or buffer, so an emit made while nothing collects is
     * dropped, and with collectors it suspends until each receives it.
     */
    internal val snackbarEvents = MutableSharedFlow<List<SnackbarElement<*>>>()
    val snackbarFlow: Flow<List<SnackbarElement<*>>> = snackbarEvents

    internal val screenEvents = MutableSharedFlow<ScreenData>()
    val screenFlow: Flow<ScreenData> = screenEvents

    private val refreshEvents = MutableSharedFlow<Unit>()
    val refreshFlow: Flow<Unit> = refreshEvents

    internal val menuEvents = MutableSharedFlow<Menu>()
    val menuFlow: Flow<Menu> = menuEvents

    /**
     * The delegate callbacks are not suspending, so the snackbar work is moved onto a coroutine.
     */
    private val reactionDelegateCallback = object : ReactionDelegate.Callback {
        override fun onSnackbar(data: SnackbarData) { launchOnScope { showReactionSnackbar(data) } }
    }

    private val donationDelegateCallback = object : DonationDelegate.Callback {
        override fun showMessage(data: SnackbarData) { launchOnScope { showDonationSnackbar(data) } }
    }

    /**
     * Runs after every property above is initialized, so itemsManager and the flows exist before
     * the observers and delegates are attached.
     */
    init {
        itemsManager.setFooterState(0)
        setupObservers()
        attachScope(viewModelScope, reactionDelegateCallback)
        startDonation(donationDelegateCallback)
        viewModelScope.launch { SubsiteLoadingAction(this@SubsiteCommentsModel)() }
    }

    fun getItems(): LiveData<List<ListItem>> = commentItemsLiveData

    fun getNetworkState(): LiveData<NetworkState> = networkStateLiveData

    /**
     * Returns false without a request when paging has ended, unless forced. Otherwise it starts
     * the current loader's page load, which is asynchronous, so the returned hasMoreData is the
     * value set before the response: true once an online load is launched, or unchanged when
     * offline. The result is still returned when no LoaderData is set.
     */
    fun loadMoreComments(forceLoading: Boolean = false) : Boolean {
        return if (!forceLoading && !dataLoader.hasMoreData) {
            false
        } else loaderDataLiveData.value?.loading?.invoke().let {
            dataLoader.hasMoreData
        }
    }

    /**
     * A RUNNING refresh switches the rows to skeletons, and any other state shows the real rows;
     * each change reposts the list.
     */
    fun setupObservers() {
        launchOnScope {
            networkStateFlow.collect { state ->
                itemsManager.setLoading(state == NetworkState.getRunningState())
                itemsManager.refreshItems()
            }
        }
    }

    /**
     * Refreshes the current tag in place, without creating a new LoaderData, so the same comments
     * source stays observed.
     */
    fun reloadComments() { dataLoader.refresh(sortingState.value) }

    // Taps on the comment rows (CommentProfileListener): the screen follows screenFlow and opens
    // the links of primaryTextEvents.
    internal suspend fun handleEntryClick(entryId: Int, commentId: Long) = screenEvents.emit(
        ScreenData.ByNavDirections(GraphsDirections.entry(EntryKey(entryId, ""), Action.SCROLL_TO_COMMENT.ordinal, commentId))
    )

    internal suspend fun handleSubsiteClick(subsiteId: Int) =
        screenEvents.emit(ScreenData.ByNavDirections(GraphsDirections.subsite(subsiteId)))

    internal suspend fun handleWidgetLinkClick(link: String) = emitWidgetLink(link)

    internal suspend fun handleMediaLongClick(directions: NavDirections) =
        screenEvents.emit(ScreenData.ByNavDirections(directions))

    /**
     * The ordinal indexes Sorting.values(), so a value outside 0..1 throws. createLoaderData()
     * runs here synchronously and sets LiveData values in refresh(), so this must be called on the
     * main thread; only the LoaderData swap itself is posted.
     */
    fun setSorting(sortingOrdinal: Int) {
        val sorting = Sorting.values()[sortingOrdinal]
        sortingState.update { sorting }
        itemsManager.createSortingItem(sorting)
        itemsManager.refreshItems()
        loaderDataLiveData.postValue(dataLoader.createLoaderData(subsiteId, sorting))
    }

    /**
     * Holds one cursor (lastId plus last sorting value), shared by page loads and refreshes. Its
     * state LiveData instances are reused by every LoaderData it creates.
     */
    internal class DataLoader(
        private var subsiteId: Int,
        private var sorting: Sorting,

        private val scope: CoroutineScope,
        private val networkManager: NetworkManager,

        internal val commentsRepo: CommentsRepo,

        private val api: API
    ) {
        data class LoaderData(
            val comments: LiveData<List<CommentProfilePojo>>,
            val id: Int,
            val sorting : String?,
            val networkState: MutableLiveData<NetworkState>,
            val refreshState: MutableLiveData<NetworkState>,
            val refresh: () -> Unit,
            val loading: () -> Unit
        )

        /**
         * A null cursor means the first page. Page loads only run once a refresh has stored a
         * non-null lastId.
         */
        internal val lastIdLiveData = MutableLiveData<Long?>(null)
        internal val lastSortingLiveData = MutableLiveData<Double?>(null)

        private val loadState = MutableLiveData<NetworkState>()
        private val refreshState = MutableLiveData<NetworkState>()

        private var currentLoaderData: LoaderData? = null

        private var loadingJob: Job? = null
        private var refreshJob: Job? = null
        var hasMoreData = true
            set(value) { field = value }
        /**
         * Evaluated once at construction and never reassigned here.
         */
        private var isLoadingInitially = loadState.value == NetworkState.getRunningState()

        /**
         * One stored list per subsite and sort, for example sort id "hotness" for POPULAR, so
         * switching sorts never mixes comments.
         */
        internal fun buildRepoTag(): String = RepoTags.subsiteCommentsTag(subsiteId, sorting.id)

        /**
         * Skips the request when no cursor exists yet. Offline, it only posts a failure. Online,
         * it cancels the previous page load so that two requests never race on the cursor.
         */
        private fun loadComments(sorting: Sorting) = loadState.apply {
            if (!isLoadingInitially && lastIdLiveData.value != null) {
                if (!networkManager.isOnline()) {
                    value = NetworkState.failed(R.string.error_loading, R.string.error_network)
                } else {
                    loadingJob?.cancel()
                    hasMoreData = true
                    value = NetworkState.getRunningState()
                    loadingJob = scope.launch(Dispatchers.IO) {
                        try {
                            val page = api.methodsV2().comments(subsiteId, sorting.id, lastIdLiveData.value, lastSortingLiveData.value).result
                            // An empty page inserts nothing, and the existing rows stay.
                            if (!page?.items.isNullOrEmpty()) {
                                commentsRepo.insertAll(page?.items ?: emptyList(), buildRepoTag())
                            }
                            // The cursor is written with setValue, which needs the main thread. A
                            // change of lastIdLiveData also re-runs the comments query.
                            withContext(Dispatchers.Main) {
                                lastIdLiveData.value = page?.lastId
                                lastSortingLiveData.value = page?.lastSortingValue
                            }
                            // Paging continues only with a non-zero lastId and a positive sorting
                            // value. For example, lastId 500 with 12.3 continues, while lastId 500
                            // with 0, a null value or lastId 0 stops it.
                            hasMoreData = page?.lastId != null && page.lastId != 0L && page.lastSortingValue?.let { it > 0 } ?: false
                            postValue(NetworkState.getSuccessState())
                        } catch (e: Throwable) {
                            // Cancellation is rethrown so a job cancelled by refresh() or a newer
                            // load posts no failure.
                            if (e is CancellationException) throw e
                            hasMoreData = false
                            postValue(NetworkState.failed(R.string.error_loading, R.string.error_network))
                        }
                    }
                }
            }
        }

        /**
         * Cancels both jobs first so that no older response can overwrite the reset cursor.
         */
        fun refresh(sorting: Sorting) = refreshState.apply {
            loadingJob?.cancel()
            refreshJob?.cancel()
            // A cancelled page load posts no state of its own, so its RUNNING footer ends here.
            if (loadState.value == NetworkState.getRunningState()) loadState.value = NetworkState.getSuccessState()
            if (!networkManager.isOnline()) {
                value = NetworkState.failed(R.string.error_network, R.string.error_refresh)
            } else {
                hasMoreData = true
                // Clearing the cursor makes the request fetch the first page and re-runs the
                // comments query for the current tag.
                lastIdLiveData.value = null
                lastSortingLiveData.value = null
                value = NetworkState.getRunningState()
                refreshJob = scope.launch(Dispatchers.IO) {
                    try {
                        val page = api.methodsV2().comments(subsiteId, sorting.id, lastIdLiveData.value, lastSortingLiveData.value).result
                        // The tag's old comments are dropped even when the list is empty, unlike in
                        // loadComments().
                        refreshComments(page)
                        withContext(Dispatchers.Main) {
                            lastIdLiveData.value = page?.lastId
                            lastSortingLiveData.value = page?.lastSortingValue
                        }
                        hasMoreData = page?.lastId != null && page.lastId != 0L && page.lastSortingValue?.let { it > 0 } ?: false
                        postValue(NetworkState.getSuccessState())
                    } catch (e: Throwable) {
                        if (e is CancellationException) throw e
                        hasMoreData = false
                        postValue(NetworkState.failed(R.string.error_loading, R.string.error_network))
                    }
                }
            }
        }

        /**
         * Stores the id and sort first, because buildRepoTag(), loadComments() and refresh() all
         * read these fields.
         */
        fun createLoaderData(id: Int, sorting: Sorting): LoaderData {
            subsiteId = id
            this.sorting = sorting
            return LoaderData(
                comments = lastIdLiveData.switchMap { lastId ->
                    commentsRepo.commentsDao.commentsProfileLiveData(buildRepoTag())
                },
                id = id,
                sorting = sorting.id,
                networkState = loadState,
                refreshState = refreshState,
                refresh = { refresh(sorting) },
                loading = { loadComments(sorting) }
            ).apply { if (currentLoaderData != this) {
                // Each call builds fresh lambdas and a fresh switchMap LiveData, so the new
                // LoaderData never equals the stored one and every call triggers a refresh.
                currentLoaderData = this
                this.refresh()
            }}
        }
    }

    /**
     * An inner class so that it can read sortingState, dynamicColors and reactionUiMapper of the
     * model.
     */
    internal inner class InternalItemsManager : ItemsManager() {
        private val sortingListener = object : SortingListItem.Listener { override fun onItemClicked(rect: Rect) = sortingSelected(rect) }
        private val commentProfileListener = CommentProfileListener(this@SubsiteCommentsModel)
        private var isBlocked = false
        /**
         * createSortingItem() also assigns sortingItem inside apply, so the initializer and that
         * assignment store the same instance.
         */
        private var sortingItem = createSortingItem(sortingState.value)
            set(value) { field = value }

        private var items: List<ListItem> = ArrayList()
            set(value) { field = value }

        /**
         * JvmName keeps the generated setter from clashing with the JVM signature of
         * setLoading(Boolean) below.
         */
        @set:JvmName("updateLoading") private var isLoading = true
            set(value) { field = value }

        /**
         * items, isLoading and sortingItem are declared above, so they are initialized by the time
         * getItems() runs here.
         */
        private val itemsLiveData = MutableLiveData<List<ListItem>>(getItems() as List<ListItem>)

        private fun sortingSelected(rect: Rect) {
            launchOnScope { showSortingMenu(rect) }
        }

        override fun getBaseItems(): List<ListItem> {
            val list = mutableListOf<ListItem>()
            // The sort header is shown only when there are rows or a load is running, and never
            // for a blocked user.
            if ((items.isNotEmpty() || isLoading) && !isBlocked) {
                list.add(sortingItem)
            }
            when {
                // Order of priority: loading, then blocked, then comments, then the empty
                // placeholder. Loading and blocked together give five skeleton rows and four 16
                // spacers with no header.
                isLoading -> list.addAll(listOf(
                    StaticMockListItem(StaticMockView.Type.Comment),
                    SpaceListItem(SpaceListItem.Data(16)),
                    StaticMockListItem(StaticMockView.Type.Comment),
                    SpaceListItem(SpaceListItem.Data(16)),
                    StaticMockListItem(StaticMockView.Type.Comment),
                    SpaceListItem(SpaceListItem.Data(16)),
                    StaticMockListItem(StaticMockView.Type.Comment),
                    SpaceListItem(SpaceListItem.Data(16)),
                    StaticMockListItem(StaticMockView.Type.Comment)
                ))
                isBlocked -> list.add(BlockedUserPlaceholderListItem())
                items.isNotEmpty() -> list.addAll(items)
                else -> list.add(EmptyPostsPlaceholderListItem())
            }
            return list
        }

        /**
         * Posts the current rows and returns a view that skips equal consecutive lists. Each call
         * creates a new view.
         */
        fun getItemsLiveData(): LiveData<List<ListItem>> {
            itemsLiveData.postValue(getItems() as List<ListItem>)
            return itemsLiveData.distinctUntilChanged()
        }

        /**
         * postValue works from any thread, and several posts before the main thread runs keep only
         * the last one.
         */
        fun refreshItems() {
            itemsLiveData.postValue(getItems() as List<ListItem>)
        }

        /**
         * A single comment can expand into several rows. Nothing is posted here;
         * getItemsLiveData() or refreshItems() must follow.
         */
        fun setComments(commentList: List<CommentProfilePojo>) {
            items = commentList
                .fold(mutableListOf<ListItem>()) { acc, item ->
                    acc.addAll(CommentProfileSectionListItem.buildItems(item, commentProfileListener, dynamicColors, reactionUiMapper))
                    acc
                }
                .toList()
        }

        /**
         * Like setLoading(), this only sets the flag, so refreshItems() is needed for the change
         * to show.
         */
        fun setBlocked(blocked: Boolean) {
            isBlocked = blocked
        }

        fun setLoading(loading: Boolean) {
            isLoading = loading
        }

        /**
         * Also replaces the header that getBaseItems() shows, which is how setSorting() changes
         * its title.
         */
        fun createSortingItem(sorting: Sorting): SortingListItem = SortingListItem(Text.Resource(sorting.titleResId)).apply {
            listener = sortingListener
            sortingItem = this
        }
    }

    /**
     * The id is sent to the API and is part of the repo tag, and the ordinal is what setSorting()
     * receives.
     */
    enum class Sorting(val id: String, val titleResId: Int) {
        POPULAR("hotness", R.string.sorting_popular),
        NEW("date", R.string.sorting_new),
    }

    /**
     * Supplies the assisted subsiteId, and all other constructor arguments come from injection.
     */
    @AssistedFactory
    interface Factory {
        fun create(subsiteId: Int): SubsiteCommentsModel
    }
}

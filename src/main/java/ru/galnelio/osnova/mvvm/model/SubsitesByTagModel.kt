/*
 * Shows a list of subsites that a repository stores under a tag. DataLoader fetches the subsites
 * from one of several API endpoints into SubsitesRepo. The repository's LiveData for that tag then
 * flows back through switchMap into InternalItemsManager, which turns each subsite into a small or
 * a full list item. The chain starts when dataLiveData's single Data is mapped to
 * DataLoader.setData, which starts the first refresh and returns the LiveData and the refresh and
 * paging lambdas that the model exposes. Refresh and paging share DataLoader's cursors and state
 * LiveData, so a refresh cancels any running page load before it resets them.
 */
package ru.galnelio.osnova.mvvm.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_utils.livedata.LiveDataEvent
import ru.galnelio.core_utils.livedata.ktx.postEvent
import ru.galnelio.core_utils.types.map.ktx.getOrDefault
import ru.galnelio.osnova.adapter.ItemsManager
import ru.galnelio.osnova.db.entities.DBSubsite
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.mvvm.BaseViewModel
import ru.galnelio.osnova.mvvm.BaseViewModel.NetworkState
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.sdk.gson.DoubleDefault0Adapter
import ru.galnelio.osnova.sdk.gson.IntegerDefault0Adapter
import ru.galnelio.osnova.sdk.gson.LongDefault0Adapter
import ru.galnelio.osnova.sdk.gson.OsnovaErrorInfoAdapter
import ru.galnelio.osnova.sdk.gson.StringAdapter
import ru.galnelio.osnova.sdk.model.OsnovaError
import ru.galnelio.osnova.sdk.model.OsnovaErrorInfo
import ru.galnelio.osnova.sdk.model.OsnovaResultError
import ru.galnelio.osnova.storage.SubsitesRepo
import ru.galnelio.osnova.usecase.FaveUseCase
import ru.galnelio.osnova.usecase.subsite.SubsiteSubscribeNewPostsUseCase
import ru.galnelio.osnova.usecase.subsite.SubsiteSubscribeUseCase
import ru.galnelio.osnova.view.listitem.DiscoverySubsiteV2ListItem
import ru.galnelio.osnova.view.listitem.DiscoverySubsiteV2SmallListItem
import ru.galnelio.osnova.view.widget.notification.InAppToastView

/**
 * Wires the repository, the loader and the item manager together. Params decides which endpoint is
 * used, which item type is built and which row actions are enabled. Subscribe, favorite and
 * new-posts actions are gated on auth.isAuthorized.
 */
class SubsitesByTagModel(
    private val params: Params,
    subsitesRepo: SubsitesRepo,
    private val faveUseCase: FaveUseCase,
    private val subsiteSubscribeNewPostsUseCase: SubsiteSubscribeNewPostsUseCase,
    private val subsiteSubscribeUseCase: SubsiteSubscribeUseCase,
    private val auth: Auth,
    api: API
) : BaseViewModel() {

    companion object

    /**
     * Holds the last chosen subsite as a one-shot event. postSubsite assigns value rather than
     * posting it, so it must be called on the main thread, because LiveData rejects setValue from
     * other threads.
     */
    class SelectShareViewModel : ViewModel() {
        private val selectedSubsite = MutableLiveData<LiveDataEvent<DBSubsite>>()

        fun getSelectedSubsite(): MutableLiveData<LiveDataEvent<DBSubsite>> {
            return selectedSubsite
        }

        fun postSubsite(subsite: DBSubsite) {
            selectedSubsite.value = LiveDataEvent(subsite)
        }
    }

    /**
     * Creates a model bound to the given Params.
     */
    interface Factory {
        fun create(params: Params): SubsitesByTagModel
    }

    /**
     * apiFromSection picks the endpoint: 1 and 2 page through results, 3 fetches only on refresh,
     * and any other value loads nothing. subsiteSelectedId seeds the selection, and subsiteId
     * falls back to 0 in API calls when it is null.
     */
    data class Params(
        val subsiteId: Int?,
        val subsiteSelectedId: Int,
        val subsitesRepoTag: String,
        val apiFromSection: Int,
        val isSubsitesSmall: Boolean,
        val isSearchFilterEnabled: Boolean,
        val isSelectionEnabled: Boolean,
        val isSubscriptionEnabled: Boolean,
        val isSettingsEnabled: Boolean
    )

    /**
     * Acts as the key that DataLoader.setData compares by data-class equality, so an equal tag and
     * section pair does not start a second refresh.
     */
    data class Data(val subsitesRepoTag: String, val apiFromSection: Int)

    /**
     * Adds the per-row actions to ItemsManager.Callback. Both row listeners forward into these
     * methods, and the callback parameters are handed on unchanged so the implementation decides
     * when to report the outcome.
     */
    abstract class ItemsManagerCustomCallback : ItemsManager.Callback {
        abstract fun onItemPressed(id: Int)

        abstract fun onSubsiteSelected(id: Int, isSelected: Boolean)
        abstract fun onFavoriteToggle(id: Int, isFavorite: Boolean, callback: (Boolean) -> Unit)
        abstract fun onSubscribe(
            id: Int,
            inAppName: String,
            isSubscribe: Boolean,
            callback: (Boolean) -> Unit
        )

        abstract fun onSubscribeNewPosts(id: Int, isSubscribe: Boolean, callback: (Boolean) -> Unit)
    }

    /**
     * Inner class, so it reads the outer params, for the seeded selection, and auth, which is
     * passed to each small item. The flags are fixed at construction and are baked into every item
     * that setSubsites builds.
     */
    inner class InternalItemsManager(
        private var isSubsitesSmall: Boolean,
        private var isSelectionEnabled: Boolean,
        private var isSettingsEnabled: Boolean,
        private var isSubscriptionEnabled: Boolean,
        customCallback: ItemsManagerCustomCallback
    ) : ItemsManager(customCallback) {
        /**
         * Full-size rows can report only clicks and subscribe toggles, so favorite, new-posts and
         * selection actions are never raised from this item type.
         */
        private val subsiteItemListener = object : DiscoverySubsiteV2ListItem.Listener {
            override fun onItemClick(id: Int) = customCallback.onItemPressed(id)
            override fun onSubscribeToggle(
                id: Int,
                inAppName: String,
                isSubscribe: Boolean,
                callback: (Boolean) -> Unit
            ) = customCallback.onSubscribe(id, inAppName, isSubscribe, callback)
        }
        private val subsiteSmallItemListener = object :
            DiscoverySubsiteV2SmallListItem.Listener {
            override fun onItemClick(id: Int) = customCallback.onItemPressed(id)
            override fun onSubscribeClick(
                id: Int,
                inAppName: String,
                isSubscribe: Boolean,
                callback: (Boolean) -> Unit
            ) = customCallback.onSubscribe(id, inAppName, isSubscribe, callback)

            override fun onFavoriteClick(id: Int, isFavorite: Boolean, callback: (Boolean) -> Unit) =
                customCallback.onFavoriteToggle(id, isFavorite, callback)

            override fun onNewPostsClick(id: Int, isSubscribe: Boolean, callback: (Boolean) -> Unit) =
                customCallback.onSubscribeNewPosts(id, isSubscribe, callback)

            override fun onSelectToggle(id: Int, isSelected: Boolean) =
                customCallback.onSubsiteSelected(id, isSelected)
        }

        /**
         * Null or empty means no filtering. setSearchTag changes it and republishes without
         * fetching again.
         */
        var searchTag: String? = null
        /**
         * After any call to setSelected, this map holds at most one entry. The init block seeds
         * the configured id as selected.
         */
        private val selectedStates = HashMap<Int, Boolean>()
        /**
         * Holds the unfiltered items from the last setSubsites call. createItems derives the
         * visible list from it on every publish, so clearing the filter restores all rows without
         * a rebuild.
         */
        private var items: List<ListItem> = ArrayList()
        private val itemsData = MutableLiveData<List<ListItem>>()

        init {
            // The initially selected subsite starts as selected
            selectedStates[params.subsiteSelectedId] = true
        }

        private fun clearSelection() {
            selectedStates.clear()
        }

        /**
         * Keeps only the items whose matches returns true for the "Name" key and the current
         * searchTag. The items themselves are not rebuilt here.
         */
        override fun createItems(): List<ListItem> {
            val result = ArrayList<ListItem>()
            if (searchTag == null || searchTag.isNullOrEmpty()) {
                // Не ищем, добавим все
                result.addAll(items)
            } else {
                result.addAll(items.filter { it.matches("Name", searchTag) })
            }
            return result
        }

        /**
         * Every read posts the current items and returns a new distinctUntilChanged wrapper.
         * modelItems reads it once per repository emission, and the wrapper drops a posted list
         * equal to the previous one. Because postValue is asynchronous, the value arrives on a
         * later main-thread pass.
         */
        val itemsLiveData: LiveData<List<ListItem>>
            get() {
                itemsData.postValue(getItems())
                return itemsData.distinctUntilChanged()
            }

        /**
         * Goes through the same itemsData that itemsLiveData wraps. Current observers of
         * modelItems therefore receive the refreshed list, such as a new filter or selection.
         */
        fun publishItems() {
            itemsData.postValue(getItems())
        }

        /**
         * A call for an id that is already selected is ignored, even with isSelected false.
         * Otherwise every other selection is cleared first. Example: from {5:true}, setSelected(7,
         * true) gives {7:true}, and then setSelected(9, false) gives {9:false}, so nothing is
         * selected.
         */
        fun setSelected(id: Int, isSelected: Boolean) {
            val current = selectedStates[id]
            if (current != true) {
                clearSelection()
                selectedStates[id] = isSelected
            }
        }

        /**
         * Replaces items wholesale, and a null or empty list leaves it empty. Nothing is published
         * here, so callers must follow up with publishItems or a read of itemsLiveData.
         */
        fun setSubsites(list: List<DBSubsite>?) {
            val res = ArrayList<ListItem>()
            if (!list.isNullOrEmpty()) {
                list.forEachIndexed { _, subsite ->
                    if (isSubsitesSmall) {
                        // The subscribe control flag is true only with subscription enabled,
                        // selection and settings disabled, and a subsite that is not yet
                        // subscribed. Example: flags true, false, false and isSubscribed null give
                        // true. The selected state is forced to false unless selection is enabled.
                        res.add(
                            DiscoverySubsiteV2SmallListItem(
                                subsite.id,
                                subsite.inAppTagName,
                                subsite.name,
                                subsite.avatarUrl,
                                subsite.isSubscribed ?: false,
                                subsite.isFavorited,
                                subsite.isSubscribedToNewPosts ?: false,
                                false,
                                isSubscriptionEnabled &&
                                    !isSelectionEnabled &&
                                    !isSettingsEnabled &&
                                    subsite.isSubscribed != true,
                                isSelectionEnabled,
                                isSelectionEnabled && selectedStates.getOrDefault(subsite.id, false),
                                isSettingsEnabled,
                                subsiteSmallItemListener,
                                auth
                            )
                        )
                    } else {
                        // The subscriber count defaults to 0 when counters is null. isSingle is
                        // true when selection is off and the subsite is not subscribed.
                        res.add(
                            DiscoverySubsiteV2ListItem(
                                subsite.id, subsite.inAppTagName, subsite.name,
                                subsite.counters?.subscribers ?: 0, subsite.avatarUrl,
                                subsite.isSubscribed ?: false,
                                isLast = false,
                                isSingle = !isSelectionEnabled && subsite.isSubscribed != true,
                                subsiteItemListener
                            )
                        )
                    }
                }
            }
            items = res
        }
    }

    /**
     * Owns the cursors and jobs for a single tag. All state LiveData writes that use value run on
     * the main thread, while network and repository work runs on Dispatchers.IO inside the scope
     * it is given.
     */
    class DataLoader(
        private val subsiteId: Int?,
        private var apiFromSection: Int,
        private var viewModelScope: CoroutineScope,
        private var subsitesRepo: SubsitesRepo,
        private val api: API
    ) {

        /**
         * Bundles what the model needs for one Data. The refresh and loading lambdas capture the
         * tag, so later calls write to the same repository tag.
         */
        data class DataLoaderData(
            var subsites: LiveData<List<DBSubsite>>,
            var lastId: LiveData<Int>,
            val networkState: LiveData<NetworkState>,
            val refreshState: LiveData<NetworkState>,
            val refresh: () -> Unit,
            val loading: () -> Unit
        )

        /**
         * Holds the last Data that caused a refresh. A repeated equal Data still returns a new
         * bundle with a fresh repository query, but it starts no network call.
         */
        private var currentData: Data? = null
        private var refreshJob: Job? = null
        private var loadJob: Job? = null
        private var lastSortingValue: Double? = null
        private var nextPage: Int? = null
        /**
         * Tracks page loads only. isLoading reads its status to block overlapping page requests.
         */
        private val networkState = MutableLiveData<NetworkState>()
        private val refreshState = MutableLiveData<NetworkState>()
        /**
         * Starts at 0 and is the subscribers cursor. It also acts as a "more pages" gate in
         * loadNextPage.
         */
        private var lastId = MutableLiveData<Int>(0)

        private val isLoading: Boolean
            get() = networkState.value?.status == NetworkState.Status.RUNNING

        fun setData(data: Data): DataLoaderData {
            val res = DataLoaderData(
                subsitesRepo.getSubsitesByTag(data.subsitesRepoTag).distinctUntilChanged(),
                lastId,
                networkState,
                refreshState,
                { refreshData(data.subsitesRepoTag) },
                { loadNextPage(data.subsitesRepoTag) }
            )
            if (currentData != data) {
                currentData = data
                res.refresh.invoke()
            }
            return res
        }

        /**
         * More pages are assumed when lastId > 0 (section 2) or nextPage > 0 (section 1). Example:
         * after a section-1 refresh, lastId becomes null and nextPage becomes 2, so this proceeds.
         * With lastId 0 and nextPage null it returns at once.
         */
        private fun loadNextPage(tag: String): MutableLiveData<NetworkState> {
            if (isLoading) { return networkState }

            val total = lastId.value ?: 0
            if (total <= 0) {
                val page = nextPage ?: 0
                if (page <= 0) { return networkState }
            }

            loadJob?.cancel()
            // Assigned synchronously so that isLoading turns true before the coroutine starts,
            // which means this must be called on the main thread.
            networkState.value = NetworkState.running()

            loadJob = viewModelScope.launch(Dispatchers.IO) {
                runCatching {
                    var newLastId: Int? = null
                    var newLastSortingValue: Double? = null
                    val items = when (apiFromSection) {
                        1 -> {
                            // Section 1 pages by page number, and the page after this one is
                            // stored for the next call.
                            val result = api.methods().subsiteSubscriptions(
                                subsiteId ?: 0,
                                nextPage
                            ).result
                            nextPage = result?.nextPage
                            result?.items
                        }
                        2 -> {
                            // Section 2 pages by the last id and sorting value from the previous
                            // response.
                            val result = api.methods().subsiteSubscribers(
                                subsiteId ?: 0,
                                lastId.value,
                                lastSortingValue
                            ).result
                            newLastId = result?.lastId?.toInt()
                            newLastSortingValue = result?.lastSortingValue
                            result?.items
                        }
                        else -> { null }
                    }
                    // lastId is a MutableLiveData whose value setter must run on the main thread.
                    // In section 1 this sets it to null, which leaves nextPage as the only paging
                    // gate.
                    withContext(Dispatchers.Main) {
                        lastId.value = newLastId
                        lastSortingValue = newLastSortingValue
                    }
                    if (items != null) {
                        // Pages are added through insertSubsites, whereas refresh uses
                        // replaceSubsites. The repository's LiveData for the tag then emits, which
                        // rebuilds modelItems.
                        subsitesRepo.transaction {
                            subsitesRepo.insertSubsites(items, tag)
                        }
                    }
                    networkState.postValue(NetworkState.loaded())
                }.exceptionOrNull()?.let { e ->
                    if (e !is CancellationException) {
                        networkState.postValue(NetworkState.error(errorFrom(e).message))
                    }
                }
            }
            return networkState
        }

        /**
         * Cancels both jobs before resetting the cursors so that a stale page cannot write old
         * cursors or rows after the reset. Progress is reported on refreshState, not networkState.
         */
        private fun refreshData(tag: String): MutableLiveData<NetworkState> {
            refreshJob?.cancel()
            loadJob?.cancel()
            // A cancelled page job posts nothing, so without this networkState would stay RUNNING
            // and isLoading would block every later page.
            if (isLoading) { networkState.value = NetworkState.loaded() }
            lastId.value = 0
            lastSortingValue = null
            refreshState.value = NetworkState.running()
            refreshJob = viewModelScope.launch(Dispatchers.IO) {
                runCatching {
                    var newLastId: Int? = null
                    var newLastSortingValue: Double? = null
                    // Section 3 fetches a single unpaged set on refresh. Its cursors stay null, so
                    // loadNextPage stops afterwards.
                    val entrySubsites = if (apiFromSection == 3) {
                        api.methods().entrySubsites().result
                    } else {
                        null
                    }
                    val items = when (apiFromSection) {
                        1 -> {
                            // Called with the freshly reset cursors, 0 and null. nextPage is then
                            // overwritten from the result.
                            val result = api.methods().subsiteSubscriptions(
                                subsiteId ?: 0,
                                lastId.value,
                                newLastSortingValue
                            ).result
                            nextPage = result?.nextPage
                            result?.items
                        }
                        2 -> {
                            val result = api.methods().subsiteSubscribers(
                                subsiteId ?: 0,
                                lastId.value,
                                newLastSortingValue
                            ).result
                            newLastId = result?.lastId?.toInt()
                            newLastSortingValue = result?.lastSortingValue
                            result?.items
                        }
                        else -> {
                            null
                        }
                    }
                    withContext(Dispatchers.Main) {
                        lastId.value = newLastId
                        lastSortingValue = newLastSortingValue
                    }
                    if (entrySubsites != null) {
                        // Both branches replace the rows for the tag. At most one applies, because
                        // only section 3 sets entrySubsites and only sections 1 and 2 set items.
                        subsitesRepo.transaction {
                            subsitesRepo.replaceSubsites(tag, entrySubsites)
                        }
                    }
                    if (items != null) {
                        subsitesRepo.transaction {
                            subsitesRepo.replaceSubsites(tag, items)
                        }
                    }
                    refreshState.postValue(NetworkState.loaded())
                }.exceptionOrNull()?.let { e ->
                    if (e !is CancellationException) {
                        refreshState.postValue(NetworkState.error(errorFrom(e).message))
                    }
                }
            }
            return refreshState
        }

        /**
         * Turns any failure into an OsnovaResultError so that its message can be shown. The
         * trailing ?: uses the function's own e, not the catch variable, and applies when the HTTP
         * body is missing or cannot be parsed, and for non-IO errors.
         */
        private fun errorFrom(e: Throwable) = when (e) {
            is HttpException -> {
                try {
                    val exception = e as HttpException
                    val error = exception.response()
                    // Retrofit.Builder refuses to build without a base URL. This instance is used
                    // only to satisfy responseBodyConverter and makes no requests.
                    val retrofit = Retrofit.Builder()
                        .baseUrl("https://test.com")
                        .build()
                    // Registers the same default-0 number adapters and the error-info adapter, so
                    // a partial error body still parses instead of throwing.
                    val converter = GsonConverterFactory.create(
                        GsonBuilder()
                            .registerTypeAdapter(String::class.java, StringAdapter())
                            .registerTypeAdapter(Int::class.java, IntegerDefault0Adapter())
                            .registerTypeAdapter(Int::class.javaPrimitiveType, IntegerDefault0Adapter())
                            .registerTypeAdapter(Long::class.java, LongDefault0Adapter())
                            .registerTypeAdapter(Long::class.javaPrimitiveType, LongDefault0Adapter())
                            .registerTypeAdapter(Double::class.java, DoubleDefault0Adapter())
                            .registerTypeAdapter(Double::class.javaPrimitiveType, DoubleDefault0Adapter())
                            .registerTypeAdapter(OsnovaErrorInfo::class.java, OsnovaErrorInfoAdapter())
                            .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
                            .create()
                    ).responseBodyConverter(
                        OsnovaResultError::class.java,
                        emptyArray(),
                        retrofit
                    ) as Converter<ResponseBody, *>
                    val url = error?.raw()?.request()?.url()
                    url.toString()
                    // A null error body yields null, which falls through to the localizedMessage
                    // fallback below.
                    error?.errorBody()?.let { converter.convert(it) as OsnovaResultError }
                } catch (e: Throwable) {
                    null
                }
            }
            is IOException -> {
                // проблемы сети
                OsnovaResultError().also {
                    it.message = "Ошибка при получении данных"
                    it.error = OsnovaError().apply {
                        code = -1
                        info = OsnovaErrorInfo()
                    }
                }
            }
            else -> { null }
        } ?: OsnovaResultError().also {
            it.message = e.localizedMessage
            it.error = OsnovaError().apply {
                code = -1
                info = OsnovaErrorInfo()
            }
        }
    }

    /**
     * Bridges row actions to the model. When the user is not authorized, the favorite and
     * subscribe actions post authRequiredEvent and never invoke the row's callback.
     */
    private val itemsManager = InternalItemsManager(
        params.isSubsitesSmall,
        params.isSelectionEnabled,
        params.isSettingsEnabled,
        params.isSubscriptionEnabled,
        object : ItemsManagerCustomCallback() {
            override fun onItemPressed(id: Int) {
                subsiteOpenEvent.postEvent(id)
            }

            // Selection is not gated on auth, unlike the other actions.
            override fun onSubsiteSelected(id: Int, isSelected: Boolean) {
                selectSubsite(id, isSelected)
            }

            override fun onFavoriteToggle(
                id: Int,
                isFavorite: Boolean,
                callback: (Boolean) -> Unit
            ) {
                if (auth.isAuthorized)
                    viewModelScope.launch {
                        subsiteChangeFavoriteState(id, isFavorite, callback)
                    }
                else
                    authRequiredEvent.postEvent(true)
            }

            override fun onSubscribe(
                id: Int,
                inAppName: String,
                isSubscribe: Boolean,
                callback: (Boolean) -> Unit
            ) {
                if (auth.isAuthorized)
                    viewModelScope.launch {
                        subsiteSubscribe(id, isSubscribe, callback)
                    }
                else
                    authRequiredEvent.postEvent(true)
            }

            override fun onSubscribeNewPosts(
                id: Int,
                isSubscribe: Boolean,
                callback: (Boolean) -> Unit
            ) {
                if (auth.isAuthorized)
                    viewModelScope.launch {
                        subsiteSubscribeNewPosts(id, isSubscribe, callback)
                    }
                else
                    authRequiredEvent.postEvent(true)
            }
        })
    private val dataLoader = DataLoader(
        params.subsiteId, params.apiFromSection, viewModelScope, subsitesRepo, api
    )

    val toastFlow = MutableSharedFlow<InAppToastView.Data>()

    /**
     * Holds the one Data built from params. Everything downstream is derived from it through map
     * and switchMap.
     */
    private val dataLiveData = MutableLiveData(Data(params.subsitesRepoTag, params.apiFromSection))

    /**
     * LiveData.map runs only while it has an active observer. Until then, dataLoaderData.value is
     * null, setData has not run, and refresh and loadNextPage do nothing.
     */
    private var dataLoaderData = dataLiveData.map {
        dataLoader.setData(it)
    }

    private val subsites = dataLoaderData.switchMap {
        it.subsites
    }
    val modelRefreshState = dataLoaderData.switchMap {
        it.refreshState
    }
    val networkState = dataLoaderData.switchMap {
        it.networkState
    }
    /**
     * Each repository emission rebuilds the items and then switches to a new itemsLiveData
     * wrapper, which also publishes the rebuilt list.
     */
    val modelItems = subsites.switchMap {
        itemsManager.setSubsites(it)
        itemsManager.itemsLiveData
    }

    val subsiteSelected = MutableLiveData<LiveDataEvent<DBSubsite>>()


    init {
        // Called once at construction, before any observer is attached.
        itemsManager.setState(0)
    }

    /**
     * Ignored while a search filter is active, and while dataLoaderData has no value yet.
     */
    fun loadNextPage() {
        // Если в поиске, то будем показывать разом все
        if (itemsManager.searchTag.isNullOrEmpty()) {
            dataLoaderData.value?.loading?.invoke()
        }
    }

    /**
     * Does nothing until dataLoaderData has been observed and holds a bundle.
     */
    fun refresh() {
        dataLoaderData.value?.refresh?.invoke()
    }

    /**
     * Ignored unless Params enabled the search filter. Only republishes the existing items, with
     * no network call.
     */
    fun setSearchTag(tag: String?) {
        if (params.isSearchFilterEnabled) {
            itemsManager.searchTag = tag
            itemsManager.publishItems()
        }
    }

    /**
     * Runs on the main thread, like the switchMap that also rebuilds the items, and every update
     * goes through postValue or postEvent.
     * subsiteSelected is posted only if the id is in the current list.
     */
    fun selectSubsite(id: Int, isSelected: Boolean) {
        viewModelScope.launch {
            // Uses a snapshot of the current repository list, so a null value leaves the items
            // empty until the next emission.
            val subsitesValue = subsites.value
            // The selection must change before the rebuild, because each small item captures its
            // selected flag when it is constructed.
            itemsManager.setSelected(id, isSelected)
            itemsManager.setSubsites(subsitesValue)
            itemsManager.publishItems()
            subsitesValue?.find { subsite -> subsite.id == id }?.let { subsite ->
                subsiteSelected.postEvent(subsite)
            }
        }
    }

    private suspend fun subsiteChangeFavoriteState(
        id: Int,
        isFavorite: Boolean,
        callback: (Boolean) -> Unit
    ) {
    }

    private suspend fun subsiteSubscribe(
        id: Int,
        isSubscribe: Boolean,
        callback: (Boolean) -> Unit
    ) {
    }

    private suspend fun subsiteSubscribeNewPosts(
        id: Int,
        isSubscribe: Boolean,
        callback: (Boolean) -> Unit
    ) {
    }
}

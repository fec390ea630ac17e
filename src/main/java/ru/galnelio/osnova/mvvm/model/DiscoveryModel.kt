/*
 * Drives a discovery screen: it watches locally stored subsites grouped under four repository
 * tags, turns each group into a section of list items, and refreshes the store from the network.
 * The signed-in user id flows into DataLoader, which builds a DataLoaderData whose database stream
 * calls loadData on its first emission. loadData replaces the tagged rows in one repository
 * transaction, so the stream emits again and the init block rebuilds the list through
 * ItemsManager. Clicks from list items travel through ItemsManagerCustomCallback into LiveData
 * events, while subscribe and mute requests run in viewModelScope. Any request failure is turned
 * into an OsnovaResultError by the extension at the end.
 */
package ru.galnelio.osnova.mvvm.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder

import java.io.IOException

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import ru.galnelio.dtf.R
import ru.galnelio.osnova.Either
import ru.galnelio.osnova.OsnovaConfiguration
import ru.galnelio.osnova.adapter.OsnovaItemsManager
import ru.galnelio.osnova.adapter.OsnovaListItem
import ru.galnelio.osnova.db.entities.DBSubsite
import ru.galnelio.osnova.ktx.postEvent
import ru.galnelio.osnova.livedata.LiveDataEvent
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.mvvm.BaseViewModel
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.sdk.gson.DoubleDefault0Adapter
import ru.galnelio.osnova.sdk.gson.IntegerDefault0Adapter
import ru.galnelio.osnova.sdk.gson.LongDefault0Adapter
import ru.galnelio.osnova.sdk.gson.OsnovaErrorInfoAdapter
import ru.galnelio.osnova.sdk.gson.StringAdapter
import ru.galnelio.osnova.sdk.model.OsnovaError
import ru.galnelio.osnova.sdk.model.OsnovaErrorInfo
import ru.galnelio.osnova.sdk.model.OsnovaResultError
import ru.galnelio.osnova.storage.RepoTags
import ru.galnelio.osnova.storage.SubsitesRepo
import ru.galnelio.osnova.usecase.blacklist.KeywordsMuteUseCase
import ru.galnelio.osnova.usecase.subsite.SubsiteSubscribeUseCase
import ru.galnelio.osnova.view.listitem.DiscoveryHorizontalListListItem
import ru.galnelio.osnova.view.listitem.DiscoveryRecommendListItem
import ru.galnelio.osnova.view.listitem.DiscoverySectionHeaderListItem
import ru.galnelio.osnova.view.listitem.DiscoverySubsiteV2ListItem
import ru.galnelio.osnova.view.listitem.DividerListItem
import ru.galnelio.osnova.view.listitem.MergeListItem
import ru.galnelio.osnova.view.listitem.SectionMoreListItem
import ru.galnelio.osnova.view.listitem.SpaceListItem
import ru.galnelio.osnova.view.widget.OsnovaTextView

import timber.log.Timber

/**
 * Property initializers run in declaration order before the init block at the bottom, so init can
 * rely on itemsManager and dataLoaderData already existing. Moving init above them would wire the
 * chains to uninitialized fields.
 */
class DiscoveryModel @Inject constructor(
    subsitesRepo: SubsitesRepo,
    private val subsiteSubscribeUseCase: SubsiteSubscribeUseCase,
    private val keywordsMuteUseCase: KeywordsMuteUseCase,
    private val configuration: OsnovaConfiguration,
    private val api: API,
    private val auth: Auth
) : BaseViewModel() {
    /**
     * Load status with optional error text. success() and running() return shared instances, while
     * failed() builds a new one for each message; equality is by value, as for any data class.
     */
    data class NetworkState(val status: Status, val msg: String? = null) {
        enum class Status {
            RUNNING, SUCCESS, FAILED
        }

        companion object {
            fun failed(message: String?) = NetworkState(Status.FAILED, message)
            private val successState = NetworkState(Status.SUCCESS)
            fun success() = successState

            private val runningState = NetworkState(Status.RUNNING)
            fun running() = runningState
        }
    }

    /**
     * Extends the base item-manager callback with the three actions the discovery items raise, so
     * ItemsManager can forward them without knowing about LiveData or the use cases.
     */
    abstract class ItemsManagerCustomCallback : OsnovaItemsManager.Callback {
        abstract fun onSubsiteClick(subsiteId: Int)
        abstract fun onSubscribeToggle(subsiteId: Int, tag: String, checked: Boolean, callback: (Boolean) -> Unit)
        abstract fun onLinkClick(text: String?, type: OsnovaTextView.LinkType)
    }

    /**
     * These tag values label each group of stored subsites. They select rows in subsitesByTags and
     * deleteByTags, are compared with DBSubsite.rating to split the sections, and are given to
     * items as internalName.
     */
    private val recommendedTag = RepoTags.recommended()
    private val blogsTag = RepoTags.blogs()
    private val sectionsTag = RepoTags.sections()
    private val companyBlogsTag = RepoTags.companyBlogs()

    private companion object

    /**
     * Assigned in init: the final list of screen items, rebuilt each time the stored subsites
     * emit.
     */
    val items: LiveData<List<OsnovaListItem>>

    /**
     * Mutes the hashtag through the use case, with true as the second Params argument, and reports
     * the outcome through messageResult. On success it posts a fixed resource; on failure it posts
     * the parsed error message, or R.string.error_while_request when that message is null.
     */
    fun muteHashtag(hashtag: String) = viewModelScope.launch {
        val params = KeywordsMuteUseCase.Params(hashtag, true)
        when (val result = keywordsMuteUseCase(params)) {
            is Either.Success -> {
                messageResult.postEvent(R.string.message_hashtag_ignored)
            }
            is Either.Failure -> {
                // On a Failure, result.get() yields the Throwable, which toOsnovaResultError
                // converts.
                val error = result.get().toOsnovaResultError()
                messageResult.postEvent(error.message ?: R.string.error_while_request)
            }
        }
    }

    /**
     * Bridges item clicks to the ViewModel's event LiveData and to the use cases.
     */
    private val itemsManager = ItemsManager(object : ItemsManagerCustomCallback() {
        override fun onSubsiteClick(subsiteId: Int) {
            subsiteClick.postEvent(subsiteId)
        }

        // The callback tells the item which state to show. Success passes the requested state;
        // failure passes the opposite, so a failed request made with checked = true gives false
        // and the toggle springs back. For a user who is not authorized, no request is made, an
        // authorization dialog event is posted and the callback is not called.
        override fun onSubscribeToggle(subsiteId: Int, tag: String, checked: Boolean, callback: (Boolean) -> Unit) {
            if (auth.isAuthorized()) {
                viewModelScope.launch {
                    val params = SubsiteSubscribeUseCase.Params(
                        subsiteId = subsiteId, internalName = tag,
                        enable = checked
                    )
                    when (val result = subsiteSubscribeUseCase(params)) {
                        is Either.Success -> callback(checked)
                        is Either.Failure -> {
                            val error = result.get().toOsnovaResultError()
                            messageResult.postEvent(error.message ?: R.string.error_while_request)
                            callback(!checked)
                        }
                    }
                }
            } else {
                authorizeDialog.postEvent(true)
            }
        }

        override fun onLinkClick(text: String?, type: OsnovaTextView.LinkType) {
            linkClick.postEvent(text to type)
        }
    })
    /**
     * Events of (title resource id, section tag) posted when a section's 'more' item is clicked.
     * This is the same LiveData object that itemsManager owns.
     */
    val messages: MutableLiveData<LiveDataEvent<Pair<Int, String>>> =
        itemsManager.messages

    /**
     * A single DataLoader serves the whole ViewModel lifetime, and every user id change reuses it.
     */
    private var dataLoader = DataLoader(viewModelScope, subsitesRepo, configuration)
    private val userIdLiveData = auth.userIdFlow().asLiveData()

    /**
     * Each user id emission is posted to the loader as a trigger, with a null id turned into 0.
     * getDataLoaderFor returns the same LiveData every time, so switchMap keeps one source, and
     * the new DataLoaderData arrives through it once the posted trigger is mapped.
     */
    private var dataLoaderData = userIdLiveData.switchMap { userId -> dataLoader.getDataLoaderFor(userId ?: 0) }

    /**
     * Assigned in init from the refreshState of the current DataLoaderData, so it starts as
     * RUNNING and then shows SUCCESS or FAILED for each load.
     */
    val networkState: LiveData<NetworkState>

    /**
     * Bundle handed from DataLoader to the ViewModel: the tagged subsites stream plus two status
     * LiveDatas that every bundle of one loader shares.
     */
    data class DataLoaderData(
        var subsites: LiveData<List<DBSubsite>>,
        val networkState: MutableLiveData<NetworkState>,
        val refreshState: MutableLiveData<NetworkState>
    )

    /**
     * Runs one network load cycle per trigger. Each new trigger yields a fresh subsites stream
     * whose first database emission starts loadData. Later emissions, including those caused by
     * loadData's own writes, pass through without reloading.
     */
    private inner class DataLoader(
        private var viewModelScope: CoroutineScope,
        private var subsitesRepo: SubsitesRepo,
        private val configuration: OsnovaConfiguration
    ) {
        // Guards against a reload loop. It is reset to false for each new trigger and set to true
        // on the first database emission, so the writes made by loadData do not start another
        // load.
        private var loading = false
        private var subsiteIdTrigger = MutableLiveData<Int>()
        private val networkState: MutableLiveData<NetworkState> = MutableLiveData()

        // Starts at RUNNING so observers see a loading state before the first result.
        private val refreshState = MutableLiveData(NetworkState.running())

        fun getNetworkState() = networkState

        // Starts a load directly and leaves the loading flag untouched, so it can run while
        // another load is still in flight.
        fun refresh() {
            loadData()
        }

        // Runs on the main thread for each trigger value that arrives; the value itself is
        // ignored. Company blogs are queried only in test mode.
        private var dataLoaderData: LiveData<DataLoaderData> = subsiteIdTrigger.map { _ ->
            loading = false

            DataLoaderData(
                subsitesRepo.subsitesByTags(
                    listOfNotNull(
                        recommendedTag,
                        blogsTag,
                        sectionsTag,
                        if (configuration.isTestMode) companyBlogsTag else null
                    )
                ).distinctUntilChanged().map {
                    // The first emission from the database starts the network load
                    if (!loading) {
                        loading = true
                        loadData()
                    }
                    return@map it

                }, networkState, refreshState
            )
        }

        // The parameter only triggers a rebuild. postValue defers delivery to the main thread, so
        // the returned LiveData emits the new bundle afterwards. A repeated value still emits,
        // because MutableLiveData does not filter duplicates.
        fun getDataLoaderFor(subsiteId: Int): LiveData<DataLoaderData> {
            subsiteIdTrigger.postValue(subsiteId)

            return dataLoaderData
        }

        // Runs on Dispatchers.IO. It fetches the discovery response, replaces all four tagged
        // groups in one repository transaction, then posts SUCCESS to refreshState. Any Throwable
        // from the request or the writes posts FAILED with the parsed error message instead.
        private fun loadData() {
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    val response = api.methodsV2().discover()

                    // result or items may be null; the delete below still runs, and the save calls
                    // then receive null lists.
                    val discover = response.result?.items
                    subsitesRepo.runInTransaction {
                        // The company blogs tag is deleted even outside test mode, so rows left
                        // from a test-mode session are cleared too.
                        subsitesRepo.deleteByTags(
                            listOf(
                                recommendedTag,
                                blogsTag,
                                sectionsTag,
                                companyBlogsTag
                            )
                        )

                        subsitesRepo.saveSubsites(
                            discover?.forced, refresh = false,
                            rating = recommendedTag
                        )

                        // Uses rating when it is a non-empty list and blogs otherwise. Either way,
                        // subsites already subscribed to are dropped, while a null isSubscribed is
                        // kept. Example: with rating = [] and blogs = [A subscribed, B not], only
                        // B is saved under blogsTag.
                        var ratingToSave = if (discover?.rating?.isNotEmpty() == true) {
                            discover.rating?.filter { it.isSubscribed != true }
                        } else {
                            discover?.blogs?.filter { it.isSubscribed != true }
                        }

                        subsitesRepo.saveSubsites(
                            ratingToSave,
                            refresh = false, rating = blogsTag
                        )
                        subsitesRepo.saveSubsites(
                            discover?.sections, refresh = false,
                            rating = sectionsTag
                        )
                        // Company blogs are saved only in test mode, matching the query in
                        // dataLoaderData.
                        if (configuration.isTestMode) {
                            subsitesRepo.saveSubsites(
                                discover?.companies,
                                refresh = false, rating = companyBlogsTag
                            )
                        }
                    }

                    refreshState.postValue(NetworkState.success())
                } catch (e: Throwable) {
                    refreshState.postValue(NetworkState.failed(e.toOsnovaResultError().message))
                }
            }
        }
    }

    /**
     * Forces a new network load for the current loader; the refreshed rows reach items through the
     * database stream.
     */
    fun refresh() {
        dataLoader.refresh()
    }

    /**
     * Keeps one prebuilt item list per section and assembles them on each update. Every update
     * method replaces its list wholesale, and an empty input leaves that section empty, so it
     * disappears from the screen.
     */
    private inner class ItemsManager(val customCallback: ItemsManagerCustomCallback) : OsnovaItemsManager(customCallback) {
        private var recommendedItems: List<OsnovaListItem> = listOf()
        private var blogItems: List<OsnovaListItem> = listOf()
        private var sectionItems: List<OsnovaListItem> = listOf()
        private var companyBlogItems: List<OsnovaListItem> = listOf()

        /**
         * Backing LiveData for updateItems. Values are posted, so they reach observers later on
         * the main thread.
         */
        private val itemsData = MutableLiveData<List<OsnovaListItem>>()

        val messages = MutableLiveData<LiveDataEvent<Pair<Int, String>>>()

        /**
         * Maps a section tag back to its title resource and posts the resource together with the
         * tag; an unknown tag posts nothing.
         */
        private val sectionMoreListener = object : SectionMoreListItem.SectionMoreListener {
            override fun onMoreClick(sectionTag: String) {
                val titleId = when (sectionTag) {
                    recommendedTag -> R.string.recommended
                    blogsTag -> R.string.section_blogs
                    sectionsTag -> R.string.sections
                    companyBlogsTag -> R.string.company_blogs
                    else -> null
                }
                if (titleId != null) {
                    messages.postEvent(titleId to sectionTag)
                }
            }
        }

        /**
         * Forwards clicks from the column items of blogs, sections and company blogs to the outer
         * callback.
         */
        private val subsiteItemListener = object : DiscoverySubsiteV2ListItem.Listener {
            override fun onSubsiteClick(subsiteId: Int) = customCallback.onSubsiteClick(subsiteId)
            override fun onSubscribeClick(
                subsiteId: Int,
                tag: String,
                subscribe: Boolean,
                callback: (Boolean) -> Unit
            ) = customCallback.onSubscribeToggle(subsiteId, tag, subscribe, callback)
        }

        /**
         * Forwards clicks from recommended cards, link taps included, to the outer callback.
         */
        private val discoveryItemListener = object : DiscoveryRecommendListItem.Listener {
            override fun onSubsiteClick(subsiteId: Int) = customCallback.onSubsiteClick(subsiteId)
            override fun onSubscribeClick(subsiteId: Int, tag: String, subscribe: Boolean, callback: (Boolean) -> Unit) =
                customCallback.onSubscribeToggle(subsiteId, tag, subscribe, callback)
            override fun onLinkClick(text: String?, type: OsnovaTextView.LinkType) =
                customCallback.onLinkClick(text, type)
        }

        /**
         * Screen order is recommended, sections, blogs, then company blogs, which differs from the
         * update order in init. The 24 bottom spacer is added only when at least one section has
         * items.
         */
        override fun createItems(): MutableList<OsnovaListItem> {
            val items = mutableListOf<OsnovaListItem>()

            items.addAll(recommendedItems)
            items.addAll(sectionItems)
            items.addAll(blogItems)
            items.addAll(companyBlogItems)

            if (items.isNotEmpty()) {
                items.add(SpaceListItem(SpaceListItem.Data(24)))
            }

            return items
        }

        /**
         * Posts the list returned by the base manager's getItems() and returns a
         * duplicate-filtered view of itemsData. Each call returns a new wrapper, which switchMap
         * in init swaps in, and an equal consecutive list is not re-emitted.
         */
        fun updateItems() : LiveData<List<OsnovaListItem>> {
            itemsData.postValue(getItems())
            return itemsData.distinctUntilChanged()
        }

        /**
         * Builds the recommended block: a top spacer, the header, a horizontal carousel of
         * 279-wide cards, a half-margin spacer and a 'more' item carrying recommendedTag.
         */
        fun updateRecommended(subsites: List<DBSubsite>) {
            this.recommendedItems = mutableListOf<OsnovaListItem>().also { items ->
                if (subsites.isNotEmpty()) {
                    items.add(SpaceListItem(SpaceListItem.Data(10)))

                    items.add(DiscoverySectionHeaderListItem(R.string.recommended))

                    items.add(SpaceListItem(SpaceListItem.Data(heightRes = R.dimen.app_margin)))

                    // Each section passes its own id to DiscoveryHorizontalListListItem: 1
                    // recommended, 2 blogs, 3 sections, 4 company blogs. Each card's internalName
                    // is the subsite's stored tag; it comes back as the tag argument of
                    // onSubscribeToggle and is sent as the use case's internalName.
                    items.add(DiscoveryHorizontalListListItem(
                        id = 1,
                        items = subsites.map { subsite ->
                            DiscoveryRecommendListItem(
                                id = subsite.id,
                                internalName = subsite.rating,
                                name = subsite.name,
                                avatarUrl = subsite.avatarUrl,
                                subscribersCount = subsite.counters?.subscribers ?: 0,
                                subscribersCountName = subsite.subscribersCountName,
                                isSubscribed = subsite.isSubscribed ?: false,
                                imageUrl = subsite.imageUrl
                            ).also {
                                it.setListener(discoveryItemListener)
                            }
                        },
                        width = 279
                    ))

                    items.add(SpaceListItem(SpaceListItem.Data(heightRes = R.dimen.app_margin_half)))
                    items.add(SectionMoreListItem(recommendedTag).also {
                        it.setListener(sectionMoreListener)
                    })
                }
            }
        }

        /**
         * Lays out blogs as a horizontally scrolling row of columns, each holding up to three
         * subsites. Example: 7 subsites give chunks of 3, 3 and 1, that is three MergeListItems
         * holding 2, 2 and 0 dividers.
         */
        fun updateBlogs(subsites: List<DBSubsite>) {
            this.blogItems = mutableListOf<OsnovaListItem>().also { items ->
                if (subsites.isNotEmpty()) {

                    items.add(SpaceListItem(SpaceListItem.Data(28)))

                    items.add(DiscoverySectionHeaderListItem(R.string.section_blogs))

                    items.add(SpaceListItem(SpaceListItem.Data(4)))

                    items.add(
                            DiscoveryHorizontalListListItem(
                                2, items = subsites.chunked(3).map { chunk ->
                                    MergeListItem(
                                            mutableListOf<OsnovaListItem>().also { chunkItems ->
                                                chunk.forEachIndexed { index, subsite ->
                                                    chunkItems.add(
                                                        DiscoverySubsiteV2ListItem(
                                                            id = subsite.id,
                                                            internalName = subsite.rating,
                                                            name = subsite.name,
                                                            subscribersCount = subsite.counters?.subscribers
                                                                ?: 0,
                                                            subscribersCountName = subsite.subscribersCountName,
                                                            isSubscribed = subsite.isSubscribed ?: false,
                                                            true,
                                                            listener = subsiteItemListener
                                                        )
                                                    )
                                                    // Dividers go only between the rows of a column,
                                                    // never after its last entry.
                                                    if (index < chunk.size - 1) chunkItems.add(DividerListItem(68))
                                                }
                                            }, true
                                    )
                                },
                                paddingDp = 8
                        )
                    )

                    items.add(SectionMoreListItem(blogsTag).also {
                        it.setListener(sectionMoreListener)
                    })
                }
            }
        }

        /**
         * Uses the same column layout as updateBlogs, with id 3 and the sections header and tag.
         */
        fun updateSections(subsites: List<DBSubsite>) {
            this.sectionItems = mutableListOf<OsnovaListItem>().also { items ->
                if (subsites.isNotEmpty()) {
                    items.add(SpaceListItem(SpaceListItem.Data(28)))
                    items.add(DiscoverySectionHeaderListItem(R.string.sections))
                    items.add(SpaceListItem(SpaceListItem.Data(4)))

                    items.add(
                            DiscoveryHorizontalListListItem(
                                3, items = subsites.chunked(3).map { chunk ->
                                    MergeListItem(
                                            mutableListOf<OsnovaListItem>().also { chunkItems ->
                                                chunk.forEachIndexed { index, subsite ->
                                                    chunkItems.add(
                                                        DiscoverySubsiteV2ListItem(
                                                            id = subsite.id,
                                                            internalName = subsite.rating,
                                                            name = subsite.name,
                                                            subscribersCount = subsite.counters?.subscribers
                                                                ?: 0,
                                                            subscribersCountName = subsite.subscribersCountName,
                                                            isSubscribed = subsite.isSubscribed ?: false,
                                                            true,
                                                            listener = subsiteItemListener
                                                        )
                                                    )
                                                    if (index < chunk.size - 1) chunkItems.add(DividerListItem(68))
                                                }
                                            }, true
                                    )
                                },
                                paddingDp = 8
                        )
                    )

                    items.add(SectionMoreListItem(sectionsTag).also {
                        it.setListener(sectionMoreListener)
                    })
                }
            }
        }

        /**
         * Uses the same column layout as updateBlogs, with id 4. Unlike the other column sections,
         * a half-margin spacer comes before the 'more' item.
         */
        fun updateCompanyBlogs(subsites: List<DBSubsite>) {
            this.companyBlogItems = mutableListOf<OsnovaListItem>().also { items ->
                if (subsites.isNotEmpty()) {

                    items.add(SpaceListItem(SpaceListItem.Data(28)))
                    items.add(DiscoverySectionHeaderListItem(R.string.company_blogs))
                    items.add(SpaceListItem(SpaceListItem.Data(4)))

                    items.add(
                            DiscoveryHorizontalListListItem(
                                4, items = subsites.chunked(3).map { chunk ->
                                    MergeListItem(
                                            mutableListOf<OsnovaListItem>().also { chunkItems ->
                                                chunk.forEachIndexed { index, subsite ->
                                                    chunkItems.add(
                                                        DiscoverySubsiteV2ListItem(
                                                            id = subsite.id,
                                                            internalName = subsite.rating,
                                                            name = subsite.name,
                                                            subscribersCount = subsite.counters?.subscribers
                                                                ?: 0,
                                                            subscribersCountName = subsite.subscribersCountName,
                                                            isSubscribed = subsite.isSubscribed ?: false,
                                                            true,
                                                            listener = subsiteItemListener
                                                        )
                                                    )
                                                    if (index < chunk.size - 1) chunkItems.add(DividerListItem(68))
                                                }
                                            }, true
                                    )
                                },
                                paddingDp = 8
                        )
                    )

                    items.add(SpaceListItem(SpaceListItem.Data(heightRes = R.dimen.app_margin_half)))

                    items.add(SectionMoreListItem(companyBlogsTag).also {
                        it.setListener(sectionMoreListener)
                    })
                }
            }
        }
    }

    init {
        // Follows the subsites stream of whichever DataLoaderData is current, so a new user id
        // swaps the database source.
        val dataLoaderLiveData = dataLoaderData.switchMap { it.subsites }
        // One stored list is split by rating into sections. Each emission rebuilds every section
        // before updateItems posts the merged result.
        items = dataLoaderLiveData.switchMap {
            itemsManager.updateRecommended(it.filter { subsite -> subsite.rating == recommendedTag })
            itemsManager.updateBlogs(it.filter { subsite -> subsite.rating == blogsTag })
            itemsManager.updateSections(it.filter { subsite -> subsite.rating == sectionsTag })
            // Outside test mode companyBlogItems is never updated, so it keeps its initial empty
            // list.
            if (configuration.isTestMode) {
                itemsManager.updateCompanyBlogs(it.filter { subsite ->
                    subsite.rating == companyBlogsTag
                })
            }
            itemsManager.updateItems()
        }

        networkState = dataLoaderData.switchMap { it.refreshState }
        itemsManager.setState(0)
    }
}

// Turns a request failure into an error object, reading the API error body for HTTP errors
private fun Throwable.toOsnovaResultError(): OsnovaResultError {
    // type is used only in the log message of the fallback below.
    var type = "Unknown"
    var resultError: OsnovaResultError? = null
    // For HTTP errors, the error body is parsed as an OsnovaResultError by a dedicated Gson set up
    // with the project's lenient adapters. Any exception while parsing is logged at debug level
    // and leaves resultError null.
    if (this is HttpException) {
        try {
            val response = response()
            // responseBodyConverter takes a Retrofit argument, so a minimal instance is built; the
            // Gson converter itself does not use it.
            val converter = GsonConverterFactory.create(
                GsonBuilder()
                    .registerTypeAdapter(String::class.java, StringAdapter())
                    .registerTypeAdapter(Int::class.java, IntegerDefault0Adapter())
                    .registerTypeAdapter(Int::class.java, IntegerDefault0Adapter())
                    .registerTypeAdapter(Long::class.java, LongDefault0Adapter())
                    .registerTypeAdapter(Long::class.java, LongDefault0Adapter())
                    .registerTypeAdapter(Double::class.java, DoubleDefault0Adapter())
                    .registerTypeAdapter(Double::class.java, DoubleDefault0Adapter())
                    .registerTypeAdapter(OsnovaErrorInfo::class.java, OsnovaErrorInfoAdapter())
                    .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
                    .create()
            ).responseBodyConverter(
                OsnovaResultError::class.java,
                arrayOf(),
                Retrofit.Builder().baseUrl("https://test.com").build()
            ) as Converter<ResponseBody, *>
            // A missing error body leaves resultError null, so the generic fallback below is used.
            resultError = response?.errorBody()?.let { converter.convert(it) as OsnovaResultError }
            // The request URL only labels the log entry.
            val url = (response?.raw() as? okhttp3.Response)?.request()?.url()
            type = "HttpException: $url"
        } catch (e: Exception) {
            Timber.d(e)
        }
    } else if (this is IOException) {
        // Network I/O failures get a fixed message and code -1, so the fallback below is skipped.
        type = "IOException"
        val error = OsnovaResultError()
        val osnovaError = OsnovaError()
        osnovaError.code = -1
        osnovaError.info = OsnovaErrorInfo()
        error.message = "\u041e\u0448\u0438\u0431\u043a\u0430 \u043f\u0440\u0438 \u043f\u043e\u043b\u0443\u0447\u0435\u043d\u0438\u0438 \u0434\u0430\u043d\u043d\u044b\u0445"
        error.error = osnovaError
        Timber.e(this, "OsnovaDisposable: onError, type: IOException, code: ${error.error?.code}, message: ${error.message}")
        resultError = error
    }
    // Fallback for HTTP errors without a parsable body and for every other Throwable: code -1 and
    // the throwable's localizedMessage. That message can be null, and the ViewModel's message
    // posts then fall back to R.string.error_while_request.
    if (resultError == null) {
        val error = OsnovaResultError()
        val osnovaError = OsnovaError()
        osnovaError.code = -1
        osnovaError.info = OsnovaErrorInfo()
        error.message = localizedMessage
        error.error = osnovaError
        Timber.e(this, "OsnovaDisposable: onError, type: $type, code: ${error.error?.code}, message: ${error.message}")
        resultError = error
    }
    return resultError
}

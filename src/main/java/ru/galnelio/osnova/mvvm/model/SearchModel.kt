/*
 * Runs a search screen: it turns the query text and search kind into API searches, stores the
 * results in the repositories, and builds recycler list items from the stored subsites and
 * entries. When a query is posted to searchData, it is mapped through DataLoader.setData. That
 * call starts a refresh when the query differs from the last one and returns repository-backed
 * LiveData. modelItems zips those sources with the hidden-post filters and feeds them to
 * InternalItemsManager, which rebuilds the list. Paging through loadMore reuses a cursor that
 * DataLoader keeps across queries, and user actions come back to the view as LiveData events or
 * SharedFlows.
 */
package ru.galnelio.osnova.mvvm.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.galnelio.core_common.delegate.navigation.NavigationEventBus
import ru.galnelio.core_common.extentions.orZero
import ru.galnelio.core_common.view.snackbar.SnackbarData
import ru.galnelio.core_common.view.snackbar.items.SnackbarElement
import ru.galnelio.core_configuration.FlavorConfiguration
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_utils.common.ktx.isEqualOrFalse
import ru.galnelio.core_utils.livedata.LiveDataEvent
import ru.galnelio.core_utils.livedata.ZipLiveData
import ru.galnelio.core_utils.livedata.ktx.postEvent
import ru.galnelio.dtf.R
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.feature_analytics.AnalyticsManager
import ru.galnelio.feature_avatar.provider.AvatarProvider
import ru.galnelio.feature_badges.delegate.BadgesDelegate
import ru.galnelio.feature_badges.provider.BadgePathProvider
import ru.galnelio.feature_push_dialog.PushSuggestionType
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.adapter.ItemsManager
import ru.galnelio.osnova.db.entities.DBSubsite
import ru.galnelio.osnova.db.pojo.EntryPojoMini
import ru.galnelio.osnova.delegate.postActions.PostActionsDelegate
import ru.galnelio.osnova.delegate.postHide.PostHideDelegate
import ru.galnelio.osnova.delegate.postShareMenu.PostShareMenuDelegate
import ru.galnelio.osnova.delegate.subscribeActions.SubscribeActionsDelegate
import ru.galnelio.osnova.ext.headerAdditionalTextState
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.modules.entries.EntryObject
import ru.galnelio.osnova.modules.entries.PostMenuItemsProvider
import ru.galnelio.osnova.mvvm.BaseViewModel
import ru.galnelio.osnova.mvvm.BaseViewModel.NetworkState
import ru.galnelio.osnova.mvvm.model.entry.Menu
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.storage.EntriesRepo
import ru.galnelio.osnova.storage.RepoTags
import ru.galnelio.osnova.storage.SubsitesRepo
import ru.galnelio.osnova.usecase.FaveUseCase
import ru.galnelio.osnova.usecase.entry.EntryUseCase
import ru.galnelio.osnova.usecase.entry.EntryVoteUseCase
import ru.galnelio.osnova.usecase.quiz.QuizLoadUseCase
import ru.galnelio.osnova.usecase.quiz.QuizVoteUseCase
import ru.galnelio.osnova.user.UserUseCase
import ru.galnelio.osnova.util.LikeHelper
import ru.galnelio.osnova.view.listitem.DiscoverySectionHeaderListItem
import ru.galnelio.osnova.view.listitem.DiscoverySubsiteV2ListItem
import ru.galnelio.osnova.view.listitem.SectionMoreListItem
import ru.galnelio.osnova.view.listitem.SpaceListItem
import ru.galnelio.osnova.view.listitem.entry.feed.EntryFeedContentListItem
import ru.galnelio.osnova.view.listitem.entry.feed.EntryFeedFooterListItem
import ru.galnelio.osnova.view.listitem.entry.feed.PostFeedHeaderListItem
import ru.galnelio.osnova.view.listitem.entry.screen.PostStatisticListItem
import ru.galnelio.osnova.view.widget.blocks.providers.CodeBlockHelper
import ru.galnelio.osnova.view.widget.notification.InAppToastView

class SearchModel(
    private val searchKind: Int,
    searchText: String,
    viewModelTag: String,
    private val screens: List<String>,

    private val entryVoteUseCase: EntryVoteUseCase,
    private val userUseCase: UserUseCase,
    private val quizLoadUseCase: QuizLoadUseCase,
    private val quizVoteUseCase: QuizVoteUseCase,
    private val faveUseCase: FaveUseCase,
    private val entryUseCase: EntryUseCase,
    private val postMenuItemsProvider: PostMenuItemsProvider,
    private val codeBlockHelper: CodeBlockHelper,
    private val entriesRepo: EntriesRepo,
    subsitesRepo: SubsitesRepo,
    api: API,
    private val auth: Auth,
    private val gson: Gson,
    private val analyticsManager: AnalyticsManager,
    private val flavorConfiguration: FlavorConfiguration,
    private val badgePathProvider: BadgePathProvider,
    private val avatarProvider: AvatarProvider,
    private val dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>,

    private val postActionsDelegate: PostActionsDelegate,
    private val postHideDelegate: PostHideDelegate,
    private val badgesDelegate: BadgesDelegate,
    private val navigationEventBus: NavigationEventBus,
    private val postShareMenuDelegate: PostShareMenuDelegate,
    private val subscribeActionsDelegate: SubscribeActionsDelegate
) : BaseViewModel(),
    PostActionsDelegate by postActionsDelegate,
    PostHideDelegate by postHideDelegate,
    BadgesDelegate by badgesDelegate,
    NavigationEventBus by navigationEventBus,
    PostShareMenuDelegate by postShareMenuDelegate,
    SubscribeActionsDelegate by subscribeActionsDelegate {

    // Holds the latest query with null turned into an empty string, and can only be changed
    // through onSearchTextChanged.
    var searchText: String = searchText
        private set

    // This has no replay or buffer, so a suggestion emitted while nothing collects pushSuggestions
    // is dropped. The same holds for the other MutableSharedFlow event streams below.
    private val pushSuggestionEvents = MutableSharedFlow<PushSuggestionType>()
    val pushSuggestions: Flow<PushSuggestionType> = pushSuggestionEvents

    private val tags = Tags(viewModelTag)
    // Receives list-item actions through this callback: likes and faves run as coroutines in
    // viewModelScope, and refresh or scroll requests are posted as events.
    private val itemsManager = InternalItemsManager(
        searchKind, tags,
        object : ItemsManagerCustomCallback() {
            override fun onRefreshRequested() {
                postEvent(refreshRequestEvent, true)
            }

            // The returned Job comes from the launch expression, which is what the abstract
            // signature requires.
            override fun onEntryLike(position: Int, voteState: LikeHelper.VoteState) = viewModelScope.launch {
                entryVoteUseCase.vote(position, voteState)
            }

            override fun onEntryFave(position: Int, fave: Boolean) = viewModelScope.launch {
                faveUseCase.fave(position, fave)
            }

            override fun onScrollTo(position: Int) {
                postEvent(scrollToEvent, position)
            }
        }
    )

    // The single loader is reused for every query, so its paging cursor, network states and
    // running jobs carry over from one setData call to the next.
    private var dataLoader = DataLoader(tags, viewModelScope, entriesRepo, subsitesRepo, api)
    // searchKind picks the API search type: 2 gives "user", 3 "section", 4 "company", and any
    // other value, including 1, gives "any".
    private val searchData = MutableLiveData(
        Data(
            searchText = searchText,
            searchType = when (searchKind) {
                2 -> "user"
                3 -> "section"
                4 -> "company"
                else -> "any"
            }
        )
    )

    // Each new Data value makes setData build a fresh DataLoaderData. The switchMaps below then
    // move observers onto that object's LiveData.
    private var dataLoaderResult = searchData.map { dataLoader.setData(it) }

    private val entries = dataLoaderResult.switchMap { it.entries }

    private val subsites = dataLoaderResult.switchMap { it.subsites }

    // Is filled only by the hide delegate callback, so until the first callback it holds no value.
    private val hiddenPosts = MutableLiveData<PostHideDelegate.HiddenPosts>()

    val modelRefreshState: LiveData<NetworkState> = dataLoaderResult.switchMap { it.refreshState }

    val networkState: LiveData<NetworkState> = dataLoaderResult.switchMap { it.networkState }

    // Order matters here: hidden posts are set before entries, because setEntryItems reads them to
    // filter. Every emission rebuilds both item groups, and the switchMap moves to the new
    // distinct LiveData that getListItems returns.
    val modelItems = ZipLiveData(subsites, entries, hiddenPosts).switchMap { dbEntities ->
        itemsManager.setHiddenPosts(dbEntities?.third)
        itemsManager.setSubsiteItems(dbEntities?.first)
        itemsManager.setEntryItems(dbEntities?.second)
        itemsManager.getListItems()
    }

    // Each event carries a pair: a section title string resource and the kind number for that
    // section.
    val sectionScrollEvents = itemsManager.scrollEvents

    private val subsiteEvents: MutableLiveData<LiveDataEvent<DBSubsite>> = MutableLiveData()
    fun getSubsiteEvents() = subsiteEvents

    private val positionEvents: MutableLiveData<LiveDataEvent<Int>> = MutableLiveData()
    fun getPositionEvents() = positionEvents

    private val textEvents: MutableLiveData<LiveDataEvent<String>> = MutableLiveData()
    fun getTextEvents() = textEvents

    private val linkEvents: MutableLiveData<LiveDataEvent<String>> = MutableLiveData()
    fun getLinkEvents() = linkEvents

    // Unlike the other streams this one is public and mutable, so code outside the model can also
    // emit toasts.
    val toastEvents = MutableSharedFlow<InAppToastView.Data>()

    private val menuEvents = MutableSharedFlow<Menu>()
    val menuFlow: Flow<Menu> = menuEvents

    private val tagEvents = MutableSharedFlow<String>()
    val tagFlow: Flow<String> = tagEvents

    private val urlEvents = MutableSharedFlow<String>()
    val urlFlow: Flow<String> = urlEvents

    private val snackbarEvents = MutableSharedFlow<List<SnackbarElement<*>>>()
    val snackbars: SharedFlow<List<SnackbarElement<*>>> = snackbarEvents.asSharedFlow()

    // Snackbars from both the post actions delegate and the subscribe delegate go into the one
    // snackbarEvents stream.
    private val postActionDelegateCallback = object : PostActionsDelegate.Callback {
        override fun showSnackbar(items: List<SnackbarElement<*>>) {
            viewModelScope.launch {
                snackbarEvents.emit(items)
            }
        }
    }

    // Uses postValue, so it can be called from any thread; the new filters reach modelItems
    // through the zip.
    private val postHideDelegateCallback = object : PostHideDelegate.Callback {
        override fun onHiddenPostsChanged(hiddenPosts: PostHideDelegate.HiddenPosts) {
            this@SearchModel.hiddenPosts.postValue(hiddenPosts)
        }
    }

    private val badgesDelegateCallback = object : BadgesDelegate.Callback {
        override fun onNavigate(navigation: BadgesDelegate.Navigation) {
            viewModelScope.launch {
                navigate(navigation.screenData)
            }
        }
    }

    // Share reuses onPostShareClicked, so the delegate's share menu and a direct share both emit
    // the entry URL.
    private val postShareMenuDelegateCallback = object : PostShareMenuDelegate.Callback {
        override fun onShareClick(id: Int) {
            onPostShareClicked(id)
        }

        override fun onRemoveClick(id: Int) {
            postActionsDelegate.removePost(id)
        }
    }

    private val subscribeActionsDelegateCallback = object : SubscribeActionsDelegate.Callback {
        override fun showSnackbar(data: SnackbarData) {
            viewModelScope.launch {
                snackbarEvents.emit(data.items)
            }
        }

        // A successful subscription asks the view to suggest push notifications of the
        // SUBSCRIPTION type.
        override fun onSubsiteSubscriptionSuccess() {
            viewModelScope.launch {
                pushSuggestionEvents.emit(PushSuggestionType.SUBSCRIPTION)
            }
        }
    }

    // Runs after all callbacks above are initialized.
    init {
        bindPostActionsDelegate(postActionDelegateCallback)
        bindPostHideDelegate(viewModelScope, postHideDelegateCallback)
        bindBadgesDelegate(viewModelScope, badgesDelegateCallback, false)
        bindPostShareMenuDelegate(viewModelScope, postShareMenuDelegateCallback)
        bindSubscribeActionsDelegate(viewModelScope, subscribeActionsDelegateCallback)

        itemsManager.updateItems(0)
    }

    // The lambda is bound to the query captured in setData. value stays null until the mapped
    // LiveData has been computed, for example while nothing observes it, and then this call does
    // nothing.
    fun loadMore() {
        dataLoaderResult.value?.loading?.invoke()
    }

    // Through the captured lambda, this repeats the current query, clearing the cursor and
    // replacing the stored results.
    fun refresh() {
        dataLoaderResult.value?.refresh?.invoke()
    }

    // The search type is kept from the current Data, and only the text changes. Because Data is a
    // data class, posting the same text and type again produces an equal value, so setData does
    // not start a new refresh.
    fun onSearchTextChanged(text: String?) {
        searchText = text ?: ""
        searchData.value?.searchType?.let {
            searchData.postValue(Data(searchText, it))
        }
    }

    fun onPostComplaintClicked(id: Int) {
        viewModelScope.launch {
            menuEvents.emit(postMenuItemsProvider.complaintMenu(id))
        }
    }

    // If the repository has no URL for the id, nothing is emitted.
    fun onPostShareClicked(id: Int) {
        viewModelScope.launch {
            entriesRepo.getEntryUrl(id)?.let { urlEvents.emit(it) }
        }
    }

    fun onPostVotersClicked(id: Int) {
        viewModelScope.launch {
            navigate(postMenuItemsProvider.votersScreen(id))
        }
    }

    // Extends the list manager's callback with the like, fave, refresh and scroll hooks that the
    // search list items need. Like and fave return the Job they launch.
    abstract class ItemsManagerCustomCallback : ItemsManager.Callback {
        abstract fun onEntryLike(position: Int, voteState: LikeHelper.VoteState): Job
        abstract fun onEntryFave(position: Int, fave: Boolean): Job
        abstract fun onRefreshRequested()
        abstract fun onScrollTo(position: Int)
    }

    // A missing entry id is sent as 0L, and the entry type is passed by its enum ordinal.
    private fun toNavDirections(obj: EntryObject): NavDirections {
        return GraphsDirections.openEntry(obj.key, obj.type.ordinal, obj.id ?: 0L)
    }

    companion object {}

    // Keeps two item groups, subsite sections and entries, and concatenates them into one list.
    // The setters only store new lists; callers must then call getListItems or refreshItems to
    // publish them.
    inner class InternalItemsManager(
        searchKind: Int,
        private val tags: Tags,
        val customCallback: ItemsManagerCustomCallback
    ) : ItemsManager(customCallback) {

        /**
         * This is true for every kind except 1, and the spacers, section headers and "more" items
         * below are added only when it is false, so only kind 1 gets them.
         */
        private val showHeaders = searchKind != 1

        private var sectionItems: List<ListItem> = ArrayList()

        private var entryItems: List<ListItem> = ArrayList()

        /**
         * The backing list LiveData is shared by every call to getListItems. Each call wraps it in
         * its own distinctUntilChanged view.
         */
        private val listItems: MutableLiveData<List<ListItem>> = MutableLiveData()
        val scrollEvents = MutableLiveData<LiveDataEvent<Pair<Int, Int>>>()

        private var hiddenPosts: PostHideDelegate.HiddenPosts? = null

        /**
         * Maps a section tag to a title resource and a kind number, using the same 2, 3 and 4
         * values that searchKind uses. A tag with no mapping posts no event.
         */
        private val sectionMoreListener = object : SectionMoreListItem.SectionMoreListener {
            override fun onMoreClick(sectionTag: String) {
                val extra = when (sectionTag) {
                    RepoTags.blogs -> Pair(R.string.section_blogs, 2)
                    RepoTags.sections -> Pair(R.string.sections, 3)
                    RepoTags.companies -> Pair(R.string.company_blogs, 4)
                    else -> null
                }
                if (extra != null) postEvent(scrollEvents, extra)
            }
        }

        private val subsiteItemListener = object : DiscoverySubsiteV2ListItem.Listener {
            override fun onItemClick(position: Int) {
                customCallback.onScrollTo(position)
            }

            override fun onSubscribeToggle(
                id: Int,
                kind: String,
                isAddRequest: Boolean,
                callback: (Boolean) -> Unit
            ) {
                // The delegate only subscribes and answers true once the request starts (false
                // when signed out); a tap to unsubscribe sends nothing and keeps the button.
                if (isAddRequest) callback(isSubscribed(id))
            }
        }

        private val entryListener = EntryListener(this@SearchModel, this)

        /**
         * Missing subscriber counters show as 0, and a null isSubscribed shows as not subscribed.
         */
        private fun subsiteItem(subsite: DBSubsite): ListItem {
            return DiscoverySubsiteV2ListItem(
                subsite.id,
                subsite.inAppTagName,
                subsite.name,
                subsite.counters?.subscribers ?: 0,
                subsite.avatarUrl,
                subsite.isSubscribed == true,
                listener = subsiteItemListener
            )
        }

        /**
         * postValue delivers the items later on the main thread. The new distinctUntilChanged
         * wrapper always passes on its first value and after that skips lists that are equal to
         * the previous one.
         */
        fun getListItems(): LiveData<List<ListItem>> {
            this.listItems.postValue(getItems())
            return listItems.distinctUntilChanged()
        }

        /**
         * Republishes through the same backing LiveData without making a new wrapper, so observers
         * of the last getListItems result receive the update.
         */
        fun refreshItems() {
            this.listItems.postValue(getItems())
        }

        /**
         * Stored state only; it takes effect at the next setEntryItems call.
         */
        fun setHiddenPosts(hiddenPosts: PostHideDelegate.HiddenPosts?) {
            this.hiddenPosts = hiddenPosts
        }

        /**
         * Splits the subsites by their repository tag into three groups and adds them in a fixed
         * order: sections, then companies, then blogs. A null input, or one with no matching tags,
         * leaves sectionItems empty.
         */
        fun setSubsiteItems(items: List<DBSubsite>?) {
            val result = mutableListOf<ListItem>()

            val sections = items?.filter { it.inAppTagName == tags.sectionsTag }
            val companies = items?.filter { it.inAppTagName == tags.companyBlogsTag }
            val blogs = items?.filter { it.inAppTagName == tags.blogsTag }

            if (!sections.isNullOrEmpty()) {
                if (!showHeaders) {
                    result.add(SpaceListItem(SpaceListItem.Data(28)))
                    result.add(DiscoverySectionHeaderListItem(R.string.sections))
                    result.add(SpaceListItem(SpaceListItem.Data(4)))
                }

                for (section in sections) {
                    result.add(subsiteItem(section))
                }

                if (!showHeaders) {
                    result.add(SectionMoreListItem(RepoTags.sections).also {
                        it.setSectionMoreListener(this@InternalItemsManager.sectionMoreListener)
                    })
                }
            }

            if (!companies.isNullOrEmpty()) {
                if (!showHeaders) {
                    result.add(SpaceListItem(SpaceListItem.Data(28)))
                    result.add(DiscoverySectionHeaderListItem(R.string.section_blogs))
                    result.add(SpaceListItem(SpaceListItem.Data(4)))
                }

                for (company in companies) {
                    result.add(subsiteItem(company))
                }

                if (!showHeaders) {
                    result.add(SectionMoreListItem(RepoTags.blogs).also {
                        it.setSectionMoreListener(this@InternalItemsManager.sectionMoreListener)
                    })
                }
            }

            if (!blogs.isNullOrEmpty()) {
                if (!showHeaders) {
                    result.add(SpaceListItem(SpaceListItem.Data(28)))
                    result.add(DiscoverySectionHeaderListItem(R.string.company_blogs))
                    result.add(SpaceListItem(SpaceListItem.Data(4)))
                }

                for (blog in blogs) {
                    result.add(subsiteItem(blog))
                }

                if (!showHeaders) {
                    result.add(SectionMoreListItem(RepoTags.companies).also {
                        it.setSectionMoreListener(this@InternalItemsManager.sectionMoreListener)
                    })
                }
            }

            sectionItems = result
        }

        /**
         * For each visible entry, this adds four items: a header, the content, statistics and a
         * footer. The spacer and "materials" header block is added whenever the input is
         * non-empty, even when the hidden filters remove every entry.
         */
        fun setEntryItems(items: List<EntryPojoMini>?) {
            val result = mutableListOf<ListItem>()
            if (!items.isNullOrEmpty()) {
                result.add(SpaceListItem(SpaceListItem.Data(28)))
                result.add(DiscoverySectionHeaderListItem(R.string.materials))
                result.add(SpaceListItem(SpaceListItem.Data(4)))

                // An entry is dropped when its id, subsite id or author id is in the matching
                // hidden set. When hiddenPosts or a set is null, the != true check keeps the
                // entry. For example, with hidden authorIds {7}, every entry whose authorId is 7
                // is removed.
                val filteredItems = items
                    .filter { hiddenPosts?.entryIds?.contains(it.id) != true }
                    .filter { hiddenPosts?.subsiteIds?.contains(it.subsiteId) != true }
                    .filter { hiddenPosts?.authorIds?.contains(it.authorId) != true }
                for (entry in filteredItems) {
                    val isPinned = entry.author?.isPinned == true
                    val isDescriptionBold = entry.author?.isDescriptionBold == true
                    // The eighth header argument is true only when the viewer is not the author
                    // and the author is not pinned.
                    val listItems = listOf(
                        PostFeedHeaderListItem(
                            entry.id,
                            entry.subsiteId,
                            entry.author?.id ?: 0,
                            auth.userId.isEqualOrFalse(entry.author?.id),
                            entry.headerAdditionalTextState(),
                            isPinned,
                            isDescriptionBold,
                            auth.userId != entry.author?.id && !isPinned,
                            avatarProvider,
                            entry.subsite?.avatarUrl,
                            entry.subsite?.avatarData,
                            entry.author?.isOnline,
                            entry.subsite?.name,
                            entry.date ?: 0L,
                            entry.author?.name ?: "",
                            entry.author?.description,
                            entry.author?.avatarUrl,
                            entry.author?.avatarData,
                            badgePathProvider,
                            this@InternalItemsManager.entryListener
                        ),
                        EntryFeedContentListItem(entry, gson, entryListener, auth, badgePathProvider, dynamicColors),
                        PostStatisticListItem(
                            entry.id,
                            entry.counters?.views.orZero(),
                            entry.counters?.reposts.orZero()
                        ).also { it.setListener(entryListener) },
                        EntryFeedFooterListItem(entry, dynamicColors, entryListener)
                    )
                    result.addAll(listItems)
                }
            }
            entryItems = result
        }

        /**
         * Subsite items always come before entry items in the built list.
         */
        override fun buildItems() = sectionItems + entryItems
    }

    // Runs the network side of the search. refresh fetches the first page and replaces the stored
    // results, and loading fetches further pages by cursor and appends them. The job handles, the
    // pageIndex cursor and both state LiveData are shared by every DataLoaderData that setData
    // returns.
    class DataLoader(
        private var tags: Tags,
        private var viewModelScope: CoroutineScope,
        private var entriesRepo: EntriesRepo,
        private var subsitesRepo: SubsitesRepo,
        private val api: API
    ) {
        /**
         * Kept so that a new request can cancel the previous one. refresh cancels both jobs, and
         * loading cancels only its own.
         */
        private var loadingJob: Job? = null
        private var refreshJob: Job? = null
        private val networkState = MutableLiveData<NetworkState>()
        /**
         * Holds the cursor: it is 0 after a refresh starts and otherwise the lastId from the last
         * response. A value of 0 or less blocks loading.
         */
        private var pageIndex: MutableLiveData<Int> = MutableLiveData(0)
        /**
         * Starts in an error state that uses the empty-search text, so before the first refresh
         * the screen shows that placeholder.
         */
        private val refreshState = MutableLiveData<NetworkState>(NetworkState.error(R.string.placeholder_search_empty_text))

        /**
         * The last query that started a refresh. Comparing against it keeps a repeated identical
         * query from refetching.
         */
        private var lastData: Data? = null

        /**
         * Blocks overlapping page loads while networkState reports RUNNING.
         */
        private fun isRunning() = networkState.value?.status == NetworkState.Status.RUNNING

        data class DataLoaderData(
            var entries: LiveData<List<EntryPojoMini>>,
            var subsites: LiveData<List<DBSubsite>>,
            var lastId: LiveData<Int>,
            val networkState: LiveData<NetworkState>,
            val refreshState: LiveData<NetworkState>,
            val refresh: () -> Unit,
            val loading: () -> Unit
        )

        /**
         * Builds new LiveData over the shared state for the given query. The refresh and loading
         * lambdas capture this data, so later calls run with this query's text and type.
         */
        fun setData(data: Data): DataLoaderData {
            val entries: LiveData<List<EntryPojoMini>> =
                pageIndex.distinctUntilChanged().switchMap {
                    entriesRepo.getEntries(
                        tags.allTag,
                        (if (it >= 1) it else 1) * 20
                    )
                }

            val subsites = subsitesRepo.getByTags(
                listOf(tags.companyBlogsTag, tags.sectionsTag, tags.blogsTag)
            )

            val result = DataLoaderData(
                entries = entries,
                subsites = subsites,
                lastId = pageIndex,
                networkState = networkState,
                refreshState = refreshState,
                refresh = { refresh(data.searchText, data.searchType) },
                loading = { loading(data.searchText, data.searchType) }
            )

            if (lastData != data) {
                lastData = data
                result.refresh.invoke()
            }

            return result
        }

        /**
         * Returns early, without a request, when a load is already running, the query is empty, or
         * there is no positive cursor. The return value is always the shared networkState.
         */
        private fun loading(searchText: String, type: String): MutableLiveData<NetworkState> {
            if (isRunning() || searchText.isEmpty()) return networkState
            val id = pageIndex.value ?: 0
            if (id <= 0) return networkState
            loadingJob?.cancel()
            // This uses setValue, so it must run on the main thread; the coroutine below uses
            // postValue or switches to Main.
            networkState.value = NetworkState.loading()

            loadingJob = viewModelScope.launch(Dispatchers.IO) {
                runCatching {
                    // The cursor is read again here, inside the coroutine, rather than taken from
                    // the earlier id.
                    val result = api.methodsV2.search(searchText, type, pageIndex.value).result
                    val lastId = result?.lastId ?: 0
                    withContext(Dispatchers.Main) {
                        // When the response has no lastId, this stores 0. The next loading()
                        // then reads 0 and stops paging.
                        pageIndex.value = lastId
                    }

                    // A null result appends nothing, but the state is still marked as loaded.
                    result?.let {
                        entriesRepo.transaction { entriesRepo.appendSearchResult(tags, it) }
                    }

                    networkState.postValue(NetworkState.loaded())
                }.onFailure {
                    // Cancelling the job makes runCatching catch the cancellation. After
                    // cancellation isActive is false, so a load that was replaced or cancelled
                    // does not post an error.
                    if (isActive) {
                        networkState.postValue(NetworkState.error(R.string.error_while_request))
                    }
                }
            }

            return networkState
        }

        /**
         * An empty query, or the literal text "null", is ignored, and the current refreshState is
         * returned unchanged.
         */
        private fun refresh(searchText: String, type: String): MutableLiveData<NetworkState> {
            if (searchText.isEmpty() || searchText == "null") return refreshState
            refreshJob?.cancel()
            loadingJob?.cancel()
            // Resetting the cursor blocks loadMore until the response stores a new lastId. It also
            // shrinks the entry query back to 20 rows.
            pageIndex.value = 0
            refreshState.value = NetworkState.loading()

            refreshJob = viewModelScope.launch(Dispatchers.IO) {
                runCatching {
                    // A null cursor asks the API for the first page.
                    val searchResult = api.methodsV2.search(searchText, type, null).result
                    val lastId = searchResult?.lastId ?: 0
                    withContext(Dispatchers.Main) {
                        pageIndex.value = lastId
                    }

                    searchResult?.let {
                        entriesRepo.transaction { entriesRepo.replaceSearchResult(tags, it) }
                    }

                    // The result counts as empty only when it has no contents and no users,
                    // sections or companies. In that case the empty placeholder is posted instead
                    // of loaded.
                    val contentsSize = searchResult?.contents?.size ?: 0
                    val hasResult = contentsSize > 0
                            || (searchResult?.subsites?.users?.size ?: 0) > 0
                            || (searchResult?.subsites?.sections?.size ?: 0) > 0
                            || (searchResult?.subsites?.companies?.size ?: 0) > 0

                    if (!hasResult) {
                        refreshState.postValue(
                            NetworkState.empty(
                                R.string.placeholder_search_empty_text,
                                R.string.placeholder_search_empty_title,
                                false
                            )
                        )
                    } else {
                        refreshState.postValue(NetworkState.loaded())
                    }
                }.onFailure {
                    if (isActive) {
                        refreshState.postValue(NetworkState.error(R.string.error_while_request))
                    }
                }
            }

            return refreshState
        }
    }

    // Takes only the four per-screen constructor arguments: kind, text, tag and screens.
    interface Factory {
        fun create(
            searchKind: Int,
            searchText: String,
            viewModelTag: String,
            screens: List<String>
        ): SearchModel
    }

    // Equality of this pair decides whether setData starts a new refresh.
    data class Data(val searchText: String, val searchType: String)

    // Builds the repository tags from viewModelTag, one for entries and one for each subsite
    // group. setData queries by these tags, and setSubsiteItems splits subsites by them.
    class Tags(viewModelTag: String) {
        val allTag = RepoTags.searchEntries(viewModelTag)
        val companyBlogsTag = RepoTags.searchBlogs(viewModelTag)
        val sectionsTag = RepoTags.searchSections(viewModelTag)
        val blogsTag = RepoTags.searchCompanies(viewModelTag)
    }
}

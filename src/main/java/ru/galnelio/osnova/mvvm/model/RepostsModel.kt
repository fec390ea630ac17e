/*
 * Turns a subsite id and search text into repost list items for the screen. DataLoader maps each
 * distinct search text to a Data. For empty text its reposts LiveData reads all reposts of the
 * subsite from SubsitesRepo. For other text it reads the reposts stored under the subsite's search
 * tag and starts a network search that refills that tag. ItemsManager wraps the chosen reposts
 * into list items, whose clicks come out through repostEvents.
 */
package ru.galnelio.osnova.mvvm.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.galnelio.osnova.adapter.OsnovaItemsManager
import ru.galnelio.osnova.adapter.OsnovaListItem
import ru.galnelio.osnova.db.entities.DBSubsiteRepost
import ru.galnelio.osnova.ktx.postEvent
import ru.galnelio.osnova.livedata.LiveDataEvent
import ru.galnelio.osnova.mvvm.BaseViewModel
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.storage.RepoTags
import ru.galnelio.osnova.storage.SubsitesRepo
import ru.galnelio.osnova.view.listitem.RepostListItem

class RepostsModel @Inject constructor(
    subsitesRepo: SubsitesRepo,
    private val api: API
) : BaseViewModel() {
    /**
     * Read by DataLoader whenever a new Data is built, so a change applies from the next distinct
     * search text onward.
     */
    private var subsiteId: Int? = null

    private val dataLoader = DataLoader(viewModelScope, subsitesRepo)

    private val itemsManager = ItemsManager()

    private val searchQuery = MutableLiveData("")

    /**
     * Identical repeated texts are dropped here, so createData, and with it a new network search,
     * runs only when the text changes.
     */
    private val searchData = searchQuery.distinctUntilChanged().map {
        dataLoader.createData(it)
    }

    private val reposts = searchData.switchMap { it.reposts }

    val items = reposts.distinctUntilChanged().switchMap { reposts ->
        itemsManager.setReposts(reposts)
        itemsManager.getItemsLiveData()
    }

    val repostEvents = MutableLiveData<LiveDataEvent<DBSubsiteRepost>>()

    /* Public methods */
    fun setSubsiteId(subsiteId: Int?) {
        this.subsiteId = subsiteId
        itemsManager.reset(0)
    }

    fun setSearchText(text: String?) {
        // postValue lets this be called from any thread; null becomes an empty query, which shows
        // the subsite's reposts without searching.
        searchQuery.postValue(text ?: "")
    }

    /* Nested classes */
    data class Data(
        val searchText: String,
        val searchState: MutableLiveData<NetworkState>,
        val reposts: LiveData<List<DBSubsiteRepost>?>
    )

    private inner class DataLoader(
        private val scope: CoroutineScope,
        val repo: SubsitesRepo
    ) {
        private var searchJob: Job? = null

        /**
         * For "" the search starts nothing and reposts come from getReposts; for "cats" a search
         * runs and reposts come from the tagged set it fills.
         */
        fun createData(query: String?): Data = Data(
            searchText = query ?: "",
            searchState = search(query),
            reposts = if (query.isNullOrEmpty())
                repo.getReposts(subsiteId)
            else
                repo.getRepostsByTag(subsiteId, RepoTags.repostsSearchTag(subsiteId))
        )

        private fun search(query: String?): MutableLiveData<NetworkState> {
            // Cancels the previous text's request so only the latest search keeps running.
            searchJob?.cancel()
            val state = MutableLiveData<NetworkState>()

            // Without a subsite or with empty text no request is made, and the returned state
            // never gets a value.
            if (subsiteId != null && !query.isNullOrEmpty()) {
                state.value = NetworkState.loading()
                searchJob = scope.launch(Dispatchers.IO) {
                    val result = try {
                        // subsiteId is a mutable property, so it is not smart-cast inside the
                        // coroutine and 0 serves as a fallback.
                        val response = api.methods.repostSubsites(subsiteId ?: 0, query)
                        val reposts = response.result?.items
                        // Deleting and saving in one transaction replaces the tagged results as a
                        // unit, so old and new results are not mixed.
                        repo.transaction {
                            val tag = RepoTags.repostsSearchTag(subsiteId)
                            repo.deleteReposts(subsiteId ?: 0, tag)
                            repo.saveReposts(subsiteId ?: 0, reposts, tag)
                        }
                        NetworkState.success()
                    } catch (t: Throwable) {
                        NetworkState.error(t.localizedMessage)
                    }
                    // postValue, because this runs on the IO dispatcher rather than the main
                    // thread.
                    state.postValue(result)
                }
            }

            return state
        }
    }

    private inner class ItemsManager : OsnovaItemsManager() {
        private var listItems: List<OsnovaListItem> = mutableListOf()
        private val liveItems = MutableLiveData<List<OsnovaListItem>>()

        /**
         * One listener shared by all items turns each click into a one-shot event on repostEvents.
         */
        private val repostListener = object : RepostListItem.Listener {
            override fun onRepostClick(repost: DBSubsiteRepost) {
                repostEvents.postEvent(repost)
            }
        }

        override fun getItemsList(): List<OsnovaListItem> = listItems

        fun getItemsLiveData(): LiveData<List<OsnovaListItem>> {
            liveItems.postValue(items)
            return liveItems.distinctUntilChanged()
        }

        fun setReposts(reposts: List<DBSubsiteRepost>?) {
            // A null list gives no items; each repost gets its own RepostListItem wired to the
            // shared listener.
            listItems = (reposts?.map { repost ->
                RepostListItem(repost).also { it.setListener(repostListener) }
            } ?: listOf()).toMutableList()
        }
    }
}

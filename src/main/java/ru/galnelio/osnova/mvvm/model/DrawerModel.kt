/*
 * Supplies a navigation drawer's content as a paged list and turns taps on its rows into events.
 * Subscribed subsites come from a Pager that reads the local repository and is filled through a
 * remote mediator. Each emitted PagingData is mapped to list items and given a run of header rows
 * for the signed-in account, or a login row when signed out with no subsites. The list is rebuilt
 * whenever the auth subsite flow emits, and loadUser runs once at creation to refresh the account
 * from the network.
 */
package ru.galnelio.osnova.mvvm.model

import android.view.View
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.map
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import ru.galnelio.dtf.R
import ru.galnelio.osnova.adapter.OsnovaListItem
import ru.galnelio.osnova.db.entities.DBSubsite
import ru.galnelio.osnova.domain.mediator.SubsiteSubscriptionsPagingMediator
import ru.galnelio.osnova.ktx.insertSeparatorItems
import ru.galnelio.osnova.mapper.SubsiteV2Mapper
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.sdk.methods.OsnovaMethodsV2
import ru.galnelio.osnova.sdk.model.SubsiteV2
import ru.galnelio.osnova.storage.SubsitesRepo
import ru.galnelio.osnova.util.NetworkManager
import ru.galnelio.osnova.util.helper.AnalyticsManager
import ru.galnelio.osnova.view.listitem.DrawerCellListItem
import ru.galnelio.osnova.view.listitem.DrawerLoginListItem
import ru.galnelio.osnova.view.listitem.DrawerPostListItem
import ru.galnelio.osnova.view.listitem.DrawerSubsiteListItem
import ru.galnelio.osnova.view.listitem.DrawerUserListItem
import ru.galnelio.osnova.view.listitem.SpaceListItem
import timber.log.Timber

class DrawerModel @Inject constructor(
    private val subscriptionsTag: String,
    remoteMediator: SubsiteSubscriptionsPagingMediator,
    private val networkManager: NetworkManager,
    private val api: OsnovaMethodsV2.Methods,
    private val subsitesRepo: SubsitesRepo,
    private val subsiteV2Mapper: SubsiteV2Mapper,
    private val auth: Auth,
    private val analyticsManager: AnalyticsManager
) : ViewModel() {

    private companion object {
        /**
         * Used both as the pager's page size and as the size handed to the repository's paging
         * source, so the two stay in step.
         */
        private const val PAGE_SIZE = 6
    }

    /**
     * Identifies which fixed drawer row was tapped: AUTH is the login row and PROFILE the user
     * row.
     */
    enum class Cell { AUTH, PROFILE, NEW_POST, FAVORITE, SUBS, VOTES }

    /**
     * With no replay or buffer, emit suspends until every current collector has taken the click,
     * and a click with no collector is dropped.
     */
    val cellClicks = MutableSharedFlow<Cell>()
    val subsiteClicks = MutableSharedFlow<Int>()

    /**
     * Feeds refreshSignal and supplies the subscriptions count. Its value is only kept current
     * while refreshSignal is being collected.
     */
    private val currentSubsite = auth.subsiteFlow().asLiveData()
    /**
     * Emits Unit on every subsite change, even a repeat of the same value, so combine below
     * rebuilds the headers with fresh counts and auth state.
     */
    private val refreshSignal = MediatorLiveData<Unit>().apply {
        addSource(currentSubsite) { subsite -> onSubsiteChanged(this, subsite) }
    }.asFlow()

    /**
     * The subsite argument is ignored; only the fact of a change matters.
     */
    private fun onSubsiteChanged(mediator: MediatorLiveData<Unit>, subsite: DBSubsite?) {
        mediator.value = Unit
    }

    /**
     * Listeners are created once and shared by every rebuilt item.
     */
    private val loginListener = View.OnClickListener { onLoginClick(it) }
    private val userListener = View.OnClickListener { onUserClick(it) }
    private val postListener = View.OnClickListener { onPostClick(it) }
    private val favoriteListener = View.OnClickListener { onFavoriteClick(it) }
    private val votesListener = View.OnClickListener { onVotesClick(it) }
    private val subsListener = View.OnClickListener { onSubsClick(it) }
    private val subsiteListener = object : DrawerSubsiteListItem.Listener {
        // Emission may suspend, so it runs on viewModelScope, and the analytics event is logged
        // only after emit returns.
        override fun onSubsiteClick(id: Int) = viewModelScope.launch {
            subsiteClicks.emit(id)
            analyticsManager.logEvent("drawer_subsite_clicked")
        }
    }

    /**
     * Each insertSeparatorItems stage sees the previous stage's output. Every header check needs
     * before == null, and each one keys on the type of the current first item, so headers stack in
     * reverse of the order they are added. Signed in, the list reads: profile, new post,
     * app_margin space, favorites, votes, subscriptions, 12dp space, subsites, 10dp space.
     */
    @OptIn(ExperimentalPagingApi::class)
    val items = Pager(
        config = PagingConfig(pageSize = PAGE_SIZE),
        remoteMediator = remoteMediator,
        pagingSourceFactory = { subsitesRepo.drawerSubsitesPagingSource(subscriptionsTag, PAGE_SIZE) }
    ).flow.cachedIn(viewModelScope).combine(refreshSignal) { source, _ ->
        source.map {
            DrawerSubsiteListItem(it).apply { setClickListener(subsiteListener) }
        }.insertSeparatorItems<DrawerSubsiteListItem, OsnovaListItem> { before, after ->
            DrawerLoginListItem().apply {
                setClickListener(loginListener)
            }.takeIf {
                // Both neighbours are null only when no subsite items are present, so signed out
                // with subsites shows no login row. Each candidate item is built on every call,
                // and takeIf returns null, inserting nothing, when the check fails.
                before == null && after == null && !auth.isAuthorized()
            }
        }.insertSeparatorItems<OsnovaListItem, OsnovaListItem> { before, after ->
            SpaceListItem(SpaceListItem.Data(
                spaceDp = 12
            )).takeIf { before == null && (after is DrawerSubsiteListItem || after == null) && auth.isAuthorized() }
        }.insertSeparatorItems<OsnovaListItem, OsnovaListItem> { before, after ->
            DrawerCellListItem(DrawerCellListItem.Data(
                iconRes = R.drawable.osnova_theme_ic_drawer_subs,
                titleRes = R.string.title_subs,
                count = currentSubsite.value?.counters?.subscriptions ?: 0
            )).apply { setClickListener(subsListener) }.takeIf {
                // Matches only once the 12dp space heads the list. The count falls back to 0 when
                // the LiveData holds no value or no counter.
                before == null && after is SpaceListItem && auth.isAuthorized()
            }
        }.insertSeparatorItems<OsnovaListItem, OsnovaListItem> { before, after ->
            DrawerCellListItem(DrawerCellListItem.Data(
                iconRes = R.drawable.osnova_theme_ic_drawer_votes,
                titleRes = R.string.title_votes,
                count = auth.currentSubsite()?.counters?.votes?.entries ?: 0
            )).apply { setClickListener(votesListener) }.takeIf {
                // The first item is the subscriptions cell here, so [subs, space12, …] becomes
                // [votes, subs, space12, …].
                before == null && after is DrawerCellListItem && auth.isAuthorized()
            }
        }.insertSeparatorItems<OsnovaListItem, OsnovaListItem> { before, after ->
            DrawerCellListItem(DrawerCellListItem.Data(
                iconRes = R.drawable.osnova_theme_ic_drawer_bookmarks,
                titleRes = R.string.title_favorites,
                count = auth.currentSubsite()?.counters?.favorites ?: 0
            )).apply { setClickListener(favoriteListener) }.takeIf {
                // Now votes is first, so favorites goes above it under the same rule.
                before == null && after is DrawerCellListItem && auth.isAuthorized()
            }
        }.insertSeparatorItems<OsnovaListItem, OsnovaListItem> { before, after ->
            SpaceListItem(SpaceListItem.Data(
                spaceRes = R.dimen.app_margin
            )).takeIf { before == null && after is DrawerCellListItem && auth.isAuthorized() }
        }.insertSeparatorItems<OsnovaListItem, OsnovaListItem> { before, after ->
            DrawerPostListItem().apply {
                setClickListener(postListener)
            }.takeIf {
                // Only the app_margin space added just before can be first at this point, so the
                // 12dp space never matches.
                before == null && after is SpaceListItem && auth.isAuthorized()
            }
        }.insertSeparatorItems<OsnovaListItem, OsnovaListItem> { before, after ->
            DrawerUserListItem(
                auth.currentSubsite()?.name,
                auth.currentSubsite()?.avatarUrl,
                auth.currentSubsite()?.subscribersCount?.toInt()
            ).apply { setClickListener(userListener) }.takeIf {
                // Heads the list once the new-post row is first. Name, avatar and subscriber count
                // are each null when auth holds no subsite.
                before == null && after is DrawerPostListItem && auth.isAuthorized()
            }
        }.insertSeparatorItems<OsnovaListItem, OsnovaListItem> { before, after ->
            // Bottom spacing after the last item
            SpaceListItem(SpaceListItem.Data(
                spaceDp = 10
            )).takeIf { after == null && auth.isAuthorized() }
        }
    }

    /**
     * Each click handler emits its Cell, then logs an analytics event; the View argument is
     * unused.
     */
    private fun onLoginClick(view: View) = viewModelScope.launch {
        cellClicks.emit(Cell.AUTH)
        analyticsManager.logEvent("drawer_auth_clicked")
    }

    private fun onPostClick(view: View) = viewModelScope.launch {
        cellClicks.emit(Cell.NEW_POST)
        analyticsManager.logEvent("drawer_new_post_clicked")
    }

    private fun onFavoriteClick(view: View) = viewModelScope.launch {
        cellClicks.emit(Cell.FAVORITE)
        analyticsManager.logEvent("drawer_favorites_clicked")
    }

    private fun onSubsClick(view: View) = viewModelScope.launch {
        cellClicks.emit(Cell.SUBS)
        analyticsManager.logEvent("drawer_subscriptions_clicked")
    }

    private fun onUserClick(view: View) = viewModelScope.launch {
        cellClicks.emit(Cell.PROFILE)
        analyticsManager.logEvent("drawer_profile_clicked")
    }

    private fun onVotesClick(view: View) = viewModelScope.launch {
        cellClicks.emit(Cell.VOTES)
        analyticsManager.logEvent("drawer_votes_clicked")
    }

    /**
     * Refreshes the stored account from the server and does nothing when signed out or offline.
     */
    fun loadUser() = viewModelScope.launch {
        if (!auth.isAuthorized() || !networkManager.isOnline()) {
            return@launch
        }

        try {
            val response = api.subsiteMe()
            // A result of another type throws ClassCastException, which the catch below logs like
            // a network failure.
            val subsite = subsiteV2Mapper.convert(response.result as SubsiteV2)
            auth.setSubsite(subsite, false)
        } catch (throwable: Exception) {
            // On failure auth.setSubsite is not reached, so auth is left as it was.
            Timber.e(throwable)
        }
    }

    /**
     * Kotlin runs initializers in declaration order, so every property above is set before the
     * first load starts.
     */
    init {
        loadUser()
    }
}

/*
 * Keeps an in-memory list of promos in a state flow, fetches more from the booster service when a
 * placement has none left, and moves each promo through status levels as the UI reports events.
 * fetchPromoEager runs under a mutex: it drops stale unused promos, fetches only if no promo of
 * the type is available, then hands one out. sendEvent raises a promo's status level, records when
 * it first appeared, and on a redirect or a long enough display sends a redirect or hit call in
 * the given scope, ignoring failures. Writes to the list go through compare-and-set retry loops,
 * and clear resets both the list and the appearance timers.
 */
package ru.galnelio.feature_promo_impl

import androidx.fragment.app.FragmentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.galnelio.feature_promo.Booster
import ru.galnelio.feature_promo.model.DataModel
import ru.galnelio.feature_promo.model.ktx.subsiteUrlOrNull
import ru.galnelio.feature_storage_preferences.PreferenceStorage
import ru.galnelio.feature_storage_preferences_impl.SharedPreferenceStorage
import ru.galnelio.feature_promo_impl.ui.info.PromoInfoFragment
import timber.log.Timber
import kotlin.random.Random

/**
 * Uses the service for network calls, the scope for fire-and-forget requests, the preference
 * storage for the booster UID, and the settings' isPlus flag to turn fetching off.
 */
class BoosterImpl(
    private val boosterService: BoosterService,
    private val scope: CoroutineScope,
    private val preferenceStorage: PreferenceStorage,
    private val boosterSettings: BoosterSettings
) : Booster {
    /**
     * The list is replaced with new lists rather than changed in place, which lets compareAndSet
     * detect a write made by someone else in between.
     */
    internal val promosState: MutableStateFlow<List<Booster.Promo>> = MutableStateFlow(emptyList())
    override fun observePromos(): Flow<List<Booster.Promo>> = promosState
    /**
     * Maps a promo id to the wall-clock millis of its first Appeared event; a later Appeared for
     * the same id does not reset it.
     */
    private val appearanceTimers: MutableMap<Long, Long> = linkedMapOf()
    /**
     * Its value is sent as the site argument on every service call.
     */
    private val configImpl: ConfigImpl = ConfigImpl()
    /**
     * Serializes fetchPromoEager so two callers cannot both see no available promo and both fetch.
     */
    private val mutex: Mutex = Mutex()

    /**
     * A promo counts as available when its status level is no higher than IDLE's, so one already
     * raised by events is not handed out again.
     */
    private fun hasAvailablePromo(type: Booster.Type): Boolean {
        val value = promosState.value
        val result = value.any { promo ->
            promo.type == type && promo.status.level <= Booster.Status.IDLE.level
        }
        Timber
            .tag(LOG_TAG)
            .d("Trying to check available promo. Has available promo: $result")
        return result
    }

    override fun sendEvent(event: Booster.Event) {
        when (event) {
            is Booster.Event.Appeared -> {
                val promoId = event.promoId
                Timber.tag(LOG_TAG).d("Start process of appearing promo")
                val status = Booster.Status.SHOWN
                // Unknown ids fail this check, so no status change happens and no timer is started
                // for them.
                val statusUpdateAvailable = isStatusUpdateAvailable(promoId, status)
                if (statusUpdateAvailable) {
                    updatePromoStatus(promoId, status)
                    val currentTime = System.currentTimeMillis()
                    val containsKey = promoId in appearanceTimers
                    Timber.tag(LOG_TAG).d("Trying to start the timer")
                    // Only the first appearance starts the timer, so the duration runs from first
                    // show to disappearance.
                    if (containsKey.not()) {
                        appearanceTimers[promoId] = currentTime
                        Timber.tag(LOG_TAG).d("Timer has started")
                    }
                    Timber.tag(LOG_TAG).d("End process of appearing promo")
                }
            }
            is Booster.Event.Redirect -> {
                Timber.tag(LOG_TAG).d("Start process of redirecting promo")
                val status = Booster.Status.OPENED
                // The status is raised before the request, but the redirect is still sent when the
                // promo is already at or past OPENED.
                if (isStatusUpdateAvailable(event.promoId, status)) {
                    updatePromoStatus(event.promoId, status)
                }
                val promo = promosState.value.find { it.id == event.promoId }
                if (promo != null) {
                    val model = promo.ad
                    // Each redirect kind takes its own URL from the ad: the post link, the
                    // creator's subsite URL or the subsite's URL; a null URL means no request.
                    val redirectUrl: String? = when (event) {
                        is Booster.Event.Redirect.Post ->
                            model.contents.data.link
                        is Booster.Event.Redirect.Author ->
                            model.contents.data.creator?.subsiteUrlOrNull
                        is Booster.Event.Redirect.Topic ->
                            model.contents.data.subsite?.subsiteUrlOrNull
                    }
                    if (redirectUrl == null) {
                        Timber.tag(LOG_TAG).d("Redirect URL is null. End process of redirecting promo")
                    } else {
                        scope.launch {
                            // Request failures are caught and dropped, so a network error changes
                            // no state and does not fail the scope.
                            runCatching {
                                boosterService.api.redirect(
                                    model.id,
                                    promo.type.place,
                                    configImpl.value,
                                    redirectUrl,
                                    model.ord.token,
                                    model.hash
                                )
                            }
                        }
                    }
                }
                Timber.tag(LOG_TAG).d("End process of disappearing promo")
            }
            is Booster.Event.Disappeared -> {
                val promoId = event.promoId
                Timber.tag(LOG_TAG).d("Start process of disappearing promo")
                val status = Booster.Status.USED
                // Only promos whose level can still rise to USED are measured; one with no
                // recorded start time leaves sendEvent early.
                val statusUpdateAvailable = isStatusUpdateAvailable(promoId, status)
                if (statusUpdateAvailable) {
                    val currentTime = System.currentTimeMillis()
                    val startTime = appearanceTimers[promoId]
                    if (startTime == null) {
                        Timber.tag(LOG_TAG).d("Timer not found. End process of disappearing promo")
                        return
                    }
                    // Example: shown at 5000 ms and gone at 5800 gives 800, under the 1000 ms
                    // threshold, so the promo becomes HIDDEN; gone at 6200 gives 1200, so it
                    // becomes USED and a hit is sent.
                    val duration = currentTime - startTime
                    if (duration >= DURATION_THRESHOLD_MILLIS) {
                        Timber
                            .tag(LOG_TAG)
                            .d("Promos has been appearing more than $DURATION_THRESHOLD_MILLIS ms. Sending the hit event")
                        if (isStatusUpdateAvailable(promoId, status)) {
                            updatePromoStatus(promoId, status)
                        }
                        if (promoId in appearanceTimers) {
                            // With the timer removed, a repeated Disappeared for this id finds no
                            // start time and stops early.
                            appearanceTimers -= promoId
                        }
                        val promo = promosState.value.find { it.id == promoId }
                        if (promo != null) {
                            scope.launch {
                                runCatching {
                                    boosterService.api.hits(
                                        promo.ad.id,
                                        promo.type.place,
                                        promo.ad.ord.token,
                                        configImpl.value
                                    )
                                    Timber.tag(LOG_TAG).d("Hit event has been sent")
                                }
                            }
                        }
                    } else {
                        Timber
                            .tag(LOG_TAG)
                            .d("Promos has been appearing less than $DURATION_THRESHOLD_MILLIS ms")
                        // The timer is left in place here, so a later disappearance is still
                        // measured from the first appearance.
                        updatePromoStatus(promoId, Booster.Status.HIDDEN)
                    }
                    Timber.tag(LOG_TAG).d("End process of disappearing promo")
                }
            }
        }
    }

    /**
     * Returns null without touching state when isPlus is set. Stale promos are dropped first, so
     * if only stale ones were left a fetch is made; the result is null when the fetch failed or
     * yielded nothing usable.
     */
    override suspend fun fetchPromoEager(
        type: Booster.Type,
        newStatus: Booster.Status?
    ): Booster.Promo? = mutex.withLock {
        if (boosterSettings.isPlus) return null

        invalidatePromos()
        if (hasAvailablePromo(type).not()) {
            updateCachedPromos(type)
        }
        takePromo(type, newStatus)
    }

    /**
     * Takes the first available promo of the type in list order; with nextStatus it stores that
     * status and returns a copy carrying it, so the caller and the flow agree.
     */
    private fun takePromo(
        type: Booster.Type,
        nextStatus: Booster.Status?
    ): Booster.Promo? {
        val promo = promosState.value.firstOrNull { promo ->
            promo.type == type && promo.status.level <= Booster.Status.IDLE.level
        } ?: return null
        val resultPromo = if (nextStatus != null) {
            updatePromoStatus(promo.id, nextStatus)
            promo.copy(status = nextStatus)
        } else promo
        Timber.tag(LOG_TAG).d("Returning promo: $resultPromo")
        return resultPromo
    }

    override suspend fun fetchAd(id: Long): DataModel.AdModel? = getAdModelById(id)

    /**
     * Looks up by the local promo id, not the ad's own id; returns null for unknown ids or after
     * clear.
     */
    fun getAdModelById(id: Long): DataModel.AdModel? {
        return promosState.value.find { promo ->
            promo.id == id
        }?.ad
    }

    /**
     * Example: at now = 1,000,000 ms the cutoff is 820,000, so an available promo fetched at
     * 800,000 is removed, while one fetched at 850,000 or any promo above IDLE's level is kept.
     */
    private fun invalidatePromos() {
        val minTime = System.currentTimeMillis() - INVALIDATION_THRESHOLD_MILLIS
        val shouldInvalidate = promosState.value.any { promo ->
            promo.fetchedAt < minTime && promo.status.level <= Booster.Status.IDLE.level
        }
        Timber.tag(LOG_TAG).d("Trying to invalidate promos. Should invalidate: $shouldInvalidate")
        if (shouldInvalidate) {
            // Drop stale promos that have not been used yet
            while (true) {
                val oldList = promosState.value
                val newList = oldList.filterNot { promo ->
                    promo.fetchedAt < minTime &&
                        promo.status.level <= Booster.Status.IDLE.level
                }
                // compareAndSet compares by equality; if the list changed between read and write,
                // the filter is recomputed on the fresh list.
                if (promosState.compareAndSet(expect = oldList, update = newList)) {
                    break
                }
            }
        }
    }

    /**
     * Allows only strictly higher levels; an id not in the list yields false.
     */
    private fun isStatusUpdateAvailable(id: Long, status: Booster.Status): Boolean {
        val currentStatus = promosState.value.find {
            it.id == id
        }?.status ?: return false
        val newStatusLevel = status.level
        val currentStatusLevel = currentStatus.level
        val result = currentStatusLevel < newStatusLevel
        Timber
            .tag(LOG_TAG)
            .d(
                "Checking for update status availability. " +
                    "Current status level: $currentStatusLevel, " +
                    "new status level: $newStatusLevel. " +
                    "Is update status available: $result"
            )
        return result
    }

    private suspend fun updateCachedPromos(type: Booster.Type) {
        // The booster UID lives on SharedPreferenceStorage, so any other storage type makes this
        // cast throw ClassCastException.
        val boosterStorage = preferenceStorage as SharedPreferenceStorage
        // A failed request ends the update quietly, leaving the list as it was, so takePromo then
        // finds nothing new.
        val response = runCatching {
            boosterService.getPromo(
                place = type.place,
                site = configImpl.value,
                boosterUid = boosterStorage.boosterUid
            )
        }.getOrNull() ?: return
        // A UID returned by the server replaces the stored one, so later requests send it.
        if (response.boosterUid != boosterStorage.boosterUid) {
            Timber.tag(LOG_TAG).d("Start process of updating booster UID")
            boosterStorage.boosterUid = response.boosterUid
        }
        val currentTime = System.currentTimeMillis()
        val promos = response.ads
            .filter {
                // Only POST-mode ads become promos; all others in the response are discarded.
                it.contents.mode == DataModel.AdModel.ContentItemModel.Mode.POST
            }
            .map {
                // Promo ids are random local values, separate from the ad id sent to the service.
                Booster.Promo(
                    id = Random.nextLong(),
                    ad = it,
                    type = type,
                    status = Booster.Status.IDLE,
                    fetchedAt = currentTime
                )
            }
        Timber.tag(LOG_TAG).d("Promos has been fetched: $promos")
        while (true) {
            val oldList = promosState.value
            // New promos go after existing ones, so older available promos are handed out first.
            val newList = oldList.plus(promos)
            if (promosState.compareAndSet(expect = oldList, update = newList)) break
        }
    }

    /**
     * Replaces the matching promo with a copy carrying the new status; an unknown id leaves the
     * loop with no change.
     */
    private fun updatePromoStatus(id: Long, status: Booster.Status) {
        while (true) {
            val oldList = promosState.value
            val currentAdModel = oldList.find {
                it.id == id
            } ?: break
            val updatedPromo = currentAdModel.copy(status = status)
            // The search is repeated by equality on the same snapshot, so it finds the promo
            // located just above.
            val index = oldList.indexOfFirst { item -> item == currentAdModel }
            val resultList = if (index != -1) {
                oldList.toMutableList().apply { set(index, updatedPromo) }
            } else oldList
            if (promosState.compareAndSet(expect = oldList, update = resultList)) {
                break
            }
        }
    }

    override fun showIn(fragmentManager: FragmentManager, id: Long) {
        PromoInfoFragment.newInstance(id).show(fragmentManager, PromoInfoFragment.TAG)
    }

    /**
     * After this, events for ids handed out earlier change nothing, because their status checks
     * find no promo.
     */
    override fun clear() {
        promosState.value = emptyList()
        appearanceTimers.clear()
    }

    companion object {
        val LOG_TAG: String = BoosterImpl::class.simpleName ?: ""

        /**
         * Minimum display time in milliseconds for a disappearance to count as a hit.
         */
        private const val DURATION_THRESHOLD_MILLIS = 1000L
        /**
         * Unused promos fetched longer ago than this many milliseconds, three minutes, are dropped
         * before the next fetch.
         */
        private const val INVALIDATION_THRESHOLD_MILLIS = 180000L
    }
}

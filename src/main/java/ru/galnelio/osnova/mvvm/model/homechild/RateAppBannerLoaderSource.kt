/*
 * Decides whether to put a single rate-app item into the feed at a fixed position. Three checks
 * must all pass in load: the enabled LiveData is true, a random roll made at construction and on
 * every refresh succeeded, and stored preference values plus the session count allow it. The roll
 * is kept between loads, so a roll that won keeps the banner eligible until the next refresh.
 */
package ru.galnelio.osnova.mvvm.model.homechild

import androidx.lifecycle.LiveData
import ru.galnelio.osnova.OsnovaConfiguration
import ru.galnelio.osnova.adapter.OsnovaListItem
import ru.galnelio.osnova.db.pojo.EntryPojoMini
import ru.galnelio.osnova.loader.LoaderSource
import ru.galnelio.osnova.preferences.SharedPreferenceStorage
import ru.galnelio.osnova.util.helper.SessionHelper
import ru.galnelio.osnova.view.listitem.RateAppListItem
import java.util.concurrent.TimeUnit

class RateAppBannerLoaderSource(
    private val isRateAppBannerEnabledLD: LiveData<Boolean>,
    private val sessionHelper: SessionHelper,
    private val configuration: OsnovaConfiguration,
    private val sharedPreferenceStorage: SharedPreferenceStorage,
    private val rateAppListener: RateAppListItem.Listener
) : LoaderSource<EntryPojoMini, OsnovaListItem>() {
    // Banner settings
    private val isBannerEnabled: Boolean
        get() = isRateAppBannerEnabledLD.value == true

    private var isBannerShown = false

    private fun shouldShowBanner(): Boolean {
        // The finished flag only counts when the stored version code is exactly 457; with any
        // other stored code the banner can show again.
        val version457 = sharedPreferenceStorage.rateAppVersionCode2 == 457
        val isFinished = sharedPreferenceStorage.rateAppBannerIsFinished2 && version457

        // Hide banner in given period of time
        val hideDate = sharedPreferenceStorage.rateAppBannerHideDate2
        val timesUp = TimeUnit.MILLISECONDS
            .toDays(System.currentTimeMillis() - hideDate)
            .toInt() // in days
        // A hide date of 0 means it was never hidden; otherwise more than 42 whole days must have
        // passed, so 42 days is still hidden and 43 is not. Sessions must number at least 11.
        val isTimeUp = hideDate == 0L || timesUp > 42
        val hasEnoughSessions = sessionHelper.sessionsCount > 10

        return !isFinished && isTimeUp && hasEnoughSessions
    }

    // Shows the banner in roughly one of ten rolls
    private fun rollBanner() {
        isBannerShown = (1..10).random() == 1
    }

    init {
        rollBanner()
    }

    override fun getPosition(): Int {
        return 7
    }

    override suspend fun refresh(force: Boolean) {
        // Re-rolls on every refresh, whatever the value of force.
        rollBanner()
    }

    override fun getSources(): List<LiveData<*>> {
        return listOf(isRateAppBannerEnabledLD)
    }

    override suspend fun load(
        current: EntryPojoMini?,
        next: EntryPojoMini?
    ): List<OsnovaListItem> {
        val items = mutableListOf<OsnovaListItem>()

        if (isBannerEnabled && isBannerShown && shouldShowBanner()) {
            items += RateAppListItem(
                configuration,
                sharedPreferenceStorage = sharedPreferenceStorage
            ).also { it.setListener(rateAppListener) }
        }
        return items
    }
}

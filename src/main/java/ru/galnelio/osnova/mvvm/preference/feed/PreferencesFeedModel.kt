/*
 * Backs the feed settings screen: it builds a list of setting rows from two state flows and the
 * stored values, and turns row clicks into navigation events or storage writes. The autoplay type
 * and the feed sorting configuration are read from storage once, at construction, and are then
 * kept in MutableStateFlows; combine rebuilds the whole list whenever either one changes. Clicks
 * on the feed default and autoplay rows emit ScreenData carrying the ids that are currently
 * stored. The chosen values come back through setAutoPlayGifType and setFeedSortingConfiguration,
 * which write storage first and then update the flow. Switch rows write straight to storage or,
 * for the NSFW blur, to the cached subsite and the server.
 */
package ru.galnelio.osnova.mvvm.preference.feed

import dagger.hilt.android.lifecycle.HiltViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import ru.galnelio.feature_storage_preferences_impl.SharedPreferenceStorage
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.sdk.API
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.feature_analytics.delegate.ScreenHitDelegate
import ru.galnelio.feature_storage_preferences.PreferenceStorage
import ru.galnelio.osnova.R
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.mvvm.preference.autoplaygif.AutoPlayGifType
import ru.galnelio.osnova.mvvm.preference.feed.PreferencesFeedModel.FeedType.PREF_APP_YOUTUBE
import ru.galnelio.osnova.mvvm.preference.feed.PreferencesFeedModel.FeedType.PREF_AUTOPLAY
import ru.galnelio.osnova.mvvm.preference.feed.PreferencesFeedModel.FeedType.PREF_BLUR_NSFW
import ru.galnelio.osnova.mvvm.preference.feed.PreferencesFeedModel.FeedType.PREF_FEED_DEFAULT
import ru.galnelio.osnova.mvvm.preference.feed.PreferencesFeedModel.FeedType.PREF_IN_APP_BROWSER
import ru.galnelio.osnova.mvvm.preference.feed.PreferencesFeedModel.FeedType.TITLE_EXTERNAL_LINKS
import ru.galnelio.osnova.mvvm.preference.feedbydefault.FeedByDefaultType
import ru.galnelio.osnova.mvvm.preference.feedbydefault.FeedSortingConfiguration
import ru.galnelio.osnova.mvvm.preference.feedbydefault.MyFeedSortingType
import ru.galnelio.osnova.view.listitem.SpaceListItem
import ru.galnelio.osnova.view.listitem.entity.SummaryTextEntityListItem
import ru.galnelio.osnova.view.listitem.entity.TextEntityListItem
import ru.galnelio.osnova.view.listitem.entity.TextSwitchEntityListItem

/**
 * Interface delegation forwards every ScreenHitDelegate member to the injected
 * screenTimeSpentDelegate, so screen-hit tracking needs no code here.
 */
@HiltViewModel
class PreferencesFeedModel @Inject constructor(
    private val auth: Auth,
    private val storage: PreferenceStorage,
    private val api: API,
    private val dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>,
    private val screenTimeSpentDelegate: ScreenHitDelegate,
) : ViewModel(), ScreenHitDelegate by screenTimeSpentDelegate {
    /**
     * Row entityKeys are set from these constant names, and the listener maps a key back to its
     * constant, so renaming a constant changes the key of its row.
     */
    enum class FeedType {
        PREF_FEED_DEFAULT,
        PREF_AUTOPLAY,
        TITLE_HIDE_IN_FEED,
        TITLE_EXTERNAL_LINKS,
        PREF_IN_APP_BROWSER,
        PREF_APP_YOUTUBE,
        PREF_BLUR_NSFW,
        ;

        companion object {
            /**
             * Scans the constants in order and compares names exactly. An unknown key gives null
             * instead of the exception that valueOf would throw, so the listener's when falls
             * through to its empty else.
             */
            fun findByName(string: String): FeedType? {
                values().forEach {
                    if (it.name == string) return it
                }
                return null
            }
        }
    }

    /**
     * Both fields are optional, and the listener here only ever sets navDirections.
     */
    data class ScreenData(
        val navId: Int? = null,
        val navDirections: NavDirections? = null,
    )

    /**
     * With no replay and no buffer, a navigation event emitted while nothing collects is dropped.
     * While collectors exist, emit suspends until each of them has taken the event.
     */
    // The feed settings that PreferenceStorage does not declare live on the app's own storage.
    private val sharedStorage: SharedPreferenceStorage
        get() = storage as SharedPreferenceStorage

    private val mutableScreenData = MutableSharedFlow<ScreenData>()
    private val screenData: SharedFlow<ScreenData> = mutableScreenData

    /**
     * The cast in sharedStorage runs here, during construction, so a storage that is not a
     * SharedPreferenceStorage fails as soon as the model is created.
     */
    private val autoPlayGifType = MutableStateFlow(
        AutoPlayGifType.fromId(sharedStorage.appAutoStartVideo)
    )

    private val feedSortingConfiguration = MutableStateFlow(
        FeedSortingConfiguration(
            feedByDefaultType = FeedByDefaultType.fromId(sharedStorage.timeLineSort),
            myFeedSortingType = MyFeedSortingType.fromId(sharedStorage.timeLineMySort),
        )
    )

    /**
     * The StateFlows always hold a value, so combine produces a first list as soon as collection
     * starts. This is a cold flow, so each collector runs its own combine. The switch states are
     * read from storage only at build time, so toggling a switch does not rebuild the list.
     */
    private val preferenceItems: Flow<List<ListItem>> = combine(
        autoPlayGifType,
        feedSortingConfiguration,
    ) { currentAutoPlayGifType, currentFeedSortingConfiguration ->
        createPreferenceItems(
            autoPlayGifType = currentAutoPlayGifType,
            feedSortingConfiguration = currentFeedSortingConfiguration,
        )
    }

    private val entityListener = object : TextSwitchEntityListItem.Listener {
        override fun onEntityClick(entityKey: String) {
            // emit is a suspending call, so it runs in viewModelScope on Main. With no collector
            // the event is lost.
            viewModelScope.launch(Dispatchers.Main) {
                when (FeedType.findByName(entityKey)) {
                    PREF_FEED_DEFAULT -> {
                        // The ids come from storage and not from the state flows. They agree
                        // because both setters write storage before they update their flow.
                        val direction = GraphsDirections.toPreferencesFeedByDefault(
                            defaultFeedTypeId = sharedStorage.timeLineSort,
                            myFeedSortingTypeId = sharedStorage.timeLineMySort
                        )
                        mutableScreenData.emit(ScreenData(navDirections = direction))
                    }

                    PREF_AUTOPLAY -> {
                        val direction = GraphsDirections.toPreferencesAutoPlayGif(
                            autoPlayTypeId = sharedStorage.appAutoStartVideo
                        )
                        mutableScreenData.emit(ScreenData(navDirections = direction))
                    }

                    else -> {}
                }
            }
        }

        // This runs synchronously on the calling thread and writes at once. No row is rebuilt,
        // since the switch view already shows the new state.
        override fun onSwitchChanged(entityKey: String, isChecked: Boolean) {
            when (FeedType.findByName(entityKey)) {
                PREF_IN_APP_BROWSER -> sharedStorage.appChromeCustomTabs = isChecked
                PREF_APP_YOUTUBE -> storage.forceYouTubeApp = isChecked
                PREF_BLUR_NSFW -> setBlurNsfwEnabled(isChecked)
                else -> {}
            }
        }
    }

    /**
     * Maps a stored id string to a label. Any id other than Never or WifiOnly, including an
     * unrecognised one, shows the always label.
     */
    private fun getAutoPlayLabel(typeId: String): Int {
        return when (typeId) {
            AutoPlayGifType.Never.value -> R.string.preference_autoplay_never
            AutoPlayGifType.WifiOnly.value -> R.string.preference_autoplay_wifi_only
            else -> R.string.preference_autoplay_always
        }
    }

    private fun createPreferenceItems(
        autoPlayGifType: AutoPlayGifType,
        feedSortingConfiguration: FeedSortingConfiguration,
    ): List<ListItem> = mutableListOf<ListItem>().apply {
        // Read once per build so that both authorized-only sections agree within one list.
        val isAuthorized = auth.isAuthorized()

        add(SpaceListItem(SpaceListItem.Data(size = 8)))

        // The feed default row is only offered to signed-in users.
        if (isAuthorized) {
            add(
                TextEntityListItem(
                    TextEntityListItem.Data(
                        entityKey = PREF_FEED_DEFAULT.name,
                        titleRes = R.string.preference_feed_default,
                        subTitleRes = getSortingLabel(feedSortingConfiguration),
                        listener = entityListener
                    )
                )
            )
        }

        add(
            TextEntityListItem(
                TextEntityListItem.Data(
                    entityKey = PREF_AUTOPLAY.name,
                    titleRes = R.string.preference_autoplay,
                    subTitleRes = getAutoPlayLabel(autoPlayGifType.value),
                    listener = entityListener
                )
            )
        )

        add(SpaceListItem(SpaceListItem.Data(size = 16)))

        add(
            SummaryTextEntityListItem(
                SummaryTextEntityListItem.Data(
                    entityKey = TITLE_EXTERNAL_LINKS.name,
                    textRes = R.string.preference_external_links,
                    dynamicColors = dynamicColors,
                )
            )
        )

        add(
            TextSwitchEntityListItem(
                TextSwitchEntityListItem.Data(
                    entityKey = PREF_IN_APP_BROWSER.name,
                    titleRes = R.string.preference_in_app_browser,
                    isSwitched = sharedStorage.appChromeCustomTabs,
                    listener = entityListener,
                    dynamicColors = dynamicColors
                )
            )
        )

        add(
            TextSwitchEntityListItem(
                TextSwitchEntityListItem.Data(
                    entityKey = PREF_APP_YOUTUBE.name,
                    titleRes = R.string.preference_app_youtube,
                    subTitleRes = R.string.preference_app_youtube_description,
                    isSwitched = storage.forceYouTubeApp,
                    listener = entityListener,
                    dynamicColors = dynamicColors
                )
            )
        )

        // The NSFW blur row depends on the account, so it appears only when the user is
        // authorized.
        if (isAuthorized) {
            add(SpaceListItem(SpaceListItem.Data(size = 16)))

            add(
                TextSwitchEntityListItem(
                    TextSwitchEntityListItem.Data(
                        entityKey = PREF_BLUR_NSFW.name,
                        titleRes = R.string.preference_blur_nsfw,
                        isSwitched = auth.subsite?.isBlurNsfw ?: true,
                        listener = entityListener,
                        dynamicColors = dynamicColors
                    )
                )
            )
        }
    }

    /**
     * The my-feed sorting label is worked out every time but only returned for the My feed. For
     * example, New gives preference_feed_default_new whatever the sorting is, while My with Rating
     * gives preference_my_feed_sorting_rating. Both when expressions list every case, so a new
     * enum case must be handled here.
     */
    private fun getSortingLabel(configuration: FeedSortingConfiguration): Int {
        val sortingTypeRes = when (configuration.myFeedSortingType) {
            MyFeedSortingType.Date -> R.string.preference_my_feed_sorting_date
            MyFeedSortingType.Rating -> R.string.preference_my_feed_sorting_rating
        }

        return when (configuration.feedByDefaultType) {
            FeedByDefaultType.New -> R.string.preference_feed_default_new
            FeedByDefaultType.Popular -> R.string.preference_feed_default_popular
            FeedByDefaultType.My -> sortingTypeRes
        }
    }

    /**
     * The NSFW blur is a setting of the account's subsite: it is kept on the cached subsite and
     * sent to the server.
     */
    private fun setBlurNsfwEnabled(isEnabled: Boolean) {
        // Without a cached subsite, nothing is stored and no request is sent.
        val subsite = auth.subsite ?: return
        val previousValue = subsite.isBlurNsfw
        // The cached subsite is changed before the request is sent, so anything that reads it sees
        // the new value at once.
        subsite.isBlurNsfw = isEnabled
        viewModelScope.launch {
            runCatching { api.methodsV2.subsiteUpdateBlurNsfw(isEnabled, subsite.id) }
                .onFailure {
                    // The old value comes back only if the field still holds the value this call
                    // set. For example, if the user enables the blur (previous value false) and
                    // then disables it before the request fails, the field is already false and is
                    // left alone.
                    if (subsite.isBlurNsfw == isEnabled) subsite.isBlurNsfw = previousValue
                }
        }
    }

    /**
     * Exposed as a read-only SharedFlow so that only this model can emit.
     */
    fun getScreenData(): SharedFlow<ScreenData> {
        return screenData
    }

    fun getPreferenceItems(): Flow<List<ListItem>> {
        return preferenceItems
    }

    fun setAutoPlayGifType(type: AutoPlayGifType) {
        // Storage is written first so that the next navigation reads the same id. A StateFlow
        // skips equal values, so choosing the current type again does not rebuild the list.
        sharedStorage.appAutoStartVideo = type.value
        autoPlayGifType.update { type }
    }

    fun setFeedSortingConfiguration(configuration: FeedSortingConfiguration) {
        // Both ids are stored even if only one of them changed, which keeps storage in step with
        // the configuration pushed into the flow.
        sharedStorage.timeLineSort = configuration.feedByDefaultType.value
        sharedStorage.timeLineMySort = configuration.myFeedSortingType.value
        feedSortingConfiguration.update { configuration }
    }
}

/*
 * Persists the app's settings, auth tokens, push options and last-played media details in one
 * private SharedPreferences file. The constructor opens that file once and hands the same instance
 * to every property. Each property is delegated to an Int, Long, String or Boolean preference
 * object built from that instance, a key and a fallback value. Every get or set on a property is
 * routed through its delegate, so callers use plain property syntax. Most keys come from the
 * `key()` of an enum entry, and a few are written as string literals.
 */
package ru.galnelio.feature_storage_preferences_impl

import android.content.Context
import android.content.SharedPreferences
import android.os.Build

import ru.galnelio.feature_storage_preferences.PreferenceStorage
import ru.galnelio.feature_storage_preferences_impl.entities.BooleanPreference
import ru.galnelio.feature_storage_preferences_impl.entities.IntPreference
import ru.galnelio.feature_storage_preferences_impl.entities.LongPreference
import ru.galnelio.feature_storage_preferences_impl.entities.StringPreference
import ru.galnelio.feature_storage_preferences_impl.enums.SharedPreferencesEnumApp
import ru.galnelio.feature_storage_preferences_impl.enums.SharedPreferencesEnumBeta
import ru.galnelio.feature_storage_preferences_impl.enums.SharedPreferencesEnumPush
import ru.galnelio.feature_storage_preferences_impl.enums.SharedPreferencesSdkEnum

/**
 * Members marked `override` fulfil the PreferenceStorage contract. The others can only be reached
 * by code holding this concrete type, not the interface.
 */
class SharedPreferenceStorage(context: Context) : PreferenceStorage {

    /**
     * The file name is the package name plus "_preferences", which is the name Android uses for an
     * app's default shared preferences, so both refer to the same store. MODE_PRIVATE restricts
     * the file to this app. The property is public, so other code can bypass the delegates and
     * touch raw keys.
     */
    val sharedPreferences: SharedPreferences = context.getSharedPreferences(
        "${context.packageName}_preferences", Context.MODE_PRIVATE
    )

    /**
     * Every delegate below is created while the object is being built, which is why
     * `sharedPreferences` must be declared first. If it were declared later, these initializers
     * would see it uninitialized.
     */
    override var lastSavedSdkVersion by IntPreference(
        sharedPreferences,
        SharedPreferencesEnumApp.LAST_SAVED_SDK_VERSION.key(),
        0
    )

    /**
     * No fallback argument is passed here, so the value used for an absent key is whatever
     * LongPreference supplies when that argument is omitted. The same applies to
     * `plusNextTransactionDate` and `mediaPosition`.
     */
    var lastEnablingPushSuggestionTime by LongPreference(
        sharedPreferences,
        SharedPreferencesEnumApp.LAST_ENABLING_PUSH_SUGGESTION_TIME.key()
    )

    /**
     * The token fields share the SDK key enum and all fall back to an empty string. The expiry
     * fields are stored as String, not as a number, so any date parsing belongs to whoever reads
     * them.
     */
    override var deviceToken by StringPreference(
        sharedPreferences,
        SharedPreferencesSdkEnum.DEVICE_TOKEN.key(),
        ""
    )

    override var deviceTokenType by StringPreference(
        sharedPreferences,
        SharedPreferencesSdkEnum.DEVICE_TOKEN_TYPE.key(),
        ""
    )

    override var refreshToken by StringPreference(
        sharedPreferences,
        SharedPreferencesSdkEnum.REFRESH_TOKEN.key(),
        ""
    )

    override var deviceTokenExpires by StringPreference(
        sharedPreferences,
        SharedPreferencesSdkEnum.DEVICE_TOKEN_EXPIRES.key(),
        ""
    )

    override var refreshTokenExpires by StringPreference(
        sharedPreferences,
        SharedPreferencesSdkEnum.REFRESH_TOKEN_EXPIRES.key(),
        ""
    )

    var boosterUid by StringPreference(
        sharedPreferences,
        SharedPreferencesSdkEnum.BOOSTER_UID.key(),
        ""
    )

    override var osnovaAid by StringPreference(
        sharedPreferences,
        SharedPreferencesSdkEnum.OSNOVA_AID.key(),
        ""
    )

    /**
     * This key is a string literal rather than an enum `key()`. Renaming an enum entry therefore
     * never touches it, but changing the literal would strand any value already saved under the
     * old key.
     */
    var appChromeCustomTabs by BooleanPreference(
        sharedPreferences,
        "DEV_APP_CHROME_CUSTOM_TABS",
        true
    )

    override var developerMode by BooleanPreference(
        sharedPreferences,
        SharedPreferencesEnumApp.DEVELOPER_MODE.key(),
        false
    )

    /**
     * The fallback is chosen once, when the object is constructed, from the device's API level.
     * For example, on SDK 33 (33 ≥ 29, the value of Q) it is -1, and on SDK 28 it is 1. A value
     * that has already been stored is never affected by this choice.
     */
    override var appDarkTheme by IntPreference(
        sharedPreferences,
        SharedPreferencesEnumApp.APP_DARK_THEME.key(),
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) -1
        else 1
    )

    override var appVersionCode by IntPreference(
        sharedPreferences,
        SharedPreferencesEnumApp.APP_VERSION_CODE.key(),
        0
    )

    override var lastLaunchedBetaAppVersionCode by IntPreference(
        sharedPreferences,
        SharedPreferencesEnumBeta.LAST_LAUNCHED_BETA_APP_VERSION_CODE.key(),
        0
    )

    override var lastLaunchedVersionIsBeta by BooleanPreference(
        sharedPreferences,
        SharedPreferencesEnumBeta.LAST_LAUNCHED_VERSION_IS_BETA.key(),
        false
    )

    var timeLineSort by IntPreference(
        sharedPreferences,
        SharedPreferencesEnumApp.TIMELINE_SORT.key(),
        0
    )

    /**
     * This default of 1 differs from the 0 used by the two neighbouring sort keys. Keep them
     * distinct if you align the defaults.
     */
    var timeLineMySort by IntPreference(
        sharedPreferences,
        SharedPreferencesEnumApp.TIMELINE_MY_SORT.key(),
        1
    )

    var timelineNewTabSortPosition by IntPreference(
        sharedPreferences,
        SharedPreferencesEnumApp.TIMELINE_NEW_SORT.key(),
        0
    )

    override var appFeedbackShake by BooleanPreference(
        sharedPreferences,
        SharedPreferencesEnumApp.APP_FEEDBACK_SHAKE.key(),
        true
    )

    /**
     * This key and the other literal keys (`AUTH_USER_INFO_LAST_UPDATE`,
     * `MESSENGER_NOTIFICATION_LAST_NEW_MESSAGE_ID`, `DYNAMIC_RESOURCES_COLORS`) must stay
     * byte-for-byte the same. Otherwise previously saved data becomes unreachable and the default
     * is returned instead.
     */
    override var userInfo by StringPreference(
        sharedPreferences,
        "AUTH_USER_INFO",
        ""
    )

    override var userInfoLastUpdate by StringPreference(
        sharedPreferences,
        "AUTH_USER_INFO_LAST_UPDATE",
        ""
    )

    @Suppress("UNUSED")
    var adultEntriesSettingsAvailable by BooleanPreference(
        sharedPreferences,
        SharedPreferencesEnumApp.ADULT_ENTRIES_SETTINGS_AVAILABLE.key(),
        false
    )

    var appMessengerCounter by IntPreference(
        sharedPreferences,
        SharedPreferencesEnumApp.APP_MESSENGER_COUNTER.key(),
        0
    )

    /**
     * This setting is saved as a String with the fallback "0", not as an Int. Reading it back as
     * an Int through the raw `sharedPreferences` would hit a type mismatch on the stored entry.
     */
    var appAutoStartVideo by StringPreference(
        sharedPreferences,
        SharedPreferencesEnumApp.APP_AUTOSTART_VIDEO.key(),
        "0"
    )

    var exoplayerDebug by BooleanPreference(
        sharedPreferences,
        SharedPreferencesEnumBeta.EXOPLAYER_DEBUG.key(),
        false
    )

    @Suppress("UNUSED")
    var enableHttpDebugger by BooleanPreference(
        sharedPreferences,
        SharedPreferencesEnumBeta.ENABLE_HTTP_DEBUGGER.key(),
        false
    )

    @Suppress("UNUSED")
    var enableHttpLogging by BooleanPreference(
        sharedPreferences,
        SharedPreferencesEnumBeta.ENABLE_HTTP_LOGGING.key(),
        false
    )

    var appCommentsSorting by IntPreference(
        sharedPreferences,
        SharedPreferencesEnumApp.APP_COMMENTS_SORTING.key(),
        0
    )

    @Suppress("UNUSED")
    var entriesNewsHidden by BooleanPreference(
        sharedPreferences,
        SharedPreferencesEnumApp.ENTRIES_NEWS_HIDDEN.key(),
        false
    )

    @Suppress("UNUSED")
    var subscribeBannerIsFinished by BooleanPreference(
        sharedPreferences,
        SharedPreferencesEnumApp.SUBSCRIBE_BANNER_IS_FINISHED.key(),
        false
    )

    override var notificationLastNewMessageId by StringPreference(
        sharedPreferences,
        "MESSENGER_NOTIFICATION_LAST_NEW_MESSAGE_ID",
        ""
    )

    /**
     * This class stores and returns the whole Int (fallback 38 here and 25 for `settingsBitmap`).
     * It never reads or changes individual bits.
     */
    var notificationSettingsBitmap by IntPreference(
        sharedPreferences,
        SharedPreferencesEnumPush.NOTIFICATIONS_SETTINGS_BITMAP.key(),
        38
    )

    var settingsBitmap by IntPreference(
        sharedPreferences,
        SharedPreferencesEnumPush.SETTINGS_BITMAP.key(),
        25
    )

    var topicUser by StringPreference(
        sharedPreferences,
        SharedPreferencesEnumPush.TOPIC_USER.key(),
        ""
    )

    var topicNews by StringPreference(
        sharedPreferences,
        SharedPreferencesEnumPush.TOPIC_NEWS.key(),
        ""
    )

    override var forceYouTubeApp by BooleanPreference(
        sharedPreferences,
        SharedPreferencesEnumApp.FORCE_YOUTUBE_APP.key(),
        false
    )

    var sessionScreenCountApp by IntPreference(
        sharedPreferences,
        SharedPreferencesEnumApp.SESSION_SCREEN_COUNT_APP.key(),
        0
    )

    /**
     * The three donation fields are separate keys written one at a time, so nothing here keeps
     * amount, phone number and confirmation consistent with one another.
     */
    override var donationAmount by IntPreference(
        sharedPreferences,
        SharedPreferencesEnumApp.DONATION_AMOUNT.key(),
        0
    )

    override var donationPhoneNumber by StringPreference(
        sharedPreferences,
        SharedPreferencesEnumApp.DONATION_PHONE_NUMBER.key(),
        ""
    )

    override var isDonationConfirmed by BooleanPreference(
        sharedPreferences,
        SharedPreferencesEnumApp.IS_DONATION_CONFIRMED.key(),
        false
    )

    var plusNextTransactionDate by LongPreference(
        sharedPreferences,
        SharedPreferencesEnumApp.PLUS_NEXT_TRANSACTION_DATE.key()
    )

    var isPlusSubscriptionActive by BooleanPreference(
        sharedPreferences,
        SharedPreferencesEnumApp.IS_PLUS_SUBSCRIPTION_ACTIVE.key(),
        false
    )

    var plusSubscriptionSource by IntPreference(
        sharedPreferences,
        SharedPreferencesEnumApp.PLUS_SUBSCRIPTION_SOURCE.key(),
        0
    )

    override var mediaId by StringPreference(
        sharedPreferences,
        SharedPreferencesEnumApp.MEDIA_ID.key(),
        ""
    )

    override var mediaUrl by StringPreference(
        sharedPreferences,
        SharedPreferencesEnumApp.MEDIA_URL.key(),
        ""
    )

    /**
     * The media fields are independent keys. A reader that gets `mediaId` gets no guarantee that
     * `mediaUrl`, `mediaPosition` and the others belong to the same item unless the writer set all
     * of them.
     */
    override var mediaPosition by LongPreference(
        sharedPreferences,
        SharedPreferencesEnumApp.MEDIA_POSITION.key()
    )

    override var mediaAuthorId by IntPreference(
        sharedPreferences,
        SharedPreferencesEnumApp.MEDIA_AUTHOR_ID.key(),
        0
    )

    override var mediaTitle by StringPreference(
        sharedPreferences,
        SharedPreferencesEnumApp.MEDIA_TITLE.key(),
        ""
    )

    override var mediaImageUrl by StringPreference(
        sharedPreferences,
        SharedPreferencesEnumApp.MEDIA_IMAGE_URL.key(),
        ""
    )

    override var mediaArtist by StringPreference(
        sharedPreferences,
        SharedPreferencesEnumApp.MEDIA_ARTIST.key(),
        ""
    )

    override var mediaPostId by IntPreference(
        sharedPreferences,
        SharedPreferencesEnumApp.MEDIA_POST_ID.key(),
        0
    )

    override var dynamicColorsScheme by StringPreference(
        sharedPreferences,
        "DYNAMIC_RESOURCES_COLORS",
        ""
    )

    /**
     * The fallback Int.MIN_VALUE lies outside the 0-or-greater range of Kotlin enum ordinals. If
     * the stored value is an ordinal, an unset entry cannot be mistaken for any real one, so
     * readers must handle MIN_VALUE before indexing into `entries`.
     */
    override var clearCachePeriodOrdinal by IntPreference(
        sharedPreferences,
        SharedPreferencesEnumApp.CLEAR_CACHE_PERIOD.key(),
        Int.MIN_VALUE
    )

    @Suppress("UNUSED")
    var isDebugMenuEnabled by BooleanPreference(
        sharedPreferences,
        SharedPreferencesEnumBeta.DEBUG_MENU_ENABLED.key(),
        false
    )
}

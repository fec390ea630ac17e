/*
 * Keeps the app's settings, tokens, counters and flags in one private SharedPreferences file
 * opened when the singleton is built. Most values are delegated properties: each wrapper gets the
 * shared prefs object, a key from one of several key enums and a default, so code just reads or
 * assigns a Kotlin property. The four helpers at the end reach arbitrary keys in the same file and
 * skip any call with a null key. Because every path uses the one prefs field, a write through
 * either a property or a helper lands in the same store.
 */
package ru.galnelio.osnova.preferences

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import android.content.SharedPreferences
import android.os.Build

import javax.inject.Inject
import javax.inject.Singleton

import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO
import androidx.core.content.edit

import ru.galnelio.osnova.preferences.entities.BooleanPreference
import ru.galnelio.osnova.preferences.entities.IntPreference
import ru.galnelio.osnova.preferences.entities.LongPreference
import ru.galnelio.osnova.preferences.entities.StringPreference
import ru.galnelio.osnova.preferences.enums.SharedPreferencesCoreEnum
import ru.galnelio.osnova.preferences.enums.SharedPreferencesEnumApp
import ru.galnelio.osnova.preferences.enums.SharedPreferencesEnumAuth
import ru.galnelio.osnova.preferences.enums.SharedPreferencesEnumBeta
import ru.galnelio.osnova.preferences.enums.SharedPreferencesEnumMessenger
import ru.galnelio.osnova.preferences.enums.SharedPreferencesEnumPush
import ru.galnelio.osnova.preferences.enums.SharedPreferencesSdkEnum

@Singleton
@Suppress( "unused")
class SharedPreferenceStorage @Inject constructor(@ApplicationContext private val context: Context) {
    /**
     * The package name plus "_preferences" is the file name Android uses for default shared
     * preferences. Settings screens that use those defaults therefore share this file; for package
     * a.b the file is a.b_preferences.
     */
    private val prefsName: String                = context.packageName + "_preferences"
    /**
     * This uses the application context, so the prefs object does not hold a shorter-lived
     * context. MODE_PRIVATE means only this app can open the file.
     */
    private val prefs:     SharedPreferences     = context.applicationContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE)

    // Each property reads and writes its own key in the private preferences file
    var deviceToken                   by StringPreference(prefs,  SharedPreferencesSdkEnum.DEVICE_TOKEN.getKey(),                    "")
    /**
     * Tokens and their expiry values are stored as strings. They read as an empty string until
     * something is written, so callers test for emptiness rather than null.
     */
    var refreshToken                  by StringPreference(prefs,  SharedPreferencesSdkEnum.REFRESH_TOKEN.getKey(),                   "")
    var deviceTokenExpires            by StringPreference(prefs,  SharedPreferencesSdkEnum.DEVICE_TOKEN_EXPIRES.getKey(),            "")
    var refreshTokenExpires           by StringPreference(prefs,  SharedPreferencesSdkEnum.REFRESH_TOKEN_EXPIRES.getKey(),           "")
    var boosterUid                    by StringPreference(prefs,  SharedPreferencesSdkEnum.BOOSTER_UID.getKey(),                     "")

    var appChromeCustomTabs           by BooleanPreference(prefs, SharedPreferencesCoreEnum.APP_CHROME_CUSTOM_TABS.getKey(),         true)

    var developerMode                 by BooleanPreference(prefs, SharedPreferencesEnumApp.DEVELOPER_MODE.getKey(),                  false)
    /**
     * The default depends on the API level of the running device. On Android 10 (Q, API 29) and
     * later, an unset value means follow the system theme. On API 28, for example, it means
     * MODE_NIGHT_NO. The default is computed once, when this delegate is created.
     */
    var appDarkTheme                  by IntPreference(prefs,     SharedPreferencesEnumApp.APP_DARK_THEME.getKey(),                  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) MODE_NIGHT_FOLLOW_SYSTEM else MODE_NIGHT_NO)
    var appVersionCode                by IntPreference(prefs,     SharedPreferencesEnumApp.APP_VERSION_CODE.getKey(),                0)
    /**
     * This sits among the app keys but takes its key from the beta enum, so it is stored
     * separately from appVersionCode.
     */
    var betaAppVersionCode            by IntPreference(prefs,     SharedPreferencesEnumBeta.BETA_APP_VERSION_CODE.getKey(),          0)
    var timeLineSort                  by IntPreference(prefs,     SharedPreferencesEnumApp.TIMELINE_SORT.getKey(),                   0)
    var showHomeOnboarding            by BooleanPreference(prefs, SharedPreferencesEnumApp.SHOW_HOME_ONBOARDING.getKey(),            true)
    var appFeedbackShake              by BooleanPreference(prefs, SharedPreferencesEnumApp.APP_FEEDBACK_SHAKE.getKey(),              true)
    var rateSwipeGestures             by BooleanPreference(prefs, SharedPreferencesEnumApp.RATE_SWIPE_GESTURES.getKey(),             true)
    var userInfo                      by StringPreference(prefs,  SharedPreferencesEnumAuth.USER_INFO.getKey(),                      "")
    var userInfoLastUpdate            by StringPreference(prefs,  SharedPreferencesEnumAuth.USER_INFO_LAST_UPDATE.getKey(),          "")
    var adultEntriesSettingsAvailable by BooleanPreference(prefs, SharedPreferencesEnumApp.ADULT_ENTRIES_SETTINGS_AVAILABLE.getKey(), false)

    var appMessengerCounter           by IntPreference(prefs,     SharedPreferencesEnumApp.APP_MESSENGER_COUNTER.getKey(),           0)
    var appNotificationCounter        by IntPreference(prefs,     SharedPreferencesEnumApp.APP_NOTIFICATIONS_COUNT.getKey(),         0)
    /**
     * This is stored as a string with default "0", not as an Int. Readers get text and must
     * convert it themselves.
     */
    var appAutoStartVideo             by StringPreference(prefs,  SharedPreferencesEnumApp.APP_AUTOSTART_VIDEO.getKey(),             "0")
    var exoplayerDebug                by BooleanPreference(prefs, SharedPreferencesEnumBeta.EXOPLAYER_DEBUG.getKey(),                false)
    var enableGander                  by BooleanPreference(prefs, SharedPreferencesEnumBeta.ENABLE_GANDER.getKey(),                  false)
    var appCommentsSorting            by IntPreference(prefs,     SharedPreferencesEnumApp.APP_COMMENTS_SORTING.getKey(),            0)
    var commentsBranchAutohide        by BooleanPreference(prefs, SharedPreferencesEnumApp.COMMENTS_BRANCH_AUTOHIDE.getKey(),        true)
    var entriesNewsHidden             by BooleanPreference(prefs, SharedPreferencesEnumApp.ENTRIES_NEWS_HIDDEN.getKey(),             false)
    /**
     * The hide date is kept as a Long and reads as 0L until a value is written.
     */
    var rateAppBannerHideDate         by LongPreference(prefs,    SharedPreferencesEnumApp.RATEAPP_BANNER_HIDE_DATE.getKey(),        0L)
    var rateAppVersionCode            by IntPreference(prefs,     SharedPreferencesEnumApp.RATEAPP_APP_VERSION_CODE.getKey(),        0)
    var rateAppBannerIsFinished       by BooleanPreference(prefs, SharedPreferencesEnumApp.RATEAPP_BANNER_IS_FINISHED.getKey(),      false)
    var subscribeBannerIsFinished     by BooleanPreference(prefs, SharedPreferencesEnumApp.SUBSCRIBE_BANNER_IS_FINISHED.getKey(),    false)
    var offlineFavEntriesEnabled      by BooleanPreference(prefs, SharedPreferencesEnumApp.OFFLINE_FAV_ENTRIES_ENABLED.getKey(),     false)
    var offlineFavEntriesComments     by IntPreference(prefs,     SharedPreferencesEnumApp.OFFLINE_FAV_ENTRIES_COMMENTS.getKey(),    1)
    var offlineFavEntriesImages       by IntPreference(prefs,     SharedPreferencesEnumApp.OFFLINE_FAV_ENTRIES_IMAGES.getKey(),      1)
    var notificationLastNewMessageId  by StringPreference(prefs,  SharedPreferencesEnumMessenger.NOTIFICATION_LAST_NEW_MESSAGE_ID.getKey(), "")
    var offlineFavEntriesOverWIFI     by BooleanPreference(prefs, SharedPreferencesEnumApp.OFFLINE_FAV_ENTRIES_OVER_WIFI.getKey(),   true)
    /**
     * Both bitmap settings are single Ints with fixed defaults of 38 and 25. Changing any part
     * means writing the whole Int back.
     */
    var notificationSettingsBitmap    by IntPreference(prefs,     SharedPreferencesEnumPush.NOTIFICATIONS_SETTINGS_BITMAP.getKey(),  38)
    var settingsBitmap                by IntPreference(prefs,     SharedPreferencesEnumPush.SETTINGS_BITMAP.getKey(),                25)
    var topicUser                     by StringPreference(prefs,  SharedPreferencesEnumPush.TOPIC_USER.getKey(),                     "")
    var topicNews                     by StringPreference(prefs,  SharedPreferencesEnumPush.TOPIC_NEWS.getKey(),                     "")
    var forceYouTubeApp               by BooleanPreference(prefs, SharedPreferencesEnumApp.FORCE_YOUTUBE_APP.getKey(),               false)
    var sessionScreenCountApp         by IntPreference(prefs,     SharedPreferencesEnumApp.SESSION_SCREEN_COUNT_APP.getKey(),        0)

    /**
     * A null key returns defaultValue without touching the file. Otherwise getBoolean returns
     * defaultValue when the key is absent. It throws ClassCastException if the key holds a
     * non-Boolean, such as one written through putString.
     */
    fun getBooleanPref(key: String?, defaultValue: Boolean): Boolean =
        if (key == null) defaultValue
        else prefs.getBoolean(key, defaultValue)

    /**
     * A null key and a key that was never stored both yield null, so callers cannot tell the two
     * apart.
     */
    fun getStringPref(key: String?): String?
    = if (key == null) null else prefs.getString(key, null)

    /**
     * edit from core-ktx applies the change asynchronously. Memory updates at once and disk is
     * written later. A null value removes the key rather than storing null, so getStringPref then
     * returns null.
     */
    fun putString(key: String?, value: String?) {
        if (key == null) return
        prefs.edit { putString(key, value) }
    }

    /**
     * Each call opens and applies its own editor, so several consecutive puts are not batched into
     * one write.
     */
    fun putBoolean(key: String?, value: Boolean) {
        if (key == null) return
        prefs.edit { putBoolean(key, value) }
    }
}

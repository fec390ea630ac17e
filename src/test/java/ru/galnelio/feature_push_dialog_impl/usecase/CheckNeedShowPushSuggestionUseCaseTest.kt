/*
 * Builds CheckNeedShowPushSuggestionUseCase with the real preferences, the app's push storage
 * provider and an in-memory settings provider whose switches are the types in enabled. lastShown
 * reads and writes the stored time of the last suggestion, so a test can move it back instead of
 * waiting a week. The tests check when execute answers true, that showing stores the current time,
 * and the names the three analytic providers build.
 */
package ru.galnelio.feature_push_dialog_impl.usecase

import android.app.Application
import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.galnelio.feature_push_dialog.PushSuggestionType
import ru.galnelio.feature_push_dialog.provider.PushNotificationsSettingsProvider
import ru.galnelio.feature_storage_preferences_impl.SharedPreferenceStorage
import ru.galnelio.feature_push_dialog_impl.analytic.CloseAnalyticEventProviderImpl
import ru.galnelio.feature_push_dialog_impl.analytic.ShowAnalyticEventProviderImpl
import ru.galnelio.feature_push_dialog_impl.analytic.TurnOnAnalyticEventProviderImpl
import ru.galnelio.osnova.di.features.PushSuggestionFeatureModule

/** When the "turn on pushes" suggestion shows: a switch is off, and at most once a week. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CheckNeedShowPushSuggestionUseCaseTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val enabled = mutableSetOf<PushSuggestionType>()
    private val preferences = SharedPreferenceStorage(context)
    /**
     * Goes straight to the preference the storage provider keeps the time in; it reads 0 while no
     * suggestion has been shown in the test.
     */
    private var lastShown: Long
        get() = preferences.lastEnablingPushSuggestionTime
        set(value) { preferences.lastEnablingPushSuggestionTime = value }
    private val useCase = CheckNeedShowPushSuggestionUseCase(context, Dispatchers.Unconfined,
        object : PushNotificationsSettingsProvider {
            override fun isEnabled(type: PushSuggestionType) = type in enabled
            override fun enable(type: PushSuggestionType) { enabled += type }
        },
        PushSuggestionFeatureModule().providePushStorageProvider(preferences)) // where the app keeps the time

    private fun needShow(type: PushSuggestionType) = runBlocking { useCase.execute(type) }

    @Test
    fun settingOffShowsOnceAWeek() {
        // With every switch off the first check shows, and showing stores a time within the last
        // minute.
        assertTrue(needShow(PushSuggestionType.LIKE))
        assertTrue(System.currentTimeMillis() - lastShown < 60_000)
        // A second check right after is refused.
        assertEquals(false, needShow(PushSuggestionType.LIKE))
        // Moving the stored time back eight days puts it past the one-week gap, so the next check
        // shows, here for another type.
        lastShown -= 8L * 24 * 3600 * 1000
        assertTrue(needShow(PushSuggestionType.COMMENT))
    }

    @Test
    fun allOnShowsNothingButSystemSwitchOffDoes() {
        enabled += PushSuggestionType.FAVORITE
        // With the asked type enabled the check does not show, and no time is stored.
        assertEquals(false, needShow(PushSuggestionType.FAVORITE))
        assertEquals(0L, lastShown)
        // Turning off the system notification switch makes the suggestion show even though the
        // type is enabled.
        shadowOf(context.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        assertTrue(needShow(PushSuggestionType.FAVORITE))
    }

    @Test
    fun analyticEventsNameActionAndType() {
        val type = PushSuggestionType.NEW_POST
        // Each name is push_suggestion_, then the action, then the type in lower case.
        assertEquals(listOf("push_suggestion_show_new_post", "push_suggestion_turn_on_new_post", "push_suggestion_close_new_post"),
            listOf(ShowAnalyticEventProviderImpl().provide(type), TurnOnAnalyticEventProviderImpl().provide(type),
                CloseAnalyticEventProviderImpl().provide(type)))
    }
}

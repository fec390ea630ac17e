/*
 * Builds the cache manager through CacheModule, with a real Room database, WorkManager and
 * SharedPreferenceStorage. It fills the cache with one file, one cached timeout row and one
 * search-history row, and checks the formatted size text. It then starts listening on the
 * cache-cleared bus before clearing. After the clear, the file and the cached row must be gone,
 * the search history kept, and the observer told. Finally, a period set on one manager must be
 * read back by a newly built one.
 */
package ru.galnelio.feature_cache_impl

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.galnelio.feature_cache.model.AutoClearCachePeriod
import ru.galnelio.feature_cache_impl.cacheClearedEventBus.ObserveCacheClearedUseCaseImpl
import ru.galnelio.feature_storage_preferences_impl.SharedPreferenceStorage
import ru.galnelio.osnova.db.AppDatabase
import ru.galnelio.osnova.db.entities.DBTimeout
import ru.galnelio.osnova.db.entities.SearchHistoryDb
import ru.galnelio.osnova.di.RoomModule
import ru.galnelio.osnova.di.SdkModule
import ru.galnelio.osnova.di.features.CacheModule
import java.io.File

/** Clearing the cache as CacheModule builds it: files and cached rows go, search history stays, observers hear it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CacheManagerImplTest {

    @Test
    fun clearEmptiesCachedFilesAndRowsAndTellsObservers() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        androidx.work.impl.WorkManagerImpl.setDelegate(null) // a fresh WorkManager for this test's application
        // Uses the default configuration. The manager is given WorkManager.getInstance(context),
        // which needs this initialization first.
        WorkManager.initialize(context, Configuration.Builder().build())
        val db = AppDatabase.buildDatabase(context, SdkModule.provideJson())
        val module = CacheModule()
        val bus = module.provideCacheClearedEventBus()
        val storage = SharedPreferenceStorage(context)
        // Each call builds a new manager over the same database, bus and storage, so a second
        // manager sees what the first saved.
        val newManager = {
            module.provideCacheManager(context, RoomModule.provideRoomDatabaseName(), module.provideDbCacheRepository(db),
                module.provideSetCacheClearedUseCase(bus), WorkManager.getInstance(context), storage)
        }
        val cache = newManager()
        // Storage is fresh here, so the period starts at the manager's default.
        assertEquals(CacheManagerImpl.DEFAULT_PERIOD, cache.periodStateFlow.value)
        // A 3000-byte file in the app's cache directory, which clearCache must delete.
        val file = File(context.cacheDir, "image.bin").apply { writeBytes(ByteArray(3000)) }
        db.timeoutDao.updateLastEntries(DBTimeout(lastVisibleEntryIdInMyFeed = 42))
        db.searchHistoryDao.add(SearchHistoryDb(text = "kotlin", lastUsedTime = 1L))
        // The size text must be digits, a dot or comma, two digits, a space and a unit word, for
        // example "2.93 KB". On failure the actual text is shown as the message.
        assertTrue(cache.getCacheSizeFormatted(), cache.getCacheSizeFormatted().matches(Regex("\\d+[.,]\\d\\d \\S+")))

        // UNDISPATCHED runs the collector at once, up to its first suspension, so it is already
        // waiting on the bus when clearCache sends the event.
        val cleared = async(start = CoroutineStart.UNDISPATCHED) {
            (module.provideObserveCacheClearedUseCase(bus) as ObserveCacheClearedUseCaseImpl).cacheClearedFlow.first()
        }
        cache.clearCache()
        // Completes only once an event has reached the observer.
        cleared.await()
        assertFalse(file.exists())
        // The cached timeout row is removed by clearing.
        assertEquals(null, db.timeoutDao.entryIdMyFeed())
        // Search history survives the clear.
        assertEquals("kotlin", db.searchHistoryDao.getByText("kotlin")?.text)

        cache.setAutoClearPeriod(AutoClearCachePeriod.ONE_WEEK)
        // A new manager reads ONE_WEEK back from storage, so the choice outlives the instance that
        // set it.
        assertEquals(AutoClearCachePeriod.ONE_WEEK, newManager().periodStateFlow.value)
        db.close()
    }
}

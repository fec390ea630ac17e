/*
 * Builds the search history repository the way SearchFeatureModule does, over a fresh AppDatabase,
 * and runs adds, reads and deletes in one sequence. Adding kotlin again after room leaves a single
 * kotlin entry, ahead of room. deleteSearchFromHistory removes an entry by its text, and
 * deleteSearchHistory empties the list.
 */
package ru.galnelio.feature_search_impl.repository

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.galnelio.feature_search_impl.mapper.SearchHistoryMapper
import ru.galnelio.osnova.db.AppDatabase
import ru.galnelio.osnova.di.SdkModule
import ru.galnelio.osnova.di.features.SearchFeatureModule

/** Search history as SearchFeatureModule builds it over the app's Room database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SearchRepositoryImplTest {

    @Test
    fun aRepeatedQueryMovesToTheTopOnceAndCanBeRemoved() = runBlocking {
        val db = AppDatabase.buildDatabase(ApplicationProvider.getApplicationContext<Context>(), SdkModule.provideJson())
        val module = SearchFeatureModule()
        val history = module.provideSearchRepository(module.provideSearchLocalDataSource(db.searchHistoryDao), SearchHistoryMapper())

        history.addOrUpdateHistory(1L, "kotlin")
        history.addOrUpdateHistory(2L, "room")
        history.addOrUpdateHistory(3L, "kotlin")
        val items = history.getHistoryFlow().first()
        assertEquals(listOf("kotlin", "room"), items.map { it.text })
        // An entry can also be fetched by the id that the flow reports for it.
        assertEquals("room", history.getHistoryById(items[1].id)!!.text)

        history.deleteSearchFromHistory("kotlin")
        assertEquals(listOf("room"), history.getHistoryFlow().first().map { it.text })
        history.deleteSearchHistory()
        // After clearing, the flow's first value is an empty list.
        assertEquals(emptyList<String>(), history.getHistoryFlow().first().map { it.text })
        db.close()
    }
}

/*
 * Builds a database on the Robolectric application context, takes the topic local source from
 * InjectGraph, and checks that TopicRepositoryImpl's flow for id 5 first yields null and, once a
 * row is stored, the mapped model.
 */
package ru.galnelio.data_topic

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.galnelio.core_model.editor.EditorTopicModel
import ru.galnelio.data_topic.mapper.EditorTopicDtoMapper
import ru.galnelio.data_topic.mapper.TopicDbMapper
import ru.galnelio.osnova.datasource.topic.EditorTopicRemoteDataSource
import ru.galnelio.osnova.datasource.topic.TopicLocalDataSource
import ru.galnelio.osnova.db.AppDatabase
import ru.galnelio.osnova.db.entities.TopicDb
import ru.galnelio.osnova.di.SdkModule
import ru.galnelio.osnova.InjectGraph

/** The editor's topic, read from the app's database: a topic not stored yet reads as none, then as the stored one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TopicRepositoryImplTest {
    private val json = SdkModule.provideJson()
    /**
     * The same json goes to the database and to the graph, so both use one serialization
     * configuration.
     */
    private val db = AppDatabase.buildDatabase(ApplicationProvider.getApplicationContext<Context>(), json)

    /**
     * Each test instance builds its own database, and closing it after the test releases it.
     */
    @After fun close() = db.close()

    @Test
    fun aMissingTopicReadsAsNoneUntilItIsStored() = runBlocking {
        val local = InjectGraph(db, json).get(TopicLocalDataSource::class.java)
        // The remote source's loadAllTopics returns null, so the expected model has to come from
        // the row stored through local.
        val repository = TopicRepositoryImpl(TopicDbMapper(), EditorTopicDtoMapper(), local, object : EditorTopicRemoteDataSource {
            override suspend fun loadAllTopics() = null
        })
        // first() reads only the current emission, so the second assertion needs a new flow
        // collected after the insert.
        assertEquals(null, repository.getTopicFlow(5).first())
        // The next assertion expects this row, with 5 in its second field, to be what
        // getTopicFlow(5) reads, mapped to EditorTopicModel(5, "ann", null).
        local.deleteAndInsertTopics(listOf(TopicDb(0, 5, "ann", null)))
        assertEquals(EditorTopicModel(5, "ann", null), repository.getTopicFlow(5).first())
    }
}

/*
 * Exposes stored editor topics as domain models and reloads them from a remote source. Reads
 * return lazy flow wrappers around the local source's flows of database rows, and each emitted
 * value is converted to EditorTopicModel before it reaches the downstream collector. A refresh
 * loads the remote list, maps it to database rows with dtoMapper, and hands the result to the
 * local source. The list path maps with dbMapper, while the single-topic path builds its model
 * inline.
 */
package ru.galnelio.data_topic

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.galnelio.core_model.editor.EditorTopicModel
import ru.galnelio.data_topic.mapper.EditorTopicDtoMapper
import ru.galnelio.data_topic.mapper.TopicDbMapper
import ru.galnelio.domain_topic.TopicRepository
import ru.galnelio.osnova.datasource.topic.EditorTopicRemoteDataSource
import ru.galnelio.osnova.datasource.topic.TopicLocalDataSource
import ru.galnelio.osnova.db.entities.TopicDb

class TopicRepositoryImpl @Inject constructor(
    private val dbMapper: TopicDbMapper,
    private val dtoMapper: EditorTopicDtoMapper,
    private val localDataSource: TopicLocalDataSource,
    private val remoteDataSource: EditorTopicRemoteDataSource
): TopicRepository {

    /**
     * Flow с моделями "все топики"
     */
    private class AllTopicsFlow(
        private val source: Flow<List<TopicDb>>,
        private val repository: TopicRepositoryImpl
    ): Flow<List<EditorTopicModel>> {
        override suspend fun collect(collector: FlowCollector<List<EditorTopicModel>>) {
            // No mapping happens until something collects; each list the source emits is routed
            // through AllTopicsCollector.
            source.collect(AllTopicsCollector(collector, repository))
        }
    }
    private class AllTopicsCollector(
        private val collector: FlowCollector<List<EditorTopicModel>>,
        private val repository: TopicRepositoryImpl
    ): FlowCollector<List<TopicDb>> {
        override suspend fun emit(value: List<TopicDb>) {
            // The mapper is reached through the repository reference because a nested class has no
            // access to an outer instance on its own.
            collector.emit(repository.dbMapper.convertAll(value))
        }
    }
    override fun getAllTopicsFlow(): Flow<List<EditorTopicModel>> {
        return AllTopicsFlow(
            source = localDataSource.getAllTopicsAsFlow(),
            repository = this
        )
    }

    /**
     * Загрузить все топики в редакторе, заменив старые
     */
    override suspend fun refreshAllTopics() {
        val allTopics = remoteDataSource
            .loadAllTopics()
        // A null remote result becomes an empty list, so deleteAndInsertTopics still runs and
        // receives no topics.
        val dbTopics = dtoMapper
            .convertAll(allTopics ?: emptyList())
        localDataSource
            .deleteAndInsertTopics(dbTopics)
    }






    /**
     * Flow с моделью топика
     */
    private class TopicFlow(
        private val source: Flow<TopicDb?>,
        private val repository: TopicRepositoryImpl
    ): Flow<EditorTopicModel?> {
        override suspend fun collect(collector: FlowCollector<EditorTopicModel?>) {
            // Each value from the source goes through TopicFlowCollector, which is the only place
            // where the conversion happens.
            source.collect(TopicFlowCollector(collector))
        }
    }
    private class TopicFlowCollector(
        private val collector: FlowCollector<EditorTopicModel?>
    ): FlowCollector<TopicDb?> {
        override suspend fun emit(value: TopicDb?) {
            // A null row is forwarded as null, and a present row yields a model holding only its
            // id, label and imageUrl.
            collector.emit(value?.let { topic -> EditorTopicModel(
                id = topic.id,
                label = topic.label,
                imageUrl = topic.imageUrl
            ) })
        }
    }
    /**
     * Получить один топик из БД по id в виде Flow
     */
    override fun getTopicFlow(id: Long): Flow<EditorTopicModel?> {
        // The id only selects which local flow is wrapped; no remote call is made here.
        return TopicFlow(
            source = localDataSource.getTopicByIdAsFlow(id),
            repository = this
        )
    }





}

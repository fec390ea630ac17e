package ru.galnelio.osnova.datasource.topic

import javax.inject.Inject

import ru.galnelio.osnova.db.dao.TopicDao

/**
 * No class body, so TopicLocalDataSource can have no abstract members left to implement.
 */
class TopicLocalDataSourceImpl @Inject constructor(
    private val topicDao: TopicDao
) :
    TopicLocalDataSource

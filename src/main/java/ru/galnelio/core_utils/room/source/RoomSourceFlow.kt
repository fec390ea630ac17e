package ru.galnelio.core_utils.room.source

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import ru.galnelio.osnova.db.AppDatabase

/**
 * Класс для подписки на изменение данных в тейблах роданной базы
 */
abstract class RoomSourceFlow<T>(db: AppDatabase) {
    data class Data<T>(
        val items: List<T>,
        val hash: Int?
    )

    private val database: RoomDatabase = db
    var hash: Int? = null

    /**
     * Получение списка тейблов, за которыми должны следить на
     * предмет изменений
     */
    protected abstract fun tableNames(): Array<String>

    /**
     * Получение данных из локалки
     */
    protected abstract suspend fun loadData(): List<T>

    /**
     * Flow, который отслеживает изменение тейблов и возвращает
     * новые данные из локальной БД
     */
    fun flow(): Flow<Data<T>> = flow {
        // Conflated, so a burst of invalidations during a load collapses into one pending reload,
        // and trySend never blocks the tracker callback.
        val channel = Channel<Unit>(Channel.CONFLATED)
        val observer = object : InvalidationTracker.Observer(tableNames()) {
            override fun onInvalidated(tables: Set<String>) {
                channel.trySend(Unit)
            }
        }
        // The initial signal emits the current data before any table changes.
        channel.trySend(Unit)
        val context = currentCoroutineContext()

        withContext(database.queryExecutor.asCoroutineDispatcher()) {
            database.invalidationTracker.addObserver(observer)
            try {
                for (signal in channel) {

                    val items = Data(
                        items = loadData(),
                        hash = hash
                    )

                    // Emission returns to the collector's context because the flow builder forbids
                    // emitting from another context.
                    withContext(context) { emit(items) }
                }
            } finally {
                // Runs on cancellation too, so the observer never outlives the collector.
                database.invalidationTracker.removeObserver(observer)
            }
        }
    }
}

/*
 * Removes all MessengerChannels rows in one suspending write transaction. The statement is always
 * closed in finally, even on failure, and the companion reports that no type converters are
 * needed.
 */
package ru.galnelio.osnova.db.dao

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import kotlin.reflect.KClass

class MessengerChannelsDao_Impl(private val __db: RoomDatabase) : MessengerChannelsDao {
    override suspend fun clearAll() {
        val sql = "DELETE FROM MessengerChannels"
        return performSuspending(__db, false, true) { connection ->
            val statement = connection.prepare(sql)
            try {
                statement.step()
            } finally {
                statement.close()
            }
        }
    }

    public companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}

/*
 * Implements BlocksDao by running a raw DELETE on the Blocks table through Room's suspending
 * connection helper.
 */
package ru.galnelio.osnova.db.dao

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import kotlin.reflect.KClass

class BlocksDao_Impl(private val __db: RoomDatabase) : BlocksDao {
    override suspend fun clearAll() {
        val sql = "DELETE FROM Blocks"
        // Runs as a write inside a transaction
        return performSuspending(__db, false, true) { connection ->
            val statement = connection.prepare(sql)
            // The finally block closes the prepared statement even if step throws.
            try {
                statement.step()
            } finally {
                statement.close()
            }
        }
    }

    public companion object {
        /**
         * BlocksDao_Impl needs no type converters, so the list is empty.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}

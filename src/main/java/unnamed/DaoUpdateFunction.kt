/*
 * Executes one SQL write or DAO call on the SQLiteConnection passed to invoke, using the id and
 * value captured at construction. The integer type selects the target. Types 0 to 5 hand id, value
 * and the connection to the comments, gif and messenger DAO helpers and return whatever those
 * helpers return. Type 6 updates a workspec's schedule time and returns the changed-row count.
 * Every other type updates the last enqueue time and returns Unit.
 */
package unnamed

import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import ru.galnelio.osnova.db.dao.CommentsDao_Impl
import ru.galnelio.osnova.db.dao.GifDao_Impl
import ru.galnelio.osnova.db.dao.MessengerDao_Impl

// Runs one of several database calls on a connection, picked by type.
class DaoUpdateFunction : Function1<Any?, Any?> {

    @JvmField
    val type: Int

    @JvmField
    val value: Long

    @JvmField
    val id: String

    /**
     * The two constructors differ only in the order of id and value, and both fill the same
     * fields, so callers can use either signature.
     */
    constructor(value: Long, id: String, type: Int) {
        this.type = type
        this.value = value
        this.id = id
    }

    constructor(id: String, value: Long, type: Int) {
        this.type = type
        this.id = id
        this.value = value
    }

    /**
     * The argument must be a SQLiteConnection, otherwise the cast throws before any statement
     * runs.
     */
    override fun invoke(p1: Any?): Any? {
        val connection = p1 as SQLiteConnection
        return when (type) {
            0 -> CommentsDao_Impl.performStatementById(id, value, connection)
            1 -> CommentsDao_Impl.performQueryById(id, value, connection)
            2 -> GifDao_Impl.performStatementById(id, value, connection)
            3 -> GifDao_Impl.performQueryById(id, value, connection)
            4 -> MessengerDao_Impl.performStatementById(id, value, connection)
            5 -> MessengerDao_Impl.performQueryById(id, value, connection)
            // The changed-row count is read on the same connection right after step and before
            // close, so it reflects this UPDATE.
            6 -> {
                val statement = connection.prepare("UPDATE workspec SET schedule_requested_at=? WHERE id=?")
                try {
                    statement.bindLong(1, value)
                    // Bind indices are 1-based and follow the placeholder order: value goes to the
                    // time column, id goes to the WHERE clause.
                    statement.bindText(2, id)
                    statement.step()
                    getTotalChangedRows(connection)
                } finally {
                    statement.close()
                }
            }
            else -> {
                val statement = connection.prepare("UPDATE workspec SET last_enqueue_time=? WHERE id=?")
                try {
                    statement.bindLong(1, value)
                    statement.bindText(2, id)
                    statement.step()
                } finally {
                    statement.close()
                }
                // This branch returns Unit rather than a row count, unlike type 6.
                Unit
            }
        }
    }
}

/*
 * Builds SQLite cursors for a database query in one of two ways: `type` 0 binds a
 * SupportSQLiteQuery's arguments and returns a plain SQLiteCursor, and any other value hands
 * cursor creation to a CursorProvider.
 */
package unnamed

import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery

import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.framework.FrameworkSQLiteProgram

class CursorFactoryAdapter(
    val type: Int,
    val target: Any,
) : SQLiteDatabase.CursorFactory {

    override fun newCursor(
        db: SQLiteDatabase?,
        masterQuery: SQLiteCursorDriver?,
        editTable: String?,
        query: SQLiteQuery?,
    ): Cursor = when (type) {
        // Binds the query arguments before the cursor is created.
        0 -> {
            target as SupportSQLiteQuery
            // For type 0 the framework must supply a non-null query, or the `!!` throws.
            target.bindTo(
                FrameworkSQLiteProgram(query!!)
            )
            SQLiteCursor(masterQuery, editTable, query)
        }
        else -> {
            // A target that is not a CursorProvider throws ClassCastException here.
            target as CursorProvider
            target.invoke(db, masterQuery, editTable, query) as Cursor
        }
    }
}

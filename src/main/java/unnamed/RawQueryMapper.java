/*
 * Turns a stored raw Room query into a one-argument function, with variant deciding what the
 * argument is. Variants 0 to 2 treat the argument as a database connection and pass it, with the
 * query, to the row-conversion routine of a bookmarks or notifications DAO paging source. Any
 * other variant treats the argument as a prepared statement and returns a single int read from it.
 */
package unnamed;

import androidx.room.RoomRawQuery;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

import ru.galnelio.osnova.db.dao.BookmarksDao_Impl$getBookmarkItemsPagingSource$1;
import ru.galnelio.osnova.db.dao.BookmarksDao_Impl$pagingSource$1;
import ru.galnelio.osnova.db.dao.NotificationsDao_Impl$pagingSource$1;

public final class RawQueryMapper implements Function1 {
    public final int variant;
    public final RoomRawQuery query;

    public RawQueryMapper(RoomRawQuery roomRawQuery, int i) {
        this.variant = i;
        this.query = roomRawQuery;
    }

    public final Object invoke(Object obj) {
        int i = this.variant;
        RoomRawQuery roomRawQuery = this.query;
        switch (i) {
            case 0:
                return BookmarksDao_Impl$getBookmarkItemsPagingSource$1.convertRowsBody(roomRawQuery, (SQLiteConnection) obj);
            case 1:
                return BookmarksDao_Impl$pagingSource$1.convertRowsBody(roomRawQuery, (SQLiteConnection) obj);
            case 2:
                return NotificationsDao_Impl$pagingSource$1.queryRows(roomRawQuery, (SQLiteConnection) obj);
            default:
                SQLiteStatement statement = (SQLiteStatement) obj;
                // The query's b is invoked on the statement before stepping. The first column of
                // the first row is returned as an int, or 0 when step finds no row.
                roomRawQuery.b.invoke(statement);
                return statement.step() ? statement.getInt(0) : 0;
        }
    }
}

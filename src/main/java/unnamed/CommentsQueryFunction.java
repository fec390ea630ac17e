/*
 * Holds the parameters of one comments query and runs it when given a database connection. invoke
 * casts its argument to SQLiteConnection and returns whatever CommentsDao_Impl.selectComments
 * yields.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

import ru.galnelio.osnova.db.dao.CommentsDao_Impl;

public final class CommentsQueryFunction implements Function1 {
    public final String filter;
    public final boolean ascending;
    public final long entryId;
    public final String sortOrder;


    public CommentsQueryFunction(long entryId, String sortOrder, String filter, boolean ascending) {
        this.sortOrder = sortOrder;
        this.filter = filter;
        this.ascending = ascending;
        this.entryId = entryId;
    }


    @Override
    public final Object invoke(Object p0) {
        long entryId = this.entryId;
        SQLiteConnection connection = (SQLiteConnection) p0;
        // The DAO order differs from the constructor's: sort order, filter and ascending come
        // first, then the entry id, with the connection last.
        return CommentsDao_Impl.selectComments(
            this.sortOrder,
            this.filter,
            this.ascending,
            entryId,
            connection
        );
    }
}

/*
 * Captures the arguments of a comment query so it can run later against a SQLite connection passed
 * to invoke. invoke forwards them to CommentsDao_Impl.queryComments and returns that result
 * unchanged.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

import ru.galnelio.osnova.db.dao.CommentsDao_Impl;

public final class CommentsOffsetQueryFunction implements Function1 {
    public final long entityId;
    public final int offset;
    public final boolean ascending;
    public final String selection;


    /**
     * The parameter order (offset, entityId, selection, ascending) differs from the query call's
     * order (entityId, offset, ascending, selection).
     */
    public CommentsOffsetQueryFunction(int offset, long entityId, String selection, boolean ascending) {
        this.entityId = entityId;
        this.offset = offset;
        this.ascending = ascending;
        this.selection = selection;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object connectionArg) {
        long entityId = this.entityId;
        int offset = this.offset;
        boolean ascending = this.ascending;
        String selection = this.selection;
        SQLiteConnection connection = (SQLiteConnection) connectionArg;
        return CommentsDao_Impl.queryComments(entityId, offset, ascending, selection, connection);
    }
}

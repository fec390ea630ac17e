/*
 * Wraps a DAO call as a one-argument function: invoke receives a SQLiteConnection and passes it,
 * with the stored SQL and DAO, to CommentsDao_Impl.runQuery or runStatement depending on
 * queryKind. That call's result is returned unchanged.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

import ru.galnelio.osnova.db.dao.CommentsDao_Impl;

public final class CommentsDaoSqlRunner implements Function1 {
    public final int queryKind;
    public final String query;
    public final CommentsDao_Impl dao;

    public CommentsDaoSqlRunner(final String query, final CommentsDao_Impl dao, final int queryKind) {
        this.queryKind = queryKind;
        this.query = query;
        this.dao = dao;
    }

    @Override
    public final Object invoke(final Object connectionArg) {
        // Only queryKind 0 selects runQuery; every other value, negative ones included, selects
        // runStatement.
        switch (queryKind) {
            case 0: {
                final CommentsDao_Impl dao = this.dao;
                // The argument must be a SQLiteConnection or null, otherwise the cast throws
                // ClassCastException.
                final SQLiteConnection sqLiteConnection = (SQLiteConnection)connectionArg;
                return CommentsDao_Impl.runQuery(query, dao, sqLiteConnection);
            }
            default: {
                final CommentsDao_Impl dao2 = this.dao;
                final SQLiteConnection sqLiteConnection2 = (SQLiteConnection)connectionArg;
                return CommentsDao_Impl.runStatement(query, dao2, sqLiteConnection2);
            }
        }
    }
}

/*
 * Binds a boolean flag and a row id into a one-argument function that later runs one of five
 * CommentsDao_Impl queries on whatever SQLiteConnection it is given.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

import ru.galnelio.osnova.db.dao.CommentsDao_Impl;

public final class CommentsDaoLambda implements Function1 {
    public final int kind;
    public final boolean flag;
    public final long id;

    /**
     * The constructor takes (kind, id, flag), while every query receives (flag, id, connection),
     * so callers must not rely on the two orders matching.
     */
    public CommentsDaoLambda(int i, long j, boolean z) {
        this.kind = i;
        this.flag = z;
        this.id = j;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kinds 0 to 3 each name a query, and any other value, negatives included, runs
        // queryEntryComments. An argument that is not a SQLiteConnection throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                return CommentsDao_Impl.queryComments(this.flag, this.id, (SQLiteConnection) obj);
            case 1:
                return CommentsDao_Impl.queryCommentIds(this.flag, this.id, (SQLiteConnection) obj);
            case 2:
                return CommentsDao_Impl.queryCommentItems(this.flag, this.id, (SQLiteConnection) obj);
            case 3:
                return CommentsDao_Impl.queryReplies(this.flag, this.id, (SQLiteConnection) obj);
            default:
                return CommentsDao_Impl.queryEntryComments(this.flag, this.id, (SQLiteConnection) obj);
        }
    }
}

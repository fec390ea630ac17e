/*
 * Binds a CommentsDao_Impl and an open SQLiteConnection so that one of six static relation-fetch
 * helpers can be passed around as a one-argument function. The int action picks the helper when
 * invoke runs. The ArrayMap argument is handed straight through along with the captured dao and
 * connection, and the helper's result is returned unchanged.
 */
package unnamed;

import androidx.collection.ArrayMap;
import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

import ru.galnelio.osnova.db.dao.CommentsDao_Impl;

public final class CommentsDaoQuery implements Function1 {
    public final int action;
    public final CommentsDao_Impl dao;
    public final SQLiteConnection connection;

    public CommentsDaoQuery(CommentsDao_Impl dao, SQLiteConnection connection, int action) {
        this.action = action;
        this.dao = dao;
        this.connection = connection;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Actions 0 to 4 map to the first five helpers, and every other value, negatives included,
        // falls to the sixth. A non-ArrayMap argument fails with ClassCastException at the cast.
        switch (this.action) {
            case 0:
                return CommentsDao_Impl.fetchFirstRelation(this.dao, this.connection, (ArrayMap) obj);
            case 1:
                return CommentsDao_Impl.fetchSecondRelation(this.dao, this.connection, (ArrayMap) obj);
            case 2:
                return CommentsDao_Impl.fetchThirdRelation(this.dao, this.connection, (ArrayMap) obj);
            case 3:
                return CommentsDao_Impl.fetchFourthRelation(this.dao, this.connection, (ArrayMap) obj);
            case 4:
                return CommentsDao_Impl.fetchFifthRelation(this.dao, this.connection, (ArrayMap) obj);
            default:
                return CommentsDao_Impl.fetchSixthRelation(this.dao, this.connection, (ArrayMap) obj);
        }
    }
}

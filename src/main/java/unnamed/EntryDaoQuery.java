/*
 * Function1 over a SQLiteConnection that runs one of three static EntryDao_Impl queries with the
 * captured number, key and DAO, and returns that query's result. Kind 0 picks queryEntries, kind 1
 * queryEntriesForKey and any other value queryEntriesForNumber.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

import ru.galnelio.osnova.db.dao.EntryDao_Impl;

public final class EntryDaoQuery implements Function1 {
    public final int kind;
    public final EntryDao_Impl dao;
    /**
     * Boxed Integer, handed to the query as an object and not unboxed here.
     */
    public final Integer number;
    public final String key;

    /**
     * Parameter order is number, key, dao, then kind, unlike the field order.
     */
    public EntryDaoQuery(Integer num, String str, EntryDao_Impl dao, int i) {
        this.kind = i;
        this.number = num;
        this.key = str;
        this.dao = dao;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                EntryDao_Impl dao = this.dao;
                // The argument must be a SQLiteConnection, otherwise the cast throws
                // ClassCastException.
                SQLiteConnection connection = (SQLiteConnection) obj;
                return EntryDao_Impl.queryEntries(this.number, this.key, dao, connection);
            case 1:
                EntryDao_Impl dao2 = this.dao;
                SQLiteConnection connection2 = (SQLiteConnection) obj;
                return EntryDao_Impl.queryEntriesForKey(this.number, this.key, dao2, connection2);
            default:
                EntryDao_Impl dao3 = this.dao;
                SQLiteConnection connection3 = (SQLiteConnection) obj;
                return EntryDao_Impl.queryEntriesForNumber(this.number, this.key, dao3, connection3);
        }
    }
}

/*
 * Runs one of three EntryDao_Impl entry selections on the given SQLiteConnection, chosen by v: 0
 * selects by subsite, 1 by playlist, and any other value by query.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

import ru.galnelio.osnova.db.dao.EntryDao_Impl;

public final class EntryDaoSelectEntriesQuery implements Function1 {
    public final EntryDao_Impl dao;
    public final int limit;
    public final int v;
    public final String query;


    /**
     * The constructor takes limit before query, while every DAO call receives query first, then
     * limit.
     */
    public EntryDaoSelectEntriesQuery(int limit, String query, EntryDao_Impl dao, int v) {
        this.v = v;
        this.limit = limit;
        this.query = query;
        this.dao = dao;
    }


    @Override
    public final Object invoke(Object p0) {
        EntryDao_Impl dao = this.dao;
        SQLiteConnection connection = (SQLiteConnection) p0;
        switch (this.v) {
            case 0:
                // Every branch passes the same query, limit, DAO and connection; only the DAO
                // method differs.
                return EntryDao_Impl.selectEntriesBySubsite(this.query, this.limit, dao, connection);
            case 1:
                return EntryDao_Impl.selectEntriesByPlaylist(this.query, this.limit, dao, connection);
            default:
                return EntryDao_Impl.selectEntriesByQuery(this.query, this.limit, dao, connection);
        }
    }
}

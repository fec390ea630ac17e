/*
 * Wraps one keyed MessengerDao_Impl query as a function of an SQLiteConnection, so the connection
 * can be supplied later by whoever runs it. Variants 0 to 3 pick selectByString, loadByString,
 * readByString or fetchByString, and any other value calls queryByString. Each call passes the
 * same key and DAO.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

import ru.galnelio.osnova.db.dao.MessengerDao_Impl;

public final class MessengerDaoQuery implements Function1 {
    public final int variant;
    public final String key;
    public final MessengerDao_Impl dao;

    public MessengerDaoQuery(String key, MessengerDao_Impl dao, int variant) {
        this.variant = variant;
        this.key = key;
        this.dao = dao;
    }

    /**
     * The two-argument form always uses variant 0, the selectByString query.
     */
    public MessengerDaoQuery(MessengerDao_Impl dao, String key) {
        this.variant = 0;
        this.dao = dao;
        this.key = key;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return MessengerDao_Impl.selectByString(this.key, this.dao, (SQLiteConnection) obj);
            case 1:
                return MessengerDao_Impl.loadByString(this.key, this.dao, (SQLiteConnection) obj);
            case 2:
                return MessengerDao_Impl.readByString(this.key, this.dao, (SQLiteConnection) obj);
            case 3:
                return MessengerDao_Impl.fetchByString(this.key, this.dao, (SQLiteConnection) obj);
            default:
                return MessengerDao_Impl.queryByString(this.key, this.dao, (SQLiteConnection) obj);
        }
    }
}

/*
 * Dispatches one relationship lookup to a static MessengerDao_Impl helper, passing the stored DAO,
 * the stored connection and the given map. The mode fixed at construction decides which helper
 * runs, and the helper's result is returned as is.
 */
package unnamed;

import androidx.collection.ArrayMap;
import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

import ru.galnelio.osnova.db.dao.MessengerDao_Impl;

public final class MessengerDaoRelationshipQuery implements Function1 {
    public final MessengerDao_Impl dao;
    public final SQLiteConnection connection;
    public final int mode;


    public MessengerDaoRelationshipQuery(MessengerDao_Impl dao, SQLiteConnection connection, int mode) {
        this.mode = mode;
        this.dao = dao;
        this.connection = connection;
    }


    @Override
    public final Object invoke(Object map) {
        return switch (mode) {
            case 0 -> MessengerDao_Impl.fetchChannelRelationship(dao, connection, (ArrayMap) map);
            case 1 -> MessengerDao_Impl.fetchMessageRelationship(dao, connection, (ArrayMap) map);
            case 2 -> MessengerDao_Impl.fetchAuthorRelationship(dao, connection, (ArrayMap) map);
            // Any mode other than 0, 1 or 2, negatives included, selects the media lookup; an
            // argument that is not an ArrayMap throws ClassCastException.
            default -> MessengerDao_Impl.fetchMediaRelationship(dao, connection, (ArrayMap) map);
        };
    }
}

/*
 * Holds a MessengerDao_Impl and a list so that a batch operation can run later on a
 * SQLiteConnection passed to invoke. The kind fixed at construction selects one of six static
 * helpers. Each helper receives the dao, the list and the connection in that order, and its result
 * is returned unchanged. The list field keeps the caller's reference, so the helper sees whatever
 * that list holds when invoke runs.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.jvm.functions.Function1;

import ru.galnelio.osnova.db.dao.MessengerDao_Impl;

/**
 * kind picks the DAO operation: 0 insertAll, 1 updateAll, 2 deleteAll, 3 upsertAll, 4
 * insertAllIgnoring, and any other value deleteAllByIds.
 */
public final class MessengerDaoListTransaction implements Function1 {

    public final MessengerDao_Impl dao;

    /**
     * An empty or null list is passed straight through, and the helper decides what happens with
     * it.
     */
    public final List list;

    /**
     * The constructor accepts any int without a range check, and only the switch in invoke gives
     * it meaning.
     */
    public final int kind;

    /**
     * The parameters come as dao, list, kind. The order in which the fields are assigned has no
     * effect.
     */
    public MessengerDaoListTransaction(MessengerDao_Impl messengerDao_Impl, List list, int kind) {
        this.kind = kind;
        this.dao = messengerDao_Impl;
        this.list = list;
    }

    /**
     * The argument must be the SQLiteConnection to run on. Every kind receives the same list, and
     * the static helper's result is returned as given.
     */
    @Override
    public final Object invoke(Object obj) {
        MessengerDao_Impl messengerDaoImpl;
        List list;
        SQLiteConnection sQLiteConnection;
        Object ret;

        // The fields are read once into locals before the switch, and every branch uses these same
        // values.
        int k = this.kind;
        MessengerDao_Impl daoImpl = this.dao;
        List listParam = this.list;

        switch (k) {
            case 0: {
                messengerDaoImpl = daoImpl;
                list = listParam;
                // A non-SQLiteConnection argument throws ClassCastException here, before insertAll
                // is called. The same holds in every other branch.
                sQLiteConnection = (SQLiteConnection) obj;
                ret = MessengerDao_Impl.insertAll(messengerDaoImpl, list, sQLiteConnection);
                return ret;
            }
            case 1: {
                messengerDaoImpl = daoImpl;
                list = listParam;
                sQLiteConnection = (SQLiteConnection) obj;
                ret = MessengerDao_Impl.updateAll(messengerDaoImpl, list, sQLiteConnection);
                return ret;
            }
            case 2: {
                messengerDaoImpl = daoImpl;
                list = listParam;
                sQLiteConnection = (SQLiteConnection) obj;
                ret = MessengerDao_Impl.deleteAll(messengerDaoImpl, list, sQLiteConnection);
                return ret;
            }
            case 3: {
                messengerDaoImpl = daoImpl;
                list = listParam;
                sQLiteConnection = (SQLiteConnection) obj;
                ret = MessengerDao_Impl.upsertAll(messengerDaoImpl, list, sQLiteConnection);
                return ret;
            }
            case 4: {
                messengerDaoImpl = daoImpl;
                list = listParam;
                sQLiteConnection = (SQLiteConnection) obj;
                ret = MessengerDao_Impl.insertAllIgnoring(messengerDaoImpl, list, sQLiteConnection);
                return ret;
            }
            // Every value outside 0 to 4 lands here, so an unexpected kind deletes by ids rather
            // than failing.
            default: {
                messengerDaoImpl = daoImpl;
                list = listParam;
                sQLiteConnection = (SQLiteConnection) obj;
                ret = MessengerDao_Impl.deleteAllByIds(messengerDaoImpl, list, sQLiteConnection);
                return ret;
            }
        }
    }
}

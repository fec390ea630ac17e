/*
 * Wraps a MessengerDao_Impl as a Function1 over an SQLiteConnection and forwards to one of three
 * static methods by type: 0 to runOnConnection, 1 to applyToConnection and any other value to
 * useConnection. The chosen method's return value is passed back unchanged.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

import ru.galnelio.osnova.db.dao.MessengerDao_Impl;

public final class MessengerDaoTransaction implements Function1
{
    public final int type;
    public final MessengerDao_Impl dao;

    public MessengerDaoTransaction(MessengerDao_Impl messengerDao_Impl, int type) {
        this.type = type;
        this.dao = messengerDao_Impl;
    }

    @Override
    public final Object invoke(Object connection) {
        switch(type) {
            case 0:
                return MessengerDao_Impl.runOnConnection(this.dao, (SQLiteConnection)connection);
            case 1:
                return MessengerDao_Impl.applyToConnection(this.dao, (SQLiteConnection)connection);
            default:
                return MessengerDao_Impl.useConnection(this.dao, (SQLiteConnection)connection);
        }
    }
}

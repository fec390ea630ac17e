/*
 * A Function1 that runs one of two MessengerDao_Impl operations for a stored message on the
 * SQLiteConnection it receives. Kind 0 calls executeMessageWrite, and any other kind calls
 * executeMessageChange. The static method's result is returned unchanged, and the argument must be
 * a SQLiteConnection or the cast fails.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

import ru.galnelio.osnova.db.dao.MessengerDao_Impl;
import ru.galnelio.osnova.db.entities.DBMessengerMessage;

public final class MessengerDaoMessageTransaction implements Function1 {
    public final int kind;
    public final MessengerDao_Impl dao;
    public final DBMessengerMessage message;

    public MessengerDaoMessageTransaction(MessengerDao_Impl dao, DBMessengerMessage message, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.message = message;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object connection) {
        switch (this.kind) {
            case 0:
                return MessengerDao_Impl.executeMessageWrite(this.dao, this.message, (SQLiteConnection) connection);
            default:
                return MessengerDao_Impl.executeMessageChange(this.dao, this.message, (SQLiteConnection) connection);
        }
    }
}

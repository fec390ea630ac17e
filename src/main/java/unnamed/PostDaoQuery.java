/*
 * Binds a PostDao_Impl and a SQLiteConnection to one of three loaders, so each can be passed as a
 * single-argument function over a LongSparseArray. Types 0 and 1 pick fetchLinkedEntries and
 * fetchLinkedItems, and any other type picks fetchLinkedRows.
 */
package unnamed;

import androidx.collection.LongSparseArray;
import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

import ru.galnelio.osnova.db.dao.PostDao_Impl;

public final class PostDaoQuery implements Function1 {
    public final int type;
    public final PostDao_Impl dao;
    /**
     * The same connection is reused for every call, so each call runs against whatever state the
     * connection has at that time.
     */
    public final SQLiteConnection connection;

    public PostDaoQuery(PostDao_Impl postDaoImpl, SQLiteConnection sqliteConnection, int type) {
        this.type = type;
        this.dao = postDaoImpl;
        this.connection = sqliteConnection;
    }

    /**
     * The argument must be a LongSparseArray, or the cast throws ClassCastException; the loader's
     * result is returned as is.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arrayArg) {
        switch (this.type) {
            case 0: {
                SQLiteConnection connection = this.connection;
                LongSparseArray longSparseArray = (LongSparseArray) arrayArg;
                return PostDao_Impl.fetchLinkedEntries(this.dao, connection, longSparseArray);
            }
            case 1: {
                SQLiteConnection connection = this.connection;
                LongSparseArray longSparseArray = (LongSparseArray) arrayArg;
                return PostDao_Impl.fetchLinkedItems(this.dao, connection, longSparseArray);
            }
            default: {
                SQLiteConnection connection = this.connection;
                LongSparseArray longSparseArray = (LongSparseArray) arrayArg;
                return PostDao_Impl.fetchLinkedRows(this.dao, connection, longSparseArray);
            }
        }
    }
}

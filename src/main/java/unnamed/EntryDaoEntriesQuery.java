/*
 * Delays an EntryDao_Impl.queryEntries call until a SQLiteConnection is passed to invoke. The two
 * ints and the flag are fixed at construction, and the query's result is returned unchanged.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

import ru.galnelio.osnova.db.dao.EntryDao_Impl;

public final class EntryDaoEntriesQuery implements Function1 {

    public final int firstParam;

    public final boolean flag;

    public final int secondParam;

    /**
     * The constructor order is first, second, flag, but queryEntries takes flag, first, second.
     */
    public EntryDaoEntriesQuery(int firstParam, int secondParam, boolean flag) {
        this.flag = flag;
        this.firstParam = firstParam;
        this.secondParam = secondParam;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object connection) {
        // A non-SQLiteConnection argument throws ClassCastException before the query runs.
        return EntryDao_Impl.queryEntries(this.flag, this.firstParam, this.secondParam, (SQLiteConnection) connection);
    }
}

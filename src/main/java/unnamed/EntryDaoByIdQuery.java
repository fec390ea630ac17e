/*
 * Lets one of five static EntryDao_Impl by-id queries run later on a SQLiteConnection supplied at
 * invoke time. The id, the DAO and the kind are fixed at construction. The kind picks the helper,
 * and its result is returned unchanged.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

import ru.galnelio.osnova.db.dao.EntryDao_Impl;

/**
 * Function1 that takes a SQLiteConnection and runs one of the EntryDao_Impl by-id queries, chosen
 * by kind.
 */
public final class EntryDaoByIdQuery implements Function1 {

    public final int kind;
    public final int id;
    public final EntryDao_Impl dao;

    /**
     * Parameters come as id, dao, kind, so callers must not follow the field order.
     */
    public EntryDaoByIdQuery(int i, EntryDao_Impl entryDao_Impl, int i2) {
        this.kind = i2;
        this.id = i;
        this.dao = entryDao_Impl;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Each helper takes id, connection and dao in that order. A non-SQLiteConnection
                // argument throws ClassCastException before any query runs.
                return EntryDao_Impl.queryById(this.id, (SQLiteConnection) obj, (EntryDao_Impl) this.dao);
            case 1:
                return EntryDao_Impl.selectById(this.id, (SQLiteConnection) obj, (EntryDao_Impl) this.dao);
            case 2:
                return EntryDao_Impl.fetchById(this.id, (SQLiteConnection) obj, (EntryDao_Impl) this.dao);
            case 3:
                return EntryDao_Impl.loadById(this.id, (SQLiteConnection) obj, (EntryDao_Impl) this.dao);
            default:
                // Any kind outside 0 to 3 falls through to readById.
                return EntryDao_Impl.readById(this.id, (SQLiteConnection) obj, (EntryDao_Impl) this.dao);
        }
    }
}

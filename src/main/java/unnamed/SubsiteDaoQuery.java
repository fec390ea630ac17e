/*
 * Wraps one SubsiteDao_Impl query keyed by a string and an int as a function of an
 * SQLiteConnection. Variant 0 calls selectByStringAndInt, 1 calls loadByStringAndInt, and any
 * other value calls readByStringAndInt. All of them pass the key before the number, the reverse of
 * the constructor's order.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

import ru.galnelio.osnova.db.dao.SubsiteDao_Impl;

public final class SubsiteDaoQuery implements Function1 {
    public final int variant;
    public final int number;
    public final String key;
    public final SubsiteDao_Impl dao;

    public SubsiteDaoQuery(int number, String key, SubsiteDao_Impl dao, int variant) {
        this.variant = variant;
        this.number = number;
        this.key = key;
        this.dao = dao;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return SubsiteDao_Impl.selectByStringAndInt(this.key, this.number, this.dao, (SQLiteConnection) obj);
            case 1:
                return SubsiteDao_Impl.loadByStringAndInt(this.key, this.number, this.dao, (SQLiteConnection) obj);
            default:
                return SubsiteDao_Impl.readByStringAndInt(this.key, this.number, this.dao, (SQLiteConnection) obj);
        }
    }
}

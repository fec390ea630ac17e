/*
 * Adapts a SubsiteDao_Impl query to a Function1 over an SQLiteConnection. The selector picks one
 * of four static helpers: 0 performOnConnection, 1 executeOnConnection, 2 runOnConnection, and any
 * other value applyOnConnection. Each helper gets the stored name, the DAO and the connection, and
 * its result is returned unchanged. The argument must be an SQLiteConnection, or the cast throws.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

import ru.galnelio.osnova.db.dao.SubsiteDao_Impl;

public final class SubsiteDaoConnectionAction implements Function1 {

    public final int selector;
    public final String name;
    public final SubsiteDao_Impl dao;

    public SubsiteDaoConnectionAction(final String name, final SubsiteDao_Impl localImpl, final int selector) {
        this.selector = selector;
        this.name = name;
        this.dao = localImpl;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (this.selector) {
            default: {
                return SubsiteDao_Impl.applyOnConnection(this.name, this.dao, (SQLiteConnection)o);
            }
            case 0: {
                return SubsiteDao_Impl.performOnConnection(this.name, this.dao, (SQLiteConnection)o);
            }
            case 1: {
                return SubsiteDao_Impl.executeOnConnection(this.name, this.dao, (SQLiteConnection)o);
            }
            case 2: {
                return SubsiteDao_Impl.runOnConnection(this.name, this.dao, (SQLiteConnection)o);
            }
        }
    }
}

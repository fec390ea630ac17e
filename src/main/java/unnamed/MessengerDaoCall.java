/*
 * Defers a MessengerDao_Impl call until an SQLiteConnection is supplied: variant 0 runs
 * selectByKey and any other variant runs updateByKey, each with the stored key and flag.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

import ru.galnelio.osnova.db.dao.MessengerDao_Impl;

public final class MessengerDaoCall implements Function1 {

    public final int variant;

    public final boolean flag;

    public final String key;

    public MessengerDaoCall(String str, int i, boolean z) {
        this.variant = i;
        this.flag = z;
        this.key = str;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                String str = this.key;
                // The argument must be an SQLiteConnection, or the cast throws ClassCastException.
                return MessengerDao_Impl.selectByKey((SQLiteConnection) obj, str, this.flag);
            default:
                String str2 = this.key;
                return MessengerDao_Impl.updateByKey((SQLiteConnection) obj, str2, this.flag);
        }
    }
}

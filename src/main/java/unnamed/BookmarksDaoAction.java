/*
 * Wraps a bookmark lookup as a Function1 run on an SQLiteConnection. Mode 0 returns the DAO query
 * result and any other mode returns the DAO count result. Both calls get the stored tag first and
 * the name second.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

import ru.galnelio.osnova.db.dao.BookmarksDao_Impl;

public final class BookmarksDaoAction implements Function1 {
    public final int mode;
    public final String tag;
    public final String name;

    public BookmarksDaoAction(String str, String str2, int i) {
        this.mode = i;
        this.tag = str;
        this.name = str2;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = this.name;
        String str2 = this.tag;
        SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
        switch (this.mode) {
            case 0:
                return BookmarksDao_Impl.queryByTagAndType(str2, str, sQLiteConnection);
            default:
                return BookmarksDao_Impl.countByTagAndType(str2, str, sQLiteConnection);
        }
    }
}

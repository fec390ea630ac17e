/*
 * A single-argument callback that runs one of five DAO helper methods against a SQLiteConnection,
 * giving each the same stored query string and id list. The kind chosen at construction picks both
 * the DAO and the method. invoke returns whatever that helper returns, and its argument must be a
 * SQLiteConnection or the cast throws.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.jvm.functions.Function1;

import ru.galnelio.osnova.db.dao.CommentsDao_Impl;
import ru.galnelio.osnova.db.dao.NotificationsDao_Impl;
import ru.galnelio.osnova.db.dao.SubsiteDao_Impl;
import ru.galnelio.osnova.db.dao.achievements.UserAchievementDao_Impl;

public final class DaoCallback implements Function1 {
    /**
     * 0 and 1 go to CommentsDao_Impl (execute and query respectively), 2 to NotificationsDao_Impl,
     * 3 to SubsiteDao_Impl, and any other value to UserAchievementDao_Impl.
     */
    public final int kind;
    public final String query;
    /**
     * This reference is handed unchanged to the helper on each invoke, so the helper sees the
     * list's contents at call time, not at construction.
     */
    public final List ids;

    public DaoCallback(int kind, String query, List ids) {
        this.kind = kind;
        this.query = query;
        this.ids = ids;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return CommentsDao_Impl.executeWithIds(this.query, this.ids, (SQLiteConnection) obj);
            case 1:
                return CommentsDao_Impl.queryWithIds(this.query, this.ids, (SQLiteConnection) obj);
            case 2:
                return NotificationsDao_Impl.executeMarkAsRead(this.query, this.ids, (SQLiteConnection) obj);
            case 3:
                return SubsiteDao_Impl.executeWithIds(this.query, this.ids, (SQLiteConnection) obj);
            default:
                return UserAchievementDao_Impl.selectByIds(this.query, this.ids, (SQLiteConnection) obj);
        }
    }
}

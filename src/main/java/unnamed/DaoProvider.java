/*
 * Creates a data access object for the stored RoomDatabase on each call, choosing by kind. Kind 0
 * uses CommentsDao_Impl.createDao, 1 uses EntryDao_Impl.createDao, 2 uses
 * EntryDao_Impl.createRelatedDao, and any other value, negatives included, uses
 * SubsiteDao_Impl.createDao.
 */
package unnamed;

import androidx.room.RoomDatabase;

import kotlin.jvm.functions.Function0;

import ru.galnelio.osnova.db.dao.CommentsDao_Impl;
import ru.galnelio.osnova.db.dao.EntryDao_Impl;
import ru.galnelio.osnova.db.dao.SubsiteDao_Impl;

public final class DaoProvider implements Function0 {
    public final int kind;
    public final RoomDatabase database;

    public DaoProvider(RoomDatabase database, int kind) {
        this.kind = kind;
        this.database = database;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // No result is kept here, so every invoke repeats the create call.
                return CommentsDao_Impl.createDao(this.database);
            case 1:
                return EntryDao_Impl.createDao(this.database);
            case 2:
                return EntryDao_Impl.createRelatedDao(this.database);
            default:
                return SubsiteDao_Impl.createDao(this.database);
        }
    }
}

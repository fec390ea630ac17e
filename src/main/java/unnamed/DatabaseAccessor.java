/*
 * Supplies one of two DAOs from the database instance given at construction. Variant 0 yields the
 * result of provideMessengerChannelsDao and any other variant yields that of
 * provideMessengerChannelSettingsDao, delegating to the static provider on each call.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import ru.galnelio.osnova.db.AppDatabase_Impl;

public final class DatabaseAccessor implements Function0 {
    public final int variant;
    public final AppDatabase_Impl database;

    public DatabaseAccessor(AppDatabase_Impl appDatabase_Impl, int i) {
        this.variant = i;
        this.database = appDatabase_Impl;
    }

    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return AppDatabase_Impl.provideMessengerChannelsDao(this.database);
            default:
                return AppDatabase_Impl.provideMessengerChannelSettingsDao(this.database);
        }
    }
}

/*
 * Supplies one data access object from an AppDatabase_Impl when invoked: the variant chosen at
 * construction picks which of thirty static createDao factories is called, and the stored database
 * is passed to it. Nothing here keeps the returned object, so each invoke call runs the factory
 * again.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import ru.galnelio.osnova.db.AppDatabase_Impl;

public final class AppDatabaseDaoProvider implements Function0 {

    /**
     * Values 0 through 28 map one to one onto createDao0 through createDao28; every other value,
     * including 29, negatives and anything above 29, falls to createDao29.
     */
    public final int variant;

    public final AppDatabase_Impl database;

    public AppDatabaseDaoProvider(AppDatabase_Impl appDatabase_Impl, int i) {
        this.variant = i;
        this.database = appDatabase_Impl;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Read once before the switch so every branch passes the same instance; the factories are
        // static and receive the database as an argument instead of being called on it.
        AppDatabase_Impl appDatabase_Impl = this.database;
        switch (this.variant) {
            case 0:
                return AppDatabase_Impl.createDao0(appDatabase_Impl);
            case 1:
                return AppDatabase_Impl.createDao1(appDatabase_Impl);
            case 2:
                return AppDatabase_Impl.createDao2(appDatabase_Impl);
            case 3:
                return AppDatabase_Impl.createDao3(appDatabase_Impl);
            case 4:
                return AppDatabase_Impl.createDao4(appDatabase_Impl);
            case 5:
                return AppDatabase_Impl.createDao5(appDatabase_Impl);
            case 6:
                return AppDatabase_Impl.createDao6(appDatabase_Impl);
            case 7:
                return AppDatabase_Impl.createDao7(appDatabase_Impl);
            case 8:
                return AppDatabase_Impl.createDao8(appDatabase_Impl);
            case 9:
                return AppDatabase_Impl.createDao9(appDatabase_Impl);
            case 10:
                return AppDatabase_Impl.createDao10(appDatabase_Impl);
            case 11:
                return AppDatabase_Impl.createDao11(appDatabase_Impl);
            case 12:
                return AppDatabase_Impl.createDao12(appDatabase_Impl);
            case 13:
                return AppDatabase_Impl.createDao13(appDatabase_Impl);
            case 14:
                return AppDatabase_Impl.createDao14(appDatabase_Impl);
            case 15:
                return AppDatabase_Impl.createDao15(appDatabase_Impl);
            case 16:
                return AppDatabase_Impl.createDao16(appDatabase_Impl);
            case 17:
                return AppDatabase_Impl.createDao17(appDatabase_Impl);
            case 18:
                return AppDatabase_Impl.createDao18(appDatabase_Impl);
            case 19:
                return AppDatabase_Impl.createDao19(appDatabase_Impl);
            case 20:
                return AppDatabase_Impl.createDao20(appDatabase_Impl);
            case 21:
                return AppDatabase_Impl.createDao21(appDatabase_Impl);
            case 22:
                return AppDatabase_Impl.createDao22(appDatabase_Impl);
            case 23:
                return AppDatabase_Impl.createDao23(appDatabase_Impl);
            case 24:
                return AppDatabase_Impl.createDao24(appDatabase_Impl);
            case 25:
                return AppDatabase_Impl.createDao25(appDatabase_Impl);
            case 26:
                return AppDatabase_Impl.createDao26(appDatabase_Impl);
            case 27:
                return AppDatabase_Impl.createDao27(appDatabase_Impl);
            case 28:
                return AppDatabase_Impl.createDao28(appDatabase_Impl);
            // Example: a provider built with variant 12 returns what createDao12 returns, while
            // one built with 35 or -1 returns what createDao29 returns, so an index out of range
            // yields that object instead of an error.
            default:
                return AppDatabase_Impl.createDao29(appDatabase_Impl);
        }
    }
}

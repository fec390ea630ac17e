/*
 * Defers one of two DAO query calls until a SQLiteConnection is supplied. invoke passes the five
 * captured values, the int flags and the connection argument to the query that variant picks, and
 * returns that query's result as it is.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

import ru.galnelio.osnova.db.dao.EntryDao_Impl;
import ru.galnelio.osnova.db.dao.SubsiteDao_Impl;

// Room query lambda. variant 0: five Booleans and an int -> EntryDao_Impl.queryEntries(...); otherwise (String, Integer, Integer, String, String, int) -> SubsiteDao_Impl.querySubsites(...).
public final class DaoQueryLambda implements Function1 {
    public final int variant;
    public final Object capturedA;
    public final Object capturedB;
    public final Object capturedC;
    public final Object capturedD;
    public final Object capturedE;
    public final int flags;

    /**
     * Constructor order is the five captured values, then flags, then variant. The captured values
     * must match the casts of the chosen variant, or invoke throws ClassCastException.
     */
    public DaoQueryLambda(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i, int i2) {
        this.variant = i2;
        this.capturedA = obj;
        this.capturedB = obj2;
        this.capturedC = obj3;
        this.capturedD = obj4;
        this.capturedE = obj5;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // The connection is the only value taken at call time; everything else was fixed
                // at construction.
                return EntryDao_Impl.queryEntries((Boolean) this.capturedA, (Boolean) this.capturedB, (Boolean) this.capturedC,
                        (Boolean) this.capturedD, (Boolean) this.capturedE, this.flags, (SQLiteConnection) obj);
            default:
                return SubsiteDao_Impl.querySubsites((String) this.capturedA, (Integer) this.capturedB, (Integer) this.capturedC,
                        (String) this.capturedD, (String) this.capturedE, this.flags, (SQLiteConnection) obj);
        }
    }
}

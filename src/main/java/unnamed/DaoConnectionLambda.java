/*
 * Binds a query string, a start and a limit to one DAO select so the select can run later against
 * the SQLiteConnection passed to invoke. The kind chosen at construction picks the select, and the
 * dao object must be of the class that select expects.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

import ru.galnelio.osnova.db.dao.EntryDao_Impl;
import ru.galnelio.osnova.db.dao.SubsiteDao_Impl;

public final class DaoConnectionLambda implements Function1 {
    /**
     * Values 0 to 3 pick the entry selects; any other value falls through to the subsite select.
     */
    public final int kind;
    public final Object dao;
    public final String query;
    public final int start;
    public final int limit;

    public DaoConnectionLambda(final String query, final int start, final int limit, final int kind, final Object dao) {
        this.kind = kind;
        this.query = query;
        this.start = start;
        this.limit = limit;
        this.dao = dao;
    }

    @Override
    public final Object invoke(final Object o) {
        // A dao of the wrong class for the kind fails its cast with ClassCastException when invoke
        // runs, not at construction.
        switch (this.kind) {
            default: {
                return SubsiteDao_Impl.selectSubsites(this.query, this.start, this.limit, (SubsiteDao_Impl) this.dao, (SQLiteConnection) o);
            }
            case 3: {
                return EntryDao_Impl.selectEntryRange(this.query, this.start, this.limit, (EntryDao_Impl) this.dao, (SQLiteConnection) o);
            }
            case 2: {
                return EntryDao_Impl.selectEntryRows(this.query, this.start, this.limit, (EntryDao_Impl) this.dao, (SQLiteConnection) o);
            }
            case 1: {
                return EntryDao_Impl.selectEntriesPage(this.query, this.start, this.limit, (EntryDao_Impl) this.dao, (SQLiteConnection) o);
            }
            case 0: {
                return EntryDao_Impl.selectEntries(this.query, this.start, this.limit, (EntryDao_Impl) this.dao, (SQLiteConnection) o);
            }
        }
    }
}

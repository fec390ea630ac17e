/*
 * Runs, as a critical section under a synchronization guard, one of two reads on the uploader's
 * SQLite event store for one transport context. Mode 0 finds the context's row id and reports as a
 * Boolean whether any event row uses it; any other mode passes a d built from the store and
 * context to the store's inTransaction and returns the result as an Iterable.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class ContextEventQuery implements SynchronizationGuard.CriticalSection {
    // Selects which query this critical section runs.
    public final int mode;
    public final Uploader uploader;
    public final TransportContext transportContext;

    public ContextEventQuery(Uploader uploader, TransportContext transportContext, int mode) {
        this.mode = mode;
        this.uploader = uploader;
        this.transportContext = transportContext;
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public final Object execute() {
        switch (this.mode) {
            case 0:
                SQLiteEventStore eventStore = (SQLiteEventStore) this.uploader.eventStore;
                TransportContext transportContext = this.transportContext;
                SQLiteDatabase db = eventStore.getDb();
                // The context-id lookup and the existence query share this one transaction.
                db.beginTransaction();
                try {
                    Long contextId = SQLiteEventStore.getTransportContextId(db, transportContext);
                    Boolean bool = Boolean.FALSE;
                    // A context with no row id yields FALSE, and the events query is skipped.
                    if (contextId != null) {
                        // LIMIT 1 lets SQLite stop at the first matching event row, since only
                        // presence matters.
                        bool = (Boolean) SQLiteEventStore.tryWithCursor(eventStore.getDb().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()}), new com.google.android.datatransport.runtime.scheduling.persistence.a(2));
                    }
                    db.setTransactionSuccessful();
                    // getClass throws NullPointerException if the cursor callback gave null; the
                    // transaction is already marked successful by then.
                    bool.getClass();
                    return bool;
                } finally {
                    // Runs even if the lookup or query throws; the transaction then rolls back,
                    // because it was never marked successful.
                    db.endTransaction();
                }
            default:
                SQLiteEventStore store = (SQLiteEventStore) this.uploader.eventStore;
                TransportContext transportContext2 = this.transportContext;
                store.getClass();
                // The cast is unchecked until run time, so a result that is not an Iterable throws
                // ClassCastException here.
                return (Iterable) store.inTransaction(new com.google.android.datatransport.runtime.scheduling.persistence.d(store, transportContext2));
        }
    }
}

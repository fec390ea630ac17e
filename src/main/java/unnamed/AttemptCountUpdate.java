/*
 * Runs inside a SynchronizationGuard critical section to count one more upload attempt for a batch
 * of stored events, drop every event that has reached 16 attempts, and then record a next time for
 * the transport context. The store comes from the uploader's c field, and the recorded time is the
 * value of uploader.g.a() plus the delay given at construction.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class AttemptCountUpdate implements SynchronizationGuard.CriticalSection {
    public final Uploader uploader;
    public final Iterable events;
    public final TransportContext transportContext;
    public final long nextDelay;

    public AttemptCountUpdate(Uploader uploader, Iterable iterable, TransportContext transportContext, long j) {
        this.uploader = uploader;
        this.events = iterable;
        this.transportContext = transportContext;
        this.nextDelay = j;
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public final Object execute() {
        SQLiteEventStore sQLiteEventStore = (SQLiteEventStore) this.uploader.c;
        // Fails with NullPointerException before any work if the uploader holds no store.
        sQLiteEventStore.getClass();
        Iterable iterable = this.events;
        // An empty batch skips every database statement but still reaches the time update below.
        if (iterable.iterator().hasNext()) {
            String str = "UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in " + SQLiteEventStore.M(iterable);
            SQLiteDatabase database = sQLiteEventStore.l();
            // The increment, the per-transport count and the delete share one transaction; an
            // exception before setTransactionSuccessful makes endTransaction roll all of them
            // back.
            database.beginTransaction();
            try {
                database.compileStatement(str).execute();
                // The count runs before the delete so it still sees the rows that are about to be
                // removed, grouped by transport_name.
                SQLiteEventStore.N(database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name", null),
                        new com.google.android.datatransport.runtime.scheduling.persistence.f(1, sQLiteEventStore));
                database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }
        // Example: a reading of 1000 and a nextDelay of 30000 give a nextTime of 31000.
        long nextTime = this.uploader.g.a() + this.nextDelay;
        sQLiteEventStore.p(new com.google.android.datatransport.runtime.scheduling.persistence.e(nextTime, this.transportContext));
        return null;
    }
}

/*
 * Performs one upload attempt for a transport context. It first runs a MultiCallback over the
 * event store under the synchronization guard. With a connected network it uploads at once;
 * without one it runs a JobScheduleSection under the guard. A SynchronizationException reschedules
 * the work with the next attempt number. The finally block runs the completion callback on every
 * path.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.Objects;

public final class UploadRunnable implements Runnable {
    public final Uploader uploader;
    public final TransportContext transportContext;
    public final int attemptNumber;
    public final Runnable callback;

    public UploadRunnable(Uploader uploader, TransportContext transportContext, int i, Runnable runnable) {
        this.uploader = uploader;
        this.transportContext = transportContext;
        this.attemptNumber = i;
        this.callback = runnable;
    }

    @Override // java.lang.Runnable
    public void run() {
        final TransportContext transportContext = this.transportContext;
        final int i = this.attemptNumber;
        final Runnable runnable = this.callback;
        Uploader uploader = this.uploader;
        SynchronizationGuard synchronizationGuard = uploader.f;
        // The inner try catches only SynchronizationException. The outer finally still runs the
        // callback when any other exception escapes, and that exception then propagates.
        try {
            try {
                EventStore eventStore = uploader.c;
                // requireNonNull fails fast with NullPointerException if the uploader has no event
                // store, before the guard is entered.
                Objects.requireNonNull(eventStore);
                ((SQLiteEventStore) synchronizationGuard).F(new MultiCallback(14, eventStore));
                NetworkInfo activeNetworkInfo = ((ConnectivityManager) uploader.a.getSystemService("connectivity"))
                        .getActiveNetworkInfo();
                // getActiveNetworkInfo returns null when there is no active network. That case and
                // a network that is present but not connected take the same deferred path.
                if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                    ((SQLiteEventStore) synchronizationGuard).F(new JobScheduleSection(uploader, transportContext, i));
                } else {
                    uploader.a(transportContext, i);
                }
            } catch (SynchronizationException unused) {
                // The reschedule uses attemptNumber + 1, so attempt 2 that cannot enter the guard
                // is scheduled as attempt 3, with false as the third argument.
                WorkScheduler workScheduler = uploader.d;
                ((JobInfoScheduler) workScheduler).a(transportContext, i + 1, false);
            }
        } finally {
            // The callback runs after success, after deferral, after rescheduling, and when an
            // unchecked exception escapes.
            runnable.run();
        }
    }
}

/*
 * Critical section that, when run under a SynchronizationGuard, asks the uploader's work scheduler
 * to schedule the given transport context again with the attempt count raised by one.
 */
package unnamed;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class JobScheduleSection implements SynchronizationGuard.CriticalSection {
    public final Uploader uploader;
    public final TransportContext transportContext;
    public final int attempt;

    public JobScheduleSection(Uploader uploader, TransportContext transportContext, int i) {
        this.uploader = uploader;
        this.transportContext = transportContext;
        this.attempt = i;
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public final Object execute() {
        WorkScheduler workScheduler = this.uploader.workScheduler;
        ((JobInfoScheduler) workScheduler).schedule(this.transportContext, this.attempt + 1, false);
        // Nothing is computed, so null is returned to satisfy the CriticalSection result type.
        return null;
    }
}

/*
 * Returns a JobScheduler scoped to the fixed namespace androidx.work.systemjobscheduler, derived
 * from the given scheduler.
 */
package unnamed;

import android.app.job.JobScheduler;

public abstract class JobSchedulerCompat {
    public static JobScheduler forWorkManager(JobScheduler jobScheduler) {
        return jobScheduler.forNamespace("androidx.work.systemjobscheduler");
    }
}

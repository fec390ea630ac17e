/*
 * WorkManager execution listener. When an execution is reported, it builds a TaskRunnable with
 * mode 4 from the stored schedulers, configuration and database plus the reported
 * WorkGenerationalId, and hands it to the stored executor.
 */
package unnamed;

import androidx.work.Configuration;
import androidx.work.impl.ExecutionListener;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.utils.SerialExecutorImpl;

import java.util.List;
import java.util.concurrent.Executor;

public final class WorkExecutionListener implements ExecutionListener {
    public final Executor executor;
    public final List schedulers;
    public final Configuration configuration;
    public final WorkDatabase workDatabase;

    /**
     * The executor parameter is typed as SerialExecutorImpl but stored as a plain Executor, so
     * only execute is used.
     */
    public WorkExecutionListener(SerialExecutorImpl executor, List list, Configuration configuration, WorkDatabase workDatabase) {
        this.executor = executor;
        this.schedulers = list;
        this.configuration = configuration;
        this.workDatabase = workDatabase;
    }

    @Override // androidx.work.impl.ExecutionListener
    public final void b(WorkGenerationalId workGenerationalId, boolean reschedule) {
        String tag = Schedulers.a;
        // A new runnable is created for every report, carrying that report's id. The reschedule
        // flag is not passed along.
        TaskRunnable runnable = new TaskRunnable(this.schedulers, workGenerationalId, this.configuration, this.workDatabase, 4);
        // The reporting thread only enqueues the work, and the TaskRunnable runs on the executor.
        this.executor.execute(runnable);
    }
}

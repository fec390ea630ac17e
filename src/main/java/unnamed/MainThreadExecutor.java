/*
 * Executor whose behaviour is fixed by the mode given to the constructor. Mode 0 hands the task to
 * an executor reached through ArchTaskExecutor. Mode 1 drops the task, and any other mode runs it
 * at once on the calling thread.
 */
package unnamed;

import androidx.arch.core.executor.ArchTaskExecutor;

import java.util.concurrent.Executor;

public final class MainThreadExecutor
implements Executor {
    public final int mode;

    public MainThreadExecutor(int n) {
        this.mode = n;
    }

    private final void schedule(Runnable runnable) {
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            default: {
                // Runs synchronously, so the task has finished before execute returns.
                runnable.run();
                return;
            }
            case 0: {
                // The task is queued, and execute may return before it runs.
                ArchTaskExecutor.getInstance().a.b.execute(runnable);
                return;
            }
            case 1: 
        }
        // mode 1 discards the task
    }
}

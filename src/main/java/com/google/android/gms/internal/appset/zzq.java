/*
 * A continuation that replaces some failed app set ID tasks. Four ApiException status codes switch
 * to a job run on the executor of zzr's repository, two others become plain exceptions with a
 * retry message, and every other case returns the original task.
 */
package com.google.android.gms.internal.appset;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

public final class zzq implements Continuation {

    public final zzr a;

    public zzq(zzr appSetIdManager) {
        this.a = appSetIdManager;
    }

    @Override
    public final Object g(Task task) {
        if (!task.q() && !task.o()) {
            Exception e = task.l();
            if (e instanceof ApiException) {
                int statusCode = ((ApiException) e).a_2.a;
                // Codes 43001, 43002, 43003 and 17 hand a fresh TaskCompletionSource to a zzh job
                // on the repository's executor, and that source's task is returned. For example,
                // status 17 returns this new task, 43000 or 15 returns a failed task with a fixed
                // message, and 16 returns the input task.
                if (statusCode == 43001 || statusCode == 43002 || statusCode == 43003 || statusCode == 17) {
                    zzl repository = this.a.b;
                    TaskCompletionSource source = new TaskCompletionSource<>();
                    repository.b.execute(new zzh(repository, source));
                    return source.a;
                }
                if (statusCode == 43000) {
                    return Tasks.d(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
                }
                if (statusCode == 15) {
                    return Tasks.d(new Exception("The operation to get app set ID timed out. Please try again later."));
                }
            }
        }
        // Successful tasks, failures that are not ApiException and unlisted codes all pass through
        // unchanged.
        return task;
    }
}

/*
 * Callable that works on a WorkerWrapper's work spec and DAO. Variant 0 returns TRUE after logging
 * either that the spec is not ENQUEUED or that it runs before schedule, and returns FALSE
 * otherwise. Any other variant reads the stored state for the wrapper's id; only when it is
 * ENQUEUED does it pass RUNNING and the id to the DAO's h method, followed by two more DAO calls,
 * and it returns whether this happened.
 */
package unnamed;

import androidx.room.util.DBUtil;
import androidx.work.Logger;
import androidx.work.WorkInfo$State;
import androidx.work.impl.WorkerWrapper;
import androidx.work.impl.WorkerWrapperKt;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao_Impl;

import java.util.concurrent.Callable;

public final class WorkerStateCallable implements Callable {
    public final int variant;
    public final WorkerWrapper wrapper;

    public WorkerStateCallable(WorkerWrapper wrapper, int variant) {
        this.variant = variant;
        this.wrapper = wrapper;
    }

    @Override
    public final Object call() {
        switch (this.variant) {
            case 0:
                WorkerWrapper wrapper = this.wrapper;
                WorkSpec workSpec = wrapper.a;
                if (workSpec.b != WorkInfo$State.ENQUEUED) {
                    Logger.e().a(WorkerWrapperKt.a, workSpec.c + " is not in ENQUEUED state. Nothing more to do");
                } else {
                    // && binds tighter than ||, and b is already ENQUEUED in this branch, so the
                    // test reduces to workSpec.c() or k > 0.
                    if (workSpec.c() || workSpec.b == WorkInfo$State.ENQUEUED && workSpec.k > 0) {
                        wrapper.f.getClass();
                        // TRUE is returned here only when the current time is earlier than
                        // workSpec.a(); in that case the log reports delayed execution.
                        if (System.currentTimeMillis() < workSpec.a()) {
                            String str = WorkerWrapperKt.a;
                            Logger.e().a(str, "Delaying execution for " + workSpec.c + " because it is being executed before schedule.");
                            return Boolean.TRUE;
                        }
                    }
                    return Boolean.FALSE;
                }
                return Boolean.TRUE;

            default:
                WorkerWrapper wrapper2 = this.wrapper;
                WorkSpecDao_Impl workSpecDao = (WorkSpecDao_Impl) wrapper2.i_2;
                final String id = wrapper2.c;
                WorkInfo$State state = workSpecDao.b(id);
                WorkInfo$State enqueued = WorkInfo$State.ENQUEUED;
                boolean started = false;
                // Any state other than ENQUEUED returns false, with no DAO calls after the read.
                if (state == enqueued) {
                    workSpecDao.h(WorkInfo$State.RUNNING, id);
                    ((Number) DBUtil.c(workSpecDao.a, false, true, new DaoQueryFunction2(id, 22))).intValue();
                    workSpecDao.i(-256, id);
                    started = true;
                }
                return started;

        }
    }
}
